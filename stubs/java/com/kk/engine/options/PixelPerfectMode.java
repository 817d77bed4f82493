// Stand-in for the game engine (not the real engine): how the camera size follows the screen.
package com.kk.engine.options;

public enum PixelPerfectMode {
	/** Camera width is the desired size; height follows the screen's aspect ratio. */
	CHANGE_HEIGHT
}
