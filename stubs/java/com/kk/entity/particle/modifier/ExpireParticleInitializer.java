// Stand-in for the game engine (not the real engine): a particle's lifetime range (values not kept: nothing is simulated).
package com.kk.entity.particle.modifier;

import com.kk.entity.particle.initializer.IParticleInitializer;

public class ExpireParticleInitializer<T> implements IParticleInitializer<T> {
	public ExpireParticleInitializer(float pMinLifeTime, float pMaxLifeTime) {
	}
}
