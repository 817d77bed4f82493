package com.rallavia.pay.util;

import android.util.Log;

/**
 * Log helper of the pay SDK. Every method is gated by showLogEnabled, which is off.
 */
public class LogPaySdk {
	private static final String TAG = "klw_pay";

	/**
	 * 日志控制开关,true打开
	 */
	private static boolean showLogEnabled = false;

	public static void v(String msg) {
		if (showLogEnabled) {
			Log.v(TAG, msg);
		}
	}

	public static void e(String msg) {
		if (showLogEnabled) {
			Log.e(TAG, msg);
		}
	}
}
