// Stand-in for the Epay third-party billing service, not the real one: it reaches no server and
// answers every pay as unpaid.
package com.rallavia.pay.external;

import com.rallavia.pay.KlwPayErrorCode;
import com.rallavia.pay.PaySdkManager;

public class EpayYiSouSdk {
	private PaySdkManager mPaySdkManager;

	public EpayYiSouSdk(PaySdkManager pPaySdkManager) {
		mPaySdkManager = pPaySdkManager;
	}

	public void pay(String pPropId, String pContent, String pPoint, String pExdata, String pLocalPayId) {
		mPaySdkManager.getPayResultManager().callbackListener(pPropId, pLocalPayId,
				KlwPayErrorCode.ERROR_CODE_SEND_SMS_FAIL, "第三方计费未开通(计费替身)");
	}
}
