/*
 * Holds a circle-outline emitter and a sprite particle system as one pair and passes calls on to
 * them. setCenter, setRadius and reset go to the emitter, and the spawn switch goes to the
 * particle system. Both setters have to be called before any of these calls, since they use the
 * fields directly and throw a NullPointerException while a field is unset.
 */
package com.rallavia.seastar.vo;

import com.kk.entity.particle.SpriteParticleSystem;
import com.kk.entity.particle.emitter.CircleOutlineParticleEmitter;

public class Vo_Particle {
	// ===========================================================
	// Variable
	// ===========================================================
	private CircleOutlineParticleEmitter circleOutlineParticleEmitter;
	private SpriteParticleSystem particleSystem;

	// ===========================================================
	// Functions
	// ===========================================================
	public CircleOutlineParticleEmitter getCircleOutlineParticleEmitter() {
		return this.circleOutlineParticleEmitter;
	}

	public void setCircleOutlineParticleEmitter(
			CircleOutlineParticleEmitter pCircleOutlineParticleEmitter) {
		this.circleOutlineParticleEmitter = pCircleOutlineParticleEmitter;
	}

	public SpriteParticleSystem getParticleSystem() {
		return this.particleSystem;
	}

	public void setParticleSystem(SpriteParticleSystem pParticleSystem) {
		this.particleSystem = pParticleSystem;
	}

	public void setCenter(float pCenterX, float pCenterY) {
		this.circleOutlineParticleEmitter.setCenter(pCenterX, pCenterY);
	}

	public void setRadius(float pRadius) {
		this.circleOutlineParticleEmitter.setRadius(pRadius);
	}

	/**
	 * Passes separate X and Y radii to the emitter, where the one-argument form gives one radius.
	 */
	public void setRadius(float pRadiusX, float pRadiusY) {
		this.circleOutlineParticleEmitter.setRadius(pRadiusX, pRadiusY);
	}

	public void reset() {
		this.circleOutlineParticleEmitter.reset();
	}

	/**
	 * Acts only on the particle system; the emitter's center and radius stay as they are.
	 */
	public void setParticlesSpawnEnabled(boolean pParticlesSpawnEnabled) {
		this.particleSystem.setParticlesSpawnEnabled(pParticlesSpawnEnabled);
	}

	public boolean isParticlesSpawnEnabled() {
		return this.particleSystem.isParticlesSpawnEnabled();
	}
}
