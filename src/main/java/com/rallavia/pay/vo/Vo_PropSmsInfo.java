/*
 * Mutable settings for one prop: id, price, service phone, name and three integer options. Every
 * field starts with a default, so a new instance returns those values until a setter overwrites
 * them. Nothing checks the values that are set.
 */
package com.rallavia.pay.vo;

import com.rallavia.pay.vo.util.SmsConstant;

public class Vo_PropSmsInfo {
	private String mPropId = "001";
	/**
	 * Price is held as a String, so no numeric range is enforced here.
	 */
	private String mPrice = "0";
	private String mServicesPhone = "0000-00000000";
	private int mSmsTag = 5;
	/**
	 * Starts at SmsConstant.NO_DIALOG, but the setter accepts any int, not only the four dialog
	 * values.
	 */
	private int mDialogTag = SmsConstant.NO_DIALOG;
	private int mMaxFailTotal = 999;
	private String mPropName = "礼包";

	public String getPropId() {
		return mPropId;
	}

	public void setPropId(String pPropId) {
		this.mPropId = pPropId;
	}

	public String getPrice() {
		return mPrice;
	}

	public void setPrice(String pPrice) {
		this.mPrice = pPrice;
	}

	public String getServicesPhone() {
		return mServicesPhone;
	}

	public void setServicesPhone(String pServicesPhone) {
		this.mServicesPhone = pServicesPhone;
	}

	public int getSmsTag() {
		return mSmsTag;
	}

	public void setSmsTag(int pSmsTag) {
		this.mSmsTag = pSmsTag;
	}

	public int getDialogTag() {
		return mDialogTag;
	}

	public void setDialogTag(int pDialogTag) {
		this.mDialogTag = pDialogTag;
	}

	public int getMaxFailTotal() {
		return mMaxFailTotal;
	}

	public void setMaxFailTotal(int pMaxFailTotal) {
		this.mMaxFailTotal = pMaxFailTotal;
	}

	public String getPropName() {
		return mPropName;
	}

	public void setPropName(String pPropName) {
		this.mPropName = pPropName;
	}
}
