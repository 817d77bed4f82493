/*
 * Mutable holder for one payment request: the prop id, an extra data string, a locally assigned
 * pay id and the PaySdkManager listener. Values are stored exactly as given, with no null or
 * format checks, and any setter may replace them after construction.
 */
package com.rallavia.pay.vo;

import com.rallavia.pay.PaySdkManager;

public class Vo_PayInfo {
	private String mPropId;
	private String mExdata;
	private String mLocalPayId;
	private PaySdkManager.IOnPaySdkListener mOnPaySdkListener;

	public Vo_PayInfo(String pPropId, String pExdata, String pLocalPayId, PaySdkManager.IOnPaySdkListener pOnPaySdkListener) {
		super();
		this.mPropId = pPropId;
		this.mExdata = pExdata;
		this.mLocalPayId = pLocalPayId;
		this.mOnPaySdkListener = pOnPaySdkListener;
	}

	public String getPropId() {
		return mPropId;
	}

	public void setPropId(String pPropId) {
		this.mPropId = pPropId;
	}

	public String getExdata() {
		return mExdata;
	}

	public void setExdata(String pExdata) {
		this.mExdata = pExdata;
	}

	public String getLocalPayId() {
		return mLocalPayId;
	}

	public void setLocalPayId(String pLocalPayId) {
		this.mLocalPayId = pLocalPayId;
	}

	public PaySdkManager.IOnPaySdkListener getOnPaySdkListener() {
		return mOnPaySdkListener;
	}

	public void setOnPaySdkListener(PaySdkManager.IOnPaySdkListener pOnPaySdkListener) {
		this.mOnPaySdkListener = pOnPaySdkListener;
	}
}
