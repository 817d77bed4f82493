/*
 * Holds one prop's table fields, set once by the constructor with no setters, plus an SMS list
 * that starts empty and grows through addVoSms in array order.
 */
package com.rallavia.pay.vo;

import java.util.ArrayList;
import java.util.List;

/**
 * One prop of the pay table with the SMS that pay for it.
 */
public class Vo_Prop {
	private String mPropId;
	private String mPropName;
	/**
	 * Price stays text; PayFeeMaxManager parses it when adding to the totals and adds nothing when
	 * it is not a number.
	 */
	private String mPrice;
	private String mServicesPhone;
	private int mSmsTag;
	/**
	 * One of SmsConstant's dialog tags.
	 */
	private int mDialogTag;
	private int mMaxFailTotal;
	private List<Vo_Sms> mVoSmsList = new ArrayList<Vo_Sms>();

	public Vo_Prop(String pPropId, String pPropName, String pPrice, String pServicesPhone, int pSmsTag,
			int pDialogTag, int pMaxFailTotal) {
		this.mPropId = pPropId;
		this.mPropName = pPropName;
		this.mPrice = pPrice;
		this.mServicesPhone = pServicesPhone;
		this.mSmsTag = pSmsTag;
		this.mDialogTag = pDialogTag;
		this.mMaxFailTotal = pMaxFailTotal;
	}

	public String getPropId() {
		return mPropId;
	}

	public String getPropName() {
		return mPropName;
	}

	public String getPrice() {
		return mPrice;
	}

	public String getServicesPhone() {
		return mServicesPhone;
	}

	public int getSmsTag() {
		return mSmsTag;
	}

	public int getDialogTag() {
		return mDialogTag;
	}

	public int getMaxFailTotal() {
		return mMaxFailTotal;
	}

	/**
	 * Returns the live list, not a copy, so changes made through it change the prop.
	 */
	public List<Vo_Sms> getVoSmsList() {
		return mVoSmsList;
	}

	public void addVoSms(Vo_Sms pVoSms) {
		mVoSmsList.add(pVoSms);
	}
}
