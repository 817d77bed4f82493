// Stand-in for the game engine (not the real engine): screen orientation choice (recorded only).
package com.kk.engine.options;

public enum ScreenOrientation {
	PORTRAIT_FIXED
}
