// Stand-in for the game engine (not the real engine): a particle system entity; keeps its setup and spawn switch, simulates nothing.
package com.kk.entity.particle;

import com.kk.entity.Entity;
import com.kk.entity.particle.emitter.IParticleEmitter;
import com.kk.entity.particle.initializer.IParticleInitializer;
import com.kk.entity.particle.modifier.IParticleModifier;
import com.kk.opengl.texture.region.ITextureRegion;
import com.kk.opengl.vbo.VertexBufferObjectManager;

import java.util.ArrayList;

public class SpriteParticleSystem extends Entity {
	private final IParticleEmitter mEmitter;
	private final float mRateMinimum, mRateMaximum;
	private final int mParticlesMaximum;
	private final ITextureRegion mTextureRegion;
	private final ArrayList<IParticleInitializer<?>> mInitializers = new ArrayList<IParticleInitializer<?>>();
	private final ArrayList<IParticleModifier<?>> mModifiers = new ArrayList<IParticleModifier<?>>();
	private boolean mParticlesSpawnEnabled = true;

	public SpriteParticleSystem(IParticleEmitter pEmitter, float pRateMinimum, float pRateMaximum, int pParticlesMaximum,
			ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(0, 0, 0, 0, pVertexBufferObjectManager);
		mEmitter = pEmitter;
		mRateMinimum = pRateMinimum;
		mRateMaximum = pRateMaximum;
		mParticlesMaximum = pParticlesMaximum;
		mTextureRegion = pTextureRegion;
	}

	public void addParticleInitializer(IParticleInitializer<?> pInitializer) {
		mInitializers.add(pInitializer);
	}

	public void addParticleModifier(IParticleModifier<?> pModifier) {
		mModifiers.add(pModifier);
	}

	public void setParticlesSpawnEnabled(boolean pParticlesSpawnEnabled) {
		mParticlesSpawnEnabled = pParticlesSpawnEnabled;
	}

	public boolean isParticlesSpawnEnabled() {
		return mParticlesSpawnEnabled;
	}
}
