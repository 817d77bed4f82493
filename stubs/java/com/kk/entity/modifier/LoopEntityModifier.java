// Stand-in for the game engine (not the real engine): repeats a modifier, endlessly or a given number of times.
package com.kk.entity.modifier;

import com.kk.entity.IEntity;

public class LoopEntityModifier extends EntityModifier {
	private final IEntityModifier mModifier;
	private final int mLoopCount;
	private int mLoopsDone;

	public LoopEntityModifier(IEntityModifier pModifier) {
		this(pModifier, -1);
	}

	/** A negative count loops endlessly. */
	public LoopEntityModifier(IEntityModifier pModifier, int pLoopCount) {
		super(pLoopCount < 0 ? Float.POSITIVE_INFINITY : pModifier.getDuration() * pLoopCount, null, null);
		mModifier = pModifier;
		mLoopCount = pLoopCount;
	}

	@Override
	public float onUpdate(float pSecondsElapsed, IEntity pItem) {
		if (!begin(pItem)) {
			return 0;
		}
		float used = 0;
		while (!mFinished) {
			if (mLoopCount >= 0 && mLoopsDone >= mLoopCount) {
				mFinished = true;
				fireFinished(pItem);
				break;
			}
			used += mModifier.onUpdate(pSecondsElapsed - used, pItem);
			if (!mModifier.isFinished()) {
				break;
			}
			mLoopsDone++;
			if (mLoopCount < 0 || mLoopsDone < mLoopCount) {
				mModifier.reset();
				if (mModifier.getDuration() <= 0 || pSecondsElapsed - used <= 0) {
					break; // the next round starts on the next frame
				}
			}
		}
		mElapsed += used;
		return used;
	}

	@Override
	public void reset() {
		super.reset();
		mLoopsDone = 0;
		mModifier.reset();
	}
}
