// Stand-in for the carrier SMS billing service, not the real one: it sends nothing and, unless a
// test sets sPaid, answers every pay as unpaid.
package com.rallavia.pay.sms;

import com.rallavia.pay.KlwPayErrorCode;
import com.rallavia.pay.PaySdkManager;

public class SmsSdk {
	public static final String MESSAGE_NOT_CHARGED = "短信计费未开通(计费替身)";
	/**
	 * Written only by tests: true answers every pay as paid.
	 */
	public static boolean sPaid = false;

	private PaySdkManager mPaySdkManager;

	public SmsSdk(PaySdkManager pPaySdkManager) {
		mPaySdkManager = pPaySdkManager;
	}

	/**
	 * Answers the pay through the SDK's result path. Each SMS of a pay is answered; only the first
	 * answer of a pay counts.
	 */
	public void sendSms(int pType, String pAddress, String pContent, String pPropId, String pPoint, String pExdata,
			String pLocalPayId, int pSmsCount, int pSmsIndex) {
		if (sPaid) {
			mPaySdkManager.getPayResultManager().callbackListener(pPropId, pLocalPayId, KlwPayErrorCode.ERROR_CODE_OK,
					null);
		} else {
			mPaySdkManager.getPayResultManager().callbackListener(pPropId, pLocalPayId,
					KlwPayErrorCode.ERROR_CODE_SEND_SMS_FAIL, MESSAGE_NOT_CHARGED);
		}
	}

	public void destroy() {
	}
}
