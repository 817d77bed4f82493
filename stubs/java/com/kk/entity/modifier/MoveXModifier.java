// Stand-in for the game engine (not the real engine): moves x.
package com.kk.entity.modifier;

import com.kk.entity.IEntity;

public class MoveXModifier extends EntityModifier {
	private final float mFrom, mTo;

	public MoveXModifier(float pDuration, float pFromX, float pToX) {
		this(pDuration, pFromX, pToX, null);
	}

	public MoveXModifier(float pDuration, float pFromX, float pToX, IEntityModifierListener pListener) {
		super(pDuration, pListener, null);
		mFrom = pFromX;
		mTo = pToX;
	}

	@Override
	protected void onSetValues(IEntity pItem, float p) {
		pItem.setX(mFrom + (mTo - mFrom) * p);
	}
}
