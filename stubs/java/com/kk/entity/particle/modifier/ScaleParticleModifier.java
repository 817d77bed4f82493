// Stand-in for the game engine (not the real engine): scales a particle between two times of its life (values not kept: nothing is simulated).
package com.kk.entity.particle.modifier;

public class ScaleParticleModifier<T> implements IParticleModifier<T> {
	public ScaleParticleModifier(float pFromTime, float pToTime, float pFromScale, float pToScale) {
	}
}
