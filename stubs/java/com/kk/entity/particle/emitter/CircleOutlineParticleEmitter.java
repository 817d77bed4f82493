// Stand-in for the game engine (not the real engine): spawns on an ellipse outline (centre and radii kept only).
package com.kk.entity.particle.emitter;

public class CircleOutlineParticleEmitter implements IParticleEmitter {
	private float mCenterX, mCenterY, mRadiusX, mRadiusY;

	public CircleOutlineParticleEmitter(float pCenterX, float pCenterY, float pRadiusX, float pRadiusY) {
		mCenterX = pCenterX;
		mCenterY = pCenterY;
		mRadiusX = pRadiusX;
		mRadiusY = pRadiusY;
	}

	public void setCenter(float pCenterX, float pCenterY) {
		mCenterX = pCenterX;
		mCenterY = pCenterY;
	}


	public void setRadius(float pRadius) {
		setRadius(pRadius, pRadius);
	}

	public void setRadius(float pRadiusX, float pRadiusY) {
		mRadiusX = pRadiusX;
		mRadiusY = pRadiusY;
	}

	public void reset() {
	}
}
