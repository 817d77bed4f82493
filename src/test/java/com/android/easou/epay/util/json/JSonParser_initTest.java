/*
 * Checks JSonParser_init's two parse methods against hand-written JSON: a full init reply with a
 * two-gateway list, a four-field SMS init reply, and several bad inputs. Broken JSON, null text
 * and replies missing required fields each give null rather than a partly filled object.
 */
package com.android.easou.epay.util.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class JSonParser_initTest {

	@Test
	public void parsesTheMessageResponseWithItsGatewayList() {
		// The result code is padded with spaces, yet the list is still read.
		MsgResponse_init response = JSonParser_init.getMsgResponse("{\"resultCode\":\" 0 \",\"resultMsg\":\"ok\","
				+ "\"smsPriority\":\"2\",\"isThirdGatway\":\"1\",\"list\":[{\"countId\":\"c1\",\"gatewayCode\":\"g1\","
				+ "\"notifyUrl\":\"n1\",\"privateKey\":\"k1\",\"publicKey\":\"p1\",\"gatewayId\":\"7\"},"
				+ "{\"countId\":\"c2\",\"gatewayCode\":\"g2\",\"notifyUrl\":\"n2\",\"privateKey\":\"k2\","
				+ "\"publicKey\":\"p2\",\"gatewayId\":\"8\"}]}");
		assertEquals("ok", response.getResultMsg());
		assertEquals("2", response.getSmsPriority());
		assertEquals("1", response.getIsThirdGatway());
		assertEquals(2, response.getList().size());
		// Checking the second gateway shows the list keeps its order and each entry gets its own
		// fields, not the first one's.
		PayParam second = response.getList().get(1);
		assertEquals("c2", second.getCountId());
		assertEquals("g2", second.getGatewayCode());
		assertEquals("n2", second.getNotifyUrl());
		assertEquals("k2", second.getPrivateKey());
		assertEquals("p2", second.getPublicKey());
		assertEquals("8", second.getGatewayId());
	}

	@Test
	public void parsesTheInitResponse() {
		InitResponse response = JSonParser_init.getInitResponse(
				"{\"content\":\"PAY\",\"mobileImsi\":\"460001234567890\",\"resultCode\":\"0\",\"sendMobile\":\"10660000\"}");
		assertEquals("PAY", response.getContent());
		assertEquals("460001234567890", response.getMobileImsi());
		assertEquals("0", response.getResultCode());
		assertEquals("10660000", response.getSendMobile());
	}

	@Test
	public void brokenMessagesGiveNoResponse() {
		assertNull(JSonParser_init.getMsgResponse("{not json"));
		assertNull(JSonParser_init.getInitResponse(null));
		// A failed result code leaves the list unread; a missing field gives no response.
		MsgResponse_init failed = JSonParser_init.getMsgResponse(
				"{\"resultCode\":\"9\",\"resultMsg\":\"no\",\"smsPriority\":\"1\",\"isThirdGatway\":\"0\"}");
		assertEquals("9", failed.getResultCode());
		assertNull(failed.getList());
		// Code "0" without priority, gateway flag or list fails the whole parse.
		assertNull(JSonParser_init.getMsgResponse("{\"resultCode\":\"0\",\"resultMsg\":\"ok\"}"));
		// Content alone is not enough: the other three fields are required too.
		assertNull(JSonParser_init.getInitResponse("{\"content\":\"PAY\"}"));
	}
}
