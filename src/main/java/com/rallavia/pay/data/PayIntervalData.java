/*
 * Reads the pay interval from a private SharedPreferences file and falls back to 30000 ms when no
 * value is stored or the stored text is not a number.
 */
package com.rallavia.pay.data;

import android.content.Context;

import com.rallavia.pay.util.LogPaySdk;
import com.rallavia.pay.util.SharedUtil;

/**
 * The pay interval the pay server set, in milliseconds, kept as text in SharedPreferences.
 */
public class PayIntervalData {
	public static final String PREFS_NAME = "klw_pay_interval";
	public static final String KEY_PAY_INTERVAL = "pay_interval";
	public static final long DEFAULT_PAY_INTERVAL = 30000;

	public static long getPayInterval(Context pContext) {
		String payInterval = SharedUtil.getString(pContext, PREFS_NAME, KEY_PAY_INTERVAL, null);
		if (payInterval != null) {
			try {
				// Trimming lets " 45000 " parse as 45000; text such as "30s" throws and drops
				// through to the default below.
				return Long.parseLong(payInterval.trim());
			} catch (NumberFormatException e) {
				LogPaySdk.e(e.toString());
			}
		}
		return DEFAULT_PAY_INTERVAL;
	}
}
