// Stand-in for the game engine (not the real engine): moves its entity by its velocity each frame.
package com.kk.engine.handler.physics;

import com.kk.engine.handler.IUpdateHandler;
import com.kk.entity.IEntity;

public class PhysicsHandler implements IUpdateHandler {
	private final IEntity mEntity;
	private float mVelocityX;

	public PhysicsHandler(IEntity pEntity) {
		mEntity = pEntity;
	}

	public void setVelocityX(float pVelocityX) {
		mVelocityX = pVelocityX;
	}

	@Override
	public void onUpdate(float pSecondsElapsed) {
		mEntity.setX(mEntity.getX() + mVelocityX * pSecondsElapsed);
	}

	@Override
	public void reset() {
		mVelocityX = 0;
	}
}
