// Stand-in for the network SMS billing service, not the real one: it reaches no server and
// answers every pay as unpaid.
package com.rallavia.pay.external;

import com.rallavia.pay.KlwPayErrorCode;
import com.rallavia.pay.PaySdkManager;

public class NetworkSmsSdk {
	private PaySdkManager mPaySdkManager;

	public NetworkSmsSdk(PaySdkManager pPaySdkManager) {
		mPaySdkManager = pPaySdkManager;
	}

	public void sendNetSmsContent(String pPropId, String pContent, String pPoint, String pExdata, String pLocalPayId) {
		mPaySdkManager.getPayResultManager().callbackListener(pPropId, pLocalPayId,
				KlwPayErrorCode.ERROR_CODE_SEND_SMS_FAIL, "网络短信计费未开通(计费替身)");
	}
}
