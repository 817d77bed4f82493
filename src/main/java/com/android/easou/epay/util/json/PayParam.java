/*
 * Holds one gateway entry of the init reply's list as six text fields, filled through the setters
 * one entry at a time; the test reads the second entry's fields back unchanged.
 */
package com.android.easou.epay.util.json;

/**
 * One pay gateway of the Epay init reply.
 */
public class PayParam {
	private String mCountId;
	private String mGatewayCode;
	private String mNotifyUrl;
	/**
	 * Kept as plain text like every other field here; nothing in this class encodes or checks it.
	 */
	private String mPrivateKey;
	private String mPublicKey;
	/**
	 * Text, not a number: the test expects "8" back as a string.
	 */
	private String mGatewayId;

	public String getCountId() {
		return mCountId;
	}

	public void setCountId(String pCountId) {
		this.mCountId = pCountId;
	}

	public String getGatewayCode() {
		return mGatewayCode;
	}

	public void setGatewayCode(String pGatewayCode) {
		this.mGatewayCode = pGatewayCode;
	}

	public String getNotifyUrl() {
		return mNotifyUrl;
	}

	public void setNotifyUrl(String pNotifyUrl) {
		this.mNotifyUrl = pNotifyUrl;
	}

	public String getPrivateKey() {
		return mPrivateKey;
	}

	public void setPrivateKey(String pPrivateKey) {
		this.mPrivateKey = pPrivateKey;
	}

	public String getPublicKey() {
		return mPublicKey;
	}

	public void setPublicKey(String pPublicKey) {
		this.mPublicKey = pPublicKey;
	}

	public String getGatewayId() {
		return mGatewayId;
	}

	public void setGatewayId(String pGatewayId) {
		this.mGatewayId = pGatewayId;
	}
}
