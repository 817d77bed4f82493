// Stand-in for the game engine (not the real engine): runs its modifiers one after another; leftover time carries over.
package com.kk.entity.modifier;

import com.kk.entity.IEntity;

public class SequenceEntityModifier extends EntityModifier {
	private final IEntityModifier[] mModifiers;
	private int mIndex;

	public SequenceEntityModifier(IEntityModifier... pModifiers) {
		this(null, pModifiers);
	}

	public SequenceEntityModifier(IEntityModifierListener pListener, IEntityModifier... pModifiers) {
		super(totalDuration(pModifiers), pListener, null);
		mModifiers = pModifiers;
	}

	private static float totalDuration(IEntityModifier[] pModifiers) {
		float sum = 0;
		for (IEntityModifier m : pModifiers) {
			sum += m.getDuration();
		}
		return sum;
	}

	@Override
	public float onUpdate(float pSecondsElapsed, IEntity pItem) {
		if (!begin(pItem)) {
			return 0;
		}
		float used = 0;
		while (!mFinished) {
			if (mIndex >= mModifiers.length) {
				mFinished = true;
				fireFinished(pItem);
				break;
			}
			IEntityModifier current = mModifiers[mIndex];
			used += current.onUpdate(pSecondsElapsed - used, pItem);
			if (!current.isFinished()) {
				break;
			}
			mIndex++;
		}
		mElapsed += used;
		return used;
	}

	@Override
	public void reset() {
		super.reset();
		mIndex = 0;
		for (IEntityModifier m : mModifiers) {
			m.reset();
		}
	}
}
