// Stand-in for the game engine (not the real engine): changes rotation (degrees).
package com.kk.entity.modifier;

import com.kk.entity.IEntity;

public class RotationModifier extends EntityModifier {
	private final float mFrom, mTo;

	public RotationModifier(float pDuration, float pFromRotation, float pToRotation) {
		super(pDuration, null, null);
		mFrom = pFromRotation;
		mTo = pToRotation;
	}

	@Override
	protected void onSetValues(IEntity pItem, float p) {
		pItem.setRotation(mFrom + (mTo - mFrom) * p);
	}
}
