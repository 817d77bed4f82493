// Stand-in for the game engine (not the real engine): a particle's starting velocity range (values not kept: nothing is simulated).
package com.kk.entity.particle.initializer;

public class VelocityParticleInitializer<T> implements IParticleInitializer<T> {
	public VelocityParticleInitializer(float pMinVelocityX, float pMaxVelocityX, float pMinVelocityY, float pMaxVelocityY) {
	}
}
