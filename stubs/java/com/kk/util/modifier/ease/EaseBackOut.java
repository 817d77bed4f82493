// Stand-in for the game engine (not the real engine): "back" easing out: overshoots the end, then settles.
package com.kk.util.modifier.ease;

public class EaseBackOut implements IEaseFunction {
	private static final EaseBackOut INSTANCE = new EaseBackOut();

	public static EaseBackOut getInstance() {
		return INSTANCE;
	}

	@Override
	public float getPercentage(float pSecondsElapsed, float pDuration) {
		float p = pSecondsElapsed / pDuration - 1;
		return p * p * ((EaseBackIn.OVERSHOOT + 1) * p + EaseBackIn.OVERSHOOT) + 1;
	}
}
