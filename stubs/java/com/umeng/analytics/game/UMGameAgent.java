// Stand-in for the Umeng game analytics SDK, not the real one: it records and sends nothing.
package com.umeng.analytics.game;

import android.content.Context;

public class UMGameAgent {

	public static void setDebugMode(boolean pDebugMode) {
	}

	public static void init(Context pContext) {
	}

	public static void updateOnlineConfig(Context pContext) {
	}

	public static void onResume(Context pContext) {
	}

	public static void onPause(Context pContext) {
	}

	public static void onKillProcess(Context pContext) {
	}
}
