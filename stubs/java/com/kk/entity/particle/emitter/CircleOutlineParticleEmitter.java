// Stand-in for the game engine (not the real engine): spawns on an ellipse outline (centre and radii not kept: nothing is simulated).
package com.kk.entity.particle.emitter;

public class CircleOutlineParticleEmitter implements IParticleEmitter {
	public CircleOutlineParticleEmitter(float pCenterX, float pCenterY, float pRadiusX, float pRadiusY) {
	}

	public void setCenter(float pCenterX, float pCenterY) {
	}

	public void setRadius(float pRadius) {
	}

	public void setRadius(float pRadiusX, float pRadiusY) {
	}

	public void reset() {
	}
}
