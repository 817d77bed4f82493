// Stand-in for the game engine (not the real engine): base of the timed modifiers: timing, ease and listeners.
package com.kk.entity.modifier;

import com.kk.entity.IEntity;
import com.kk.util.modifier.ease.EaseLinear;
import com.kk.util.modifier.ease.IEaseFunction;

import java.util.ArrayList;

public abstract class EntityModifier implements IEntityModifier {
	protected final float mDuration;
	private final IEaseFunction mEase;
	private final ArrayList<IEntityModifierListener> mListeners = new ArrayList<IEntityModifierListener>();
	protected float mElapsed;
	protected boolean mStarted, mFinished;
	private boolean mAutoUnregister = true;

	protected EntityModifier(float pDuration, IEntityModifierListener pListener, IEaseFunction pEase) {
		mDuration = pDuration;
		mEase = pEase != null ? pEase : EaseLinear.getInstance();
		if (pListener != null) {
			mListeners.add(pListener);
		}
	}

	/** Applies the value for the given eased fraction (0 at the start, 1 at the end). */
	protected void onSetValues(IEntity pItem, float pPercentage) {
	}

	@Override
	public float onUpdate(float pSecondsElapsed, IEntity pItem) {
		if (!begin(pItem)) {
			return 0;
		}
		float left = mDuration - mElapsed;
		float used = Math.min(Math.max(pSecondsElapsed, 0), left);
		if (pSecondsElapsed >= left) {
			mElapsed = mDuration;
			mFinished = true;
		} else {
			mElapsed += used;
		}
		onSetValues(pItem, mFinished || mDuration <= 0 ? 1 : mEase.getPercentage(mElapsed, mDuration));
		if (mFinished) {
			fireFinished(pItem);
		}
		return used;
	}

	/** False once finished; on the first update, marks the start and tells the listeners. */
	protected boolean begin(IEntity pItem) {
		if (mFinished) {
			return false;
		}
		if (!mStarted) {
			mStarted = true;
			fireStarted(pItem);
		}
		return true;
	}

	protected void fireStarted(IEntity pItem) {
		for (IEntityModifierListener l : new ArrayList<IEntityModifierListener>(mListeners)) {
			l.onModifierStarted(this, pItem);
		}
	}

	protected void fireFinished(IEntity pItem) {
		for (IEntityModifierListener l : new ArrayList<IEntityModifierListener>(mListeners)) {
			l.onModifierFinished(this, pItem);
		}
	}

	@Override
	public void addModifierListener(IEntityModifierListener pListener) {
		if (pListener != null) {
			mListeners.add(pListener);
		}
	}

	@Override
	public void reset() {
		mElapsed = 0;
		mStarted = false;
		mFinished = false;
	}

	@Override
	public boolean isFinished() {
		return mFinished;
	}

	@Override
	public float getDuration() {
		return mDuration;
	}

	@Override
	public boolean isAutoUnregisterWhenFinished() {
		return mAutoUnregister;
	}

	public void setAutoUnregisterWhenFinished(boolean pAutoUnregisterWhenFinished) {
		mAutoUnregister = pAutoUnregisterWhenFinished;
	}
}
