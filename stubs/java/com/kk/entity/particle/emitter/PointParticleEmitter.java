// Stand-in for the game engine (not the real engine): spawns at one point (values not kept: nothing is simulated).
package com.kk.entity.particle.emitter;

public class PointParticleEmitter implements IParticleEmitter {
	public PointParticleEmitter(float pCenterX, float pCenterY) {
	}
}
