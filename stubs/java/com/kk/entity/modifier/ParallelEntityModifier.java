// Stand-in for the game engine (not the real engine): runs its modifiers side by side; finishes with the longest.
package com.kk.entity.modifier;

import com.kk.entity.IEntity;

public class ParallelEntityModifier extends EntityModifier {
	private final IEntityModifier[] mModifiers;

	public ParallelEntityModifier(IEntityModifier... pModifiers) {
		this(null, pModifiers);
	}

	public ParallelEntityModifier(IEntityModifierListener pListener, IEntityModifier... pModifiers) {
		super(maxDuration(pModifiers), pListener, null);
		mModifiers = pModifiers;
	}

	private static float maxDuration(IEntityModifier[] pModifiers) {
		float max = 0;
		for (IEntityModifier m : pModifiers) {
			max = Math.max(max, m.getDuration());
		}
		return max;
	}

	@Override
	public float onUpdate(float pSecondsElapsed, IEntity pItem) {
		if (!begin(pItem)) {
			return 0;
		}
		float used = 0;
		boolean allFinished = true;
		for (IEntityModifier m : mModifiers) {
			if (!m.isFinished()) {
				used = Math.max(used, m.onUpdate(pSecondsElapsed, pItem));
			}
			allFinished &= m.isFinished();
		}
		mElapsed += used;
		if (allFinished) {
			mFinished = true;
			fireFinished(pItem);
		}
		return used;
	}

	@Override
	public void reset() {
		super.reset();
		for (IEntityModifier m : mModifiers) {
			m.reset();
		}
	}
}
