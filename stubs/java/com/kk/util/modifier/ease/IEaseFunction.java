// Stand-in for the game engine (not the real engine): maps elapsed time to the fraction of the change applied.
package com.kk.util.modifier.ease;

public interface IEaseFunction {
	float getPercentage(float pSecondsElapsed, float pDuration);
}
