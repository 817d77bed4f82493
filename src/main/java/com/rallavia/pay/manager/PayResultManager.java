package com.rallavia.pay.manager;

import com.rallavia.pay.KlwPayErrorCode;
import com.rallavia.pay.PaySdkManager;
import com.rallavia.pay.util.LogPaySdk;
import com.rallavia.pay.vo.Vo_Prop;
import com.rallavia.pay.vo.Vo_PropSmsInfo;

import java.util.HashMap;

/**
 * Answers every pay exactly once: listeners are kept per local pay id and forgotten when the pay
 * is answered, so a later answer for the same pay does nothing.
 */
public class PayResultManager {
	private PaySdkManager mPaySdkManager;
	private HashMap<String, PaySdkManager.IOnPaySdkListener> mOnPayListenerMap = new HashMap<String, PaySdkManager.IOnPaySdkListener>();
	private int mLocalPayCount = 0;
	/**
	 * The current pay, settled by setPayOk().
	 */
	private String mPropId;
	private String mLocalPayId;
	private boolean mPayOk = false;

	public PayResultManager(PaySdkManager pPaySdkManager) {
		mPaySdkManager = pPaySdkManager;
	}

	public String createLocalPayId() {
		mLocalPayCount++;
		return System.currentTimeMillis() + "_" + mLocalPayCount;
	}

	public void addOnPaylistener(String pLocalPayId, PaySdkManager.IOnPaySdkListener pOnPaySdkListener) {
		mOnPayListenerMap.put(pLocalPayId, pOnPaySdkListener);
		mPropId = null;
		mLocalPayId = pLocalPayId;
		mPayOk = false;
	}

	/**
	 * The prop being paid; null (an unknown prop) leaves the current prop id unset.
	 */
	public void setInfo(Vo_PropSmsInfo pVoPropSmsInfo) {
		if (pVoPropSmsInfo != null) {
			mPropId = pVoPropSmsInfo.getPropId();
		}
	}

	public void setPayOk(String pPropId, String pLocalPayId, boolean pPayOk) {
		mPropId = pPropId;
		mLocalPayId = pLocalPayId;
		mPayOk = pPayOk;
	}

	/**
	 * Settles the current pay: OK only when it was recorded as paid. Does nothing when the pay is
	 * already answered.
	 */
	public void setPayOk() {
		if (mLocalPayId != null) {
			callbackListener(mPropId, mLocalPayId,
					mPayOk ? KlwPayErrorCode.ERROR_CODE_OK : KlwPayErrorCode.ERROR_CODE_SEND_SMS_FAIL,
					mPayOk ? null : "计费失败");
		}
	}

	/**
	 * Answers the listener directly, for pays that never got a local pay id.
	 */
	public void callbackListener(String pPropId, int pCode, String pInfo,
			PaySdkManager.IOnPaySdkListener pOnPaySdkListener) {
		LogPaySdk.v("callback:" + pPropId + "=" + pCode + "=" + pInfo);
		if (pOnPaySdkListener == null) {
			return;
		}
		if (pCode == KlwPayErrorCode.ERROR_CODE_OK) {
			pOnPaySdkListener.onPayOk(pPropId);
		} else {
			pOnPaySdkListener.onPayFail(pPropId, pCode, pInfo);
		}
	}

	/**
	 * Answers the pay kept under pLocalPayId and forgets it. A paid answer adds the price to the
	 * fee totals and goes on to payStep4; any other goes to payStep3Fail.
	 */
	public void callbackListener(String pPropId, String pLocalPayId, int pCode, String pInfo) {
		if (pLocalPayId == null || !mOnPayListenerMap.containsKey(pLocalPayId)) {
			LogPaySdk.v("already answered:" + pLocalPayId);
			return;
		}
		PaySdkManager.IOnPaySdkListener listener = mOnPayListenerMap.remove(pLocalPayId);
		if (pCode == KlwPayErrorCode.ERROR_CODE_OK) {
			Vo_Prop voProp = mPaySdkManager.getVoSdkManager().getVoProp(pPropId);
			if (voProp != null) {
				mPaySdkManager.getPayFeeMaxManager().addPayFee(voProp.getPrice());
			}
		}
		callbackListener(pPropId, pCode, pInfo, listener);
		if (pCode == KlwPayErrorCode.ERROR_CODE_OK) {
			mPaySdkManager.payStep4(pPropId);
		} else {
			mPaySdkManager.payStep3Fail(pCode);
		}
	}
}
