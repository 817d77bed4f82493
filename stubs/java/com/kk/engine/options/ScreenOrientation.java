// Stand-in for the game engine (not the real engine): screen orientation choice (the manifest fixes portrait).
package com.kk.engine.options;

public enum ScreenOrientation {
	PORTRAIT_FIXED
}
