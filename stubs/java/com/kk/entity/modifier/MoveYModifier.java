// Stand-in for the game engine (not the real engine): moves y.
package com.kk.entity.modifier;

import com.kk.entity.IEntity;
import com.kk.util.modifier.ease.IEaseFunction;

public class MoveYModifier extends EntityModifier {
	private final float mFrom, mTo;

	public MoveYModifier(float pDuration, float pFromY, float pToY) {
		this(pDuration, pFromY, pToY, null);
	}

	public MoveYModifier(float pDuration, float pFromY, float pToY, IEaseFunction pEase) {
		super(pDuration, null, pEase);
		mFrom = pFromY;
		mTo = pToY;
	}

	@Override
	protected void onSetValues(IEntity pItem, float p) {
		pItem.setY(mFrom + (mTo - mFrom) * p);
	}
}
