/*
 * Reads and writes single strings in a named SharedPreferences file opened in private mode;
 * editString uses commit, so the value is written before it returns.
 */
package com.rallavia.pay.util;

import android.content.Context;

/**
 * String values kept in named, private SharedPreferences.
 */
public class SharedUtil {

	public static String getString(Context pContext, String pPrefsName, String pKey, String pDefault) {
		return pContext.getSharedPreferences(pPrefsName, Context.MODE_PRIVATE).getString(pKey, pDefault);
	}

	public static void editString(Context pContext, String pPrefsName, String pKey, String pValue) {
		pContext.getSharedPreferences(pPrefsName, Context.MODE_PRIVATE).edit().putString(pKey, pValue).commit();
	}
}
