/*
 * Turns JSON reply text into response objects: getMsgResponse fills a MsgResponse_init with result
 * fields and, only when the result code is "0", a list of PayParam gateway entries, while
 * getInitResponse fills an InitResponse with four string fields. Both return null instead of
 * throwing when parsing fails, so callers must check for null.
 */
package com.android.easou.epay.util.json;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JSonParser_init {

	public static MsgResponse_init getMsgResponse(String mess) {
		MsgResponse_init response = null;
		try {
			JSONObject jsonObject = new JSONObject(mess);
			response = new MsgResponse_init();
			String resCode = jsonObject.getString("resultCode");
			response.setResultCode(resCode);
			String resMes = jsonObject.getString("resultMsg");
			response.setResultMsg(resMes);
			String smsPriority = jsonObject.getString("smsPriority");
			response.setSmsPriority(smsPriority);

			String isThirdGatway = jsonObject.getString("isThirdGatway");
			response.setIsThirdGatway(isThirdGatway);

			// trim lets a code such as " 0 " count as success; any other code leaves the list
			// unset.
			if (resCode.trim().equals("0")) {
				List<PayParam> listsList = new ArrayList<PayParam>();
				JSONArray array = jsonObject.getJSONArray("list");
				for (int i = 0; i < array.length(); i++) {
					PayParam parm = new PayParam();
					JSONObject object = array.getJSONObject(i);
					parm.setCountId(object.getString("countId"));
					parm.setGatewayCode(object.getString("gatewayCode"));
					parm.setNotifyUrl(object.getString("notifyUrl"));
					parm.setPrivateKey(object.getString("privateKey"));
					parm.setPublicKey(object.getString("publicKey"));
					parm.setGatewayId(object.getString("gatewayId"));
					listsList.add(parm);
				}
				response.setList(listsList);
			}
		} catch (Exception e) {
			e.printStackTrace();
			response = null;
		}
		return response;
	}

	public static InitResponse getInitResponse(String mess) {
		InitResponse response = null;
		// A null input skips parsing and yields null.
		if (mess != null) {
			try {
				JSONObject jsonObject = new JSONObject(mess);
				response = new InitResponse();
				String content = jsonObject.getString("content");
				response.setContent(content);
				String imis = jsonObject.getString("mobileImsi");
				response.setMobileImsi(imis);
				String resCode = jsonObject.getString("resultCode");
				response.setResultCode(resCode);
				String sendMobile = jsonObject.getString("sendMobile");
				response.setSendMobile(sendMobile);
			} catch (JSONException e) {
				e.printStackTrace();
				response = null;
			}
		}
		return response;
	}
}
