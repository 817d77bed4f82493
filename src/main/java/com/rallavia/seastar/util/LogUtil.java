/*
 * Routes messages through System.out or android.util.Log under one tag. Every method does nothing
 * while showLogEnabled is false, and no shown code sets it.
 */
package com.rallavia.seastar.util;

import android.util.Log;

public class LogUtil {
	private static final String TAG = "kk";

	/**
	 * 日志控制开关,true打开
	 */
	private static boolean showLogEnabled = false;

	public static void out(String msg) {
		if (showLogEnabled) {
			// Unlike the other methods, out writes to standard output without the tag.
			System.out.println(msg);
		}
	}

	public static void d(String msg) {
		if (showLogEnabled) {
			Log.d(TAG, msg);
		}
	}

	public static void i(String msg) {
		if (showLogEnabled) {
			Log.i(TAG, msg);
		}
	}

	public static void v(String msg) {
		if (showLogEnabled) {
			Log.v(TAG, msg);
		}
	}

	public static void w(String msg) {
		if (showLogEnabled) {
			Log.w(TAG, msg);
		}
	}

	public static void e(String msg) {
		if (showLogEnabled) {
			Log.e(TAG, msg);
		}
	}
}
