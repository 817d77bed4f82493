/*
 * Creates a particle system emitting from a circular outline at the given point. It attaches the
 * system to the supplied layer and returns both the emitter and the system in a Vo_Particle.
 */
package com.rallavia.seastar.control;

import com.kk.entity.layer.Layer;
import com.kk.entity.particle.SpriteParticleSystem;
import com.kk.entity.particle.emitter.CircleOutlineParticleEmitter;
import com.kk.entity.particle.initializer.AccelerationParticleInitializer;
import com.kk.entity.particle.initializer.VelocityParticleInitializer;
import com.kk.entity.particle.modifier.AlphaParticleModifier;
import com.kk.entity.particle.modifier.ExpireParticleInitializer;
import com.kk.entity.particle.modifier.ScaleParticleModifier;
import com.kk.res.RegionRes;
import com.rallavia.seastar.vo.Vo_Particle;

public class ParticleGame {

	public Vo_Particle initParticle(float pX, float pY, Layer layer) {
		Vo_Particle mVoParticle = new Vo_Particle();
		// 粒子系统
		CircleOutlineParticleEmitter particleEmitter = new CircleOutlineParticleEmitter(pX, pY, 80f, 20f);
		SpriteParticleSystem particleSystem = new SpriteParticleSystem(particleEmitter, 30f, 50f, 20,
				RegionRes.getRegion("common_paopao_particle"), layer.getVertexBufferObjectManager());
		particleSystem.addParticleInitializer(new VelocityParticleInitializer<>(-5, 5, -180, -100));
		particleSystem.addParticleInitializer(new AccelerationParticleInitializer<>(-10, 10, -200, -100));
		particleSystem.addParticleModifier(new ScaleParticleModifier<>(0.5f, 2.0f, 0.3f, 0.6f));
		particleSystem.addParticleModifier(new AlphaParticleModifier<>(0.0f, 0.5f, 0.0f, 1.0f));
		particleSystem.addParticleInitializer(new ExpireParticleInitializer<>(1.5f, 6));
		// Spawning starts off, so the system emits nothing until a caller enables it through the
		// returned Vo_Particle. The emitter is returned as well so the caller can reach it later.
		particleSystem.setParticlesSpawnEnabled(false);
		// Attaching here ties the system to the layer, and nothing in this class detaches it, so
		// removal falls to whoever holds the returned object.
		layer.attachChild(particleSystem);
		mVoParticle.setCircleOutlineParticleEmitter(particleEmitter);
		mVoParticle.setParticleSystem(particleSystem);
		return mVoParticle;
	}

}
