// Stand-in for the pay server, not the real one: there is no server to reach, so nothing is sent
// and nothing is stored; no pay is ever answered here, let alone as paid.
package com.rallavia.pay.net;

import com.rallavia.pay.PaySdkManager;

public class NetworkServer {

	public NetworkServer(PaySdkManager pPaySdkManager) {
	}

	public void getPayInterval() {
	}

	public void sendInit() {
	}
}
