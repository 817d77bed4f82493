// Stand-in for the game engine (not the real engine): one-shot or repeating timer driven by frame time.
package com.kk.engine.handler.timer;

import com.kk.engine.handler.IUpdateHandler;

public class TimerHandler implements IUpdateHandler {
	private float mTimerSeconds;
	private float mElapsed;
	private final boolean mRepeat;
	private final ITimerCallback mCallback;
	private boolean mFired;

	public TimerHandler(float pTimerSeconds, ITimerCallback pCallback) {
		this(pTimerSeconds, false, pCallback);
	}

	public TimerHandler(float pTimerSeconds, boolean pRepeat, ITimerCallback pCallback) {
		mTimerSeconds = pTimerSeconds;
		mRepeat = pRepeat;
		mCallback = pCallback;
	}

	/** The new period applies from the next check on. */
	public void setTimerSeconds(float pTimerSeconds) {
		mTimerSeconds = pTimerSeconds;
	}

	@Override
	public void onUpdate(float pSecondsElapsed) {
		if (mRepeat) {
			mElapsed += pSecondsElapsed;
			// Each passed period fires once; a period changed by the callback is used at once.
			while (mTimerSeconds > 0 && mElapsed >= mTimerSeconds) {
				mElapsed -= mTimerSeconds;
				mCallback.onTimePassed(this);
			}
		} else if (!mFired) {
			mElapsed += pSecondsElapsed;
			if (mElapsed >= mTimerSeconds) {
				mFired = true;
				mCallback.onTimePassed(this);
			}
		}
	}

	@Override
	public void reset() {
		mElapsed = 0;
		mFired = false;
	}
}
