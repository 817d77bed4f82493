/*
 * Static entry point to one shared PaySdkManager: init builds it, loads data and requests the pay
 * interval, and the other calls forward to it.
 */
package com.rallavia.pay;

import android.app.Activity;

import com.rallavia.pay.vo.Vo_PropSmsInfo;

public class KlwPaySdk {
	private static PaySdkManager mPaySdkManager;

	/**
	 * 初始化SDK。
	 * */
	public static void init(Activity pActivity) {
		// Calling init again replaces the manager without destroying the previous one.
		mPaySdkManager = new PaySdkManager(pActivity);
		mPaySdkManager.getVoSdkManager().initNetVoSdk();
		mPaySdkManager.getNetworkServer().getPayInterval();
	}

	public static void activate() {
		// Calls made before init are ignored, and getVoPropSmsInfo returns null, rather than
		// failing.
		if (mPaySdkManager != null) {
			mPaySdkManager.getNetworkServer().sendInit();
		}
	}

	/**
	 * 在你的游戏destroy时，SDK执行销毁操作。
	 * */
	public static void destroy() {
		if (mPaySdkManager != null) {
			mPaySdkManager.destroy();
		}
	}

	/**
	 * 付费业务
	 * */
	public static void pay(String pPropId,
			PaySdkManager.IOnPaySdkListener pOnPaySdkListener) {
		if (mPaySdkManager != null) {
			mPaySdkManager.pay(pPropId, pOnPaySdkListener);
		}
	}

	public static Vo_PropSmsInfo getVoPropSmsInfo(String pPropId) {
		if (mPaySdkManager != null) {
			return mPaySdkManager.getVoSdkManager().getVoPropSmsInfo(pPropId);
		}
		return null;
	}
}
