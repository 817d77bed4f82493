package com.rallavia.pay.vo;

/**
 * One SMS of a prop: the address it goes to, its content and the billing point. A negative
 * address is a marker (see SmsConstant), any other is a carrier number.
 */
public class Vo_Sms {
	private String mAddress;
	private String mSmsContent;
	private String mPoint;

	public Vo_Sms(String pAddress, String pSmsContent, String pPoint) {
		this.mAddress = pAddress;
		this.mSmsContent = pSmsContent;
		this.mPoint = pPoint;
	}

	public String getAddress() {
		return mAddress;
	}

	public String getSmsContent() {
		return mSmsContent;
	}

	public String getPoint() {
		return mPoint;
	}
}
