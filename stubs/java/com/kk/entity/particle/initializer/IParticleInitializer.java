// Stand-in for the game engine (not the real engine): sets up a new particle (nothing is simulated).
package com.kk.entity.particle.initializer;

public interface IParticleInitializer<T> {
}
