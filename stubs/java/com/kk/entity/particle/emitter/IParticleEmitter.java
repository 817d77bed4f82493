// Stand-in for the game engine (not the real engine): where a particle system would spawn particles.
package com.kk.entity.particle.emitter;

public interface IParticleEmitter {
}
