// Stand-in for the game engine (not the real engine): changes alpha.
package com.kk.entity.modifier;

import com.kk.entity.IEntity;

public class AlphaModifier extends EntityModifier {
	private final float mFrom, mTo;

	public AlphaModifier(float pDuration, float pFromAlpha, float pToAlpha) {
		super(pDuration, null, null);
		mFrom = pFromAlpha;
		mTo = pToAlpha;
	}

	@Override
	protected void onSetValues(IEntity pItem, float p) {
		pItem.setAlpha(mFrom + (mTo - mFrom) * p);
	}
}
