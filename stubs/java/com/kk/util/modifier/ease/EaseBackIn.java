// Stand-in for the game engine (not the real engine): "back" easing in: pulls back slightly before moving.
package com.kk.util.modifier.ease;

public class EaseBackIn implements IEaseFunction {
	static final float OVERSHOOT = 1.70158f;
	private static final EaseBackIn INSTANCE = new EaseBackIn();

	public static EaseBackIn getInstance() {
		return INSTANCE;
	}

	@Override
	public float getPercentage(float pSecondsElapsed, float pDuration) {
		float p = pSecondsElapsed / pDuration;
		return p * p * ((OVERSHOOT + 1) * p - OVERSHOOT);
	}
}
