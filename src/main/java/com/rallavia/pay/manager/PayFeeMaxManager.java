package com.rallavia.pay.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.rallavia.pay.PaySdkManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Today's and this month's paid totals (in yuan), kept in SharedPreferences and compared with the
 * prop table's limits.
 */
public class PayFeeMaxManager {
	public static final String PREFS_NAME = "klw_pay_fee";
	public static final String KEY_DAY = "day";
	public static final String KEY_MONTH = "month";
	public static final String KEY_DAY_FEE = "day_fee";
	public static final String KEY_MONTH_FEE = "month_fee";

	private PaySdkManager mPaySdkManager;

	public PayFeeMaxManager(PaySdkManager pPaySdkManager) {
		mPaySdkManager = pPaySdkManager;
	}

	private SharedPreferences getPrefs() {
		return mPaySdkManager.getActivity().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}

	/**
	 * Starts a new day or month total when the stored date is another day or month. It runs
	 * again before every check, so a game left open over midnight starts the new day too.
	 */
	public void initPayFeeMax() {
		SharedPreferences prefs = getPrefs();
		Date now = new Date();
		String day = new SimpleDateFormat("yyyyMMdd", Locale.US).format(now);
		String month = new SimpleDateFormat("yyyyMM", Locale.US).format(now);
		SharedPreferences.Editor editor = prefs.edit();
		if (!day.equals(prefs.getString(KEY_DAY, null))) {
			editor.putString(KEY_DAY, day).putFloat(KEY_DAY_FEE, 0);
		}
		if (!month.equals(prefs.getString(KEY_MONTH, null))) {
			editor.putString(KEY_MONTH, month).putFloat(KEY_MONTH_FEE, 0);
		}
		editor.commit();
	}

	public boolean isOverDayMax() {
		initPayFeeMax();
		return getPrefs().getFloat(KEY_DAY_FEE, 0) >= mPaySdkManager.getVoSdkManager().getDayFeeMax();
	}

	public boolean isOverMonthMax() {
		initPayFeeMax();
		return getPrefs().getFloat(KEY_MONTH_FEE, 0) >= mPaySdkManager.getVoSdkManager().getMonthFeeMax();
	}

	/**
	 * Adds a paid price to both totals. A price that is not a number adds nothing.
	 */
	public void addPayFee(String pPrice) {
		float fee;
		try {
			fee = Float.parseFloat(pPrice.trim());
		} catch (Exception e) {
			return;
		}
		initPayFeeMax();
		SharedPreferences prefs = getPrefs();
		prefs.edit().putFloat(KEY_DAY_FEE, prefs.getFloat(KEY_DAY_FEE, 0) + fee)
				.putFloat(KEY_MONTH_FEE, prefs.getFloat(KEY_MONTH_FEE, 0) + fee).commit();
	}
}
