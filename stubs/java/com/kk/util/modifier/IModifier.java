// Stand-in for the game engine (not the real engine): something that changes an item over a duration.
package com.kk.util.modifier;

public interface IModifier<T> {
	/** Advances by up to pSecondsElapsed and returns the seconds actually used. */
	float onUpdate(float pSecondsElapsed, T pItem);

	/** Rewinds to the start, so a finished modifier runs again. */
	void reset();

	boolean isFinished();

	float getDuration();

	boolean isAutoUnregisterWhenFinished();
}
