package com.rallavia.pay.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.rallavia.pay.util.imsi.ImsiUtil;

/**
 * Device and application facts the pay SDK needs.
 */
public class InfoUtil {
	public static final String META_APPID = "KLW_APPID";
	public static final String META_CHANNEL = "KLW_CHANNEL";

	public static boolean isCanUseSim(Context pContext) {
		TelephonyManager telephonyManager = (TelephonyManager) pContext.getSystemService(Context.TELEPHONY_SERVICE);
		return telephonyManager != null && telephonyManager.getSimState() == TelephonyManager.SIM_STATE_READY;
	}

	public static boolean isAirplaneModeOn(Context pContext) {
		return Settings.Global.getInt(pContext.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
	}

	public static String getAppId(Context pContext) {
		return getMetaData(pContext, META_APPID);
	}

	public static String getChannel(Context pContext) {
		return getMetaData(pContext, META_CHANNEL);
	}

	/**
	 * The value is read with get, so a number written in the manifest comes back as its text.
	 */
	private static String getMetaData(Context pContext, String pKey) {
		try {
			ApplicationInfo appInfo = pContext.getPackageManager().getApplicationInfo(pContext.getPackageName(),
					PackageManager.GET_META_DATA);
			Bundle metaData = appInfo.metaData;
			if (metaData != null && metaData.get(pKey) != null) {
				return String.valueOf(metaData.get(pKey));
			}
		} catch (Exception e) {
			LogPaySdk.e(e.toString());
		}
		return "";
	}

	public static String getIMEI(Context pContext) {
		try {
			TelephonyManager telephonyManager = (TelephonyManager) pContext.getSystemService(Context.TELEPHONY_SERVICE);
			String imei = telephonyManager.getDeviceId();
			return imei != null ? imei : "";
		} catch (SecurityException e) {
			return "";
		}
	}

	/**
	 * ImsiUtil reads the subscriber id outside its own try, which throws SecurityException on
	 * newer systems, so that case is caught here.
	 */
	public static String getIMSI(Context pContext) {
		try {
			return ImsiUtil.getImsi(pContext);
		} catch (SecurityException e) {
			return "";
		}
	}
}
