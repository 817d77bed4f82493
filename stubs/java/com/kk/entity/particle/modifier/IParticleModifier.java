// Stand-in for the game engine (not the real engine): changes a particle over its life (nothing is simulated).
package com.kk.entity.particle.modifier;

import com.kk.entity.particle.initializer.IParticleInitializer;

public interface IParticleModifier<T> extends IParticleInitializer<T> {
}
