// Stand-in for the game engine (not the real engine): a particle's acceleration range (values not kept: nothing is simulated).
package com.kk.entity.particle.initializer;

public class AccelerationParticleInitializer<T> implements IParticleInitializer<T> {
	public AccelerationParticleInitializer(float pMinAccelerationX, float pMaxAccelerationX, float pMinAccelerationY,
			float pMaxAccelerationY) {
	}
}
