// Stand-in for the game engine (not the real engine): fades a particle between two times of its life (values not kept: nothing is simulated).
package com.kk.entity.particle.modifier;

public class AlphaParticleModifier<T> implements IParticleModifier<T> {
	public AlphaParticleModifier(float pFromTime, float pToTime, float pFromAlpha, float pToAlpha) {
	}
}
