/*
 * Delayed task that starts one payment, sending at most once.
 */
package com.rallavia.pay;

import com.rallavia.pay.util.LogPaySdk;

public class PayRunnable implements Runnable {
	private PaySdkManager mPaySdkManager;
	private String mPropId;
	private PaySdkManager.IOnPaySdkListener mOnPaySdkListener;
	private boolean mAlreadySend = false;

	public PayRunnable(PaySdkManager pPaySdkManager, String pPropId,
			PaySdkManager.IOnPaySdkListener pOnPaySdkListener) {
		mPaySdkManager = pPaySdkManager;
		mPropId = pPropId;
		mOnPaySdkListener = pOnPaySdkListener;
	}

	@Override
	public void run() {
		LogPaySdk.v("准备开始发送短信！");
		if (!mAlreadySend) {
			// Removal from the manager's pending list succeeds only while this task is still
			// queued there, so payStart runs once per task even if run is called again.
			if (mPaySdkManager.removePayRunnable(this)) {
				mAlreadySend = true;
				LogPaySdk.v("开发发送短信！");
				mPaySdkManager.payStart(mPropId, mOnPaySdkListener);
				return;
			}
		}

		LogPaySdk.v("已经发送过该短信！");
	}

}
