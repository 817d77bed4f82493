// Stand-in for the billing service's background service, not the real one: it does nothing and
// never answers a pay, let alone as paid.
package com.rallavia.pay.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class PayService extends Service {

	@Override
	public IBinder onBind(Intent pIntent) {
		return null;
	}
}
