// Stand-in for the Ehoopay third-party billing service, not the real one: it never takes a pay
// (pay returns false), so the caller hands the pay to EpayYiSouSdk, which answers it unpaid.
package com.rallavia.pay.external;

import com.rallavia.pay.PaySdkManager;

public class EhoopaySdk {

	public EhoopaySdk(PaySdkManager pPaySdkManager) {
	}

	public boolean pay(String pPropId, String pContent, String pPoint, String pExdata, String pLocalPayId) {
		return false;
	}
}
