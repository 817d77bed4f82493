// Stand-in for the Umeng update SDK, not the real one: it checks for and downloads nothing.
package com.umeng.update;

import android.content.Context;

public class UmengUpdateAgent {

	public static void update(Context pContext) {
	}

	public static void setUpdateOnlyWifi(boolean pUpdateOnlyWifi) {
	}
}
