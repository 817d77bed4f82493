/*
 * Holds the four text fields of the SMS init reply (content, mobile IMSI, result code, send
 * mobile), which the parser sets one by one; nothing here checks or converts them, so each getter
 * returns null until its setter has run.
 */
package com.android.easou.epay.util.json;

/**
 * Reply of the Epay SMS init request, as JSonParser_init.getInitResponse fills it.
 */
public class InitResponse {
	private String mContent;
	private String mMobileImsi;
	private String mResultCode;
	private String mSendMobile;

	public String getContent() {
		return mContent;
	}

	public void setContent(String pContent) {
		this.mContent = pContent;
	}

	public String getMobileImsi() {
		return mMobileImsi;
	}

	public void setMobileImsi(String pMobileImsi) {
		this.mMobileImsi = pMobileImsi;
	}

	public String getResultCode() {
		return mResultCode;
	}

	public void setResultCode(String pResultCode) {
		this.mResultCode = pResultCode;
	}

	public String getSendMobile() {
		return mSendMobile;
	}

	public void setSendMobile(String pSendMobile) {
		this.mSendMobile = pSendMobile;
	}
}
