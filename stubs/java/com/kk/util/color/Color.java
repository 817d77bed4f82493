// Stand-in for the game engine (not the real engine): an RGB colour with components from 0 to 1 (not kept: nothing is drawn).
package com.kk.util.color;

public class Color {
	public static final Color BLACK = new Color(0, 0, 0);
	public static final Color RED = new Color(1, 0, 0);

	public Color(float pRed, float pGreen, float pBlue) {
	}
}
