/*
 * Builds up to two point-emitted particle systems from the same region, attaches each to a layer
 * as soon as it is created, and switches their spawning on or off together. The two systems differ
 * only in rate, motion, scale and lifetime settings. Each init method stores its system in its own
 * field so setEnabled can reach it.
 */
package com.rallavia.seastar.control;

import com.kk.entity.layer.Layer;
import com.kk.entity.particle.SpriteParticleSystem;
import com.kk.entity.particle.emitter.PointParticleEmitter;
import com.kk.entity.particle.initializer.AccelerationParticleInitializer;
import com.kk.entity.particle.initializer.VelocityParticleInitializer;
import com.kk.entity.particle.modifier.ExpireParticleInitializer;
import com.kk.entity.particle.modifier.ScaleParticleModifier;
import com.kk.res.RegionRes;

public class ParticleMenu {
	/**
	 * Null until initParticle1 runs. Calling that method again replaces the reference, and the
	 * earlier system stays attached to its layer but is no longer switched by setEnabled.
	 */
	private SpriteParticleSystem particleSystem1;
	private SpriteParticleSystem particleSystem2;

	public void initParticle1(float pX, float pY, Layer layer) {
		// 粒子系统
		PointParticleEmitter particleEmitter = new PointParticleEmitter(pX, pY);
		particleSystem1 = new SpriteParticleSystem(particleEmitter, 5f, 10f, 15,
				RegionRes.getRegion("common_paopao_particle"), layer.getVertexBufferObjectManager());
		particleSystem1.addParticleInitializer(new VelocityParticleInitializer<>(-50, 50, -150, -80));
		particleSystem1.addParticleInitializer(new AccelerationParticleInitializer<>(-10, 5, -100, -55));
		particleSystem1.addParticleModifier(new ScaleParticleModifier<>(0.8f, 3.0f, 0.2f, 1.0f));
		particleSystem1.addParticleInitializer(new ExpireParticleInitializer<>(1.5f, 10));
		layer.attachChild(particleSystem1);
	}

	public void initParticle2(float pX, float pY, Layer layer) {
		// 粒子系统
		PointParticleEmitter particleEmitter = new PointParticleEmitter(pX, pY);
		particleSystem2 = new SpriteParticleSystem(particleEmitter, 2f, 10f, 15,
				RegionRes.getRegion("common_paopao_particle"), layer.getVertexBufferObjectManager());
		particleSystem2.addParticleInitializer(new VelocityParticleInitializer<>(-10, 10, -80, -40));
		particleSystem2.addParticleInitializer(new AccelerationParticleInitializer<>(-5, 5, -200, -170));
		particleSystem2.addParticleModifier(new ScaleParticleModifier<>(0.8f, 1.5f, 0.2f, 0.8f));
		particleSystem2.addParticleInitializer(new ExpireParticleInitializer<>(2, 5));
		layer.attachChild(particleSystem2);
	}

	/**
	 * Each system is checked for null, so calling this before an init method simply skips the
	 * system that has not been created.
	 */
	public void setEnabled(boolean enabled) {
		if (particleSystem1 != null) {
			particleSystem1.setParticlesSpawnEnabled(enabled);
		}
		if (particleSystem2 != null) {
			particleSystem2.setParticlesSpawnEnabled(enabled);
		}
	}
}
