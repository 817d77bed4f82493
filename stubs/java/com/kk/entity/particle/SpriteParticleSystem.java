// Stand-in for the game engine (not the real engine): a particle system entity; keeps only its spawn switch, simulates nothing.
package com.kk.entity.particle;

import com.kk.entity.Entity;
import com.kk.entity.particle.emitter.IParticleEmitter;
import com.kk.entity.particle.initializer.IParticleInitializer;
import com.kk.entity.particle.modifier.IParticleModifier;
import com.kk.opengl.texture.region.ITextureRegion;
import com.kk.opengl.vbo.VertexBufferObjectManager;

public class SpriteParticleSystem extends Entity {
	private boolean mParticlesSpawnEnabled = true;

	public SpriteParticleSystem(IParticleEmitter pEmitter, float pRateMinimum, float pRateMaximum, int pParticlesMaximum,
			ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(0, 0, 0, 0, pVertexBufferObjectManager);
	}

	public void addParticleInitializer(IParticleInitializer<?> pInitializer) {
	}

	public void addParticleModifier(IParticleModifier<?> pModifier) {
	}

	public void setParticlesSpawnEnabled(boolean pParticlesSpawnEnabled) {
		mParticlesSpawnEnabled = pParticlesSpawnEnabled;
	}

	public boolean isParticlesSpawnEnabled() {
		return mParticlesSpawnEnabled;
	}
}
