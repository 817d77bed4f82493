package com.rallavia.pay;

import android.app.Activity;

import com.rallavia.pay.vo.Vo_PropSmsInfo;

public class KlwPaySdk {
	private static PaySdkManager mPaySdkMananger;

	/**
	 * 初始化SDK。
	 * */
	public static void init(Activity pActivity) {
		mPaySdkMananger = new PaySdkManager(pActivity);
		mPaySdkMananger.getVoSdkManager().initNetVoSdk();
		mPaySdkMananger.getNetworkServer().getPayInterval();
	}

	public static void activate() {
		if (mPaySdkMananger != null) {
			mPaySdkMananger.getNetworkServer().sendInit();
		}
	}

	/**
	 * 在你的游戏destroy时，SDK执行销毁操作。
	 * */
	public static void destroy() {
		if (mPaySdkMananger != null) {
			mPaySdkMananger.destroy();
		}
	}

	/**
	 * 付费业务
	 * */
	public static void pay(String pPropId,
			PaySdkManager.IOnPaySdkListener pOnPaySdkListener) {
		if (mPaySdkMananger != null) {
			mPaySdkMananger.pay(pPropId, pOnPaySdkListener);
		}
	}

	public static Vo_PropSmsInfo getVoPropSmsInfo(String pPropId) {
		if (mPaySdkMananger != null) {
			return mPaySdkMananger.getVoSdkManager().getVoPropSmsInfo(pPropId);
		}
		return null;
	}
}
