// Stand-in for the game engine (not the real engine): a sprite showing one tile of a tiled region, with frame animation.
package com.kk.entity.sprite;

import com.kk.entity.Entity;
import com.kk.opengl.texture.region.ITiledTextureRegion;
import com.kk.opengl.vbo.VertexBufferObjectManager;
import com.kk.res.RegionRes;

/**
 * Size is one tile of the region unless given. animate(...) plays every tile in order; a
 * one-shot animation ends after tileCount * frame time. The animation runs in frame updates and
 * onAnimationStarted fires on the first one.
 */
public class AnimatedSprite extends Entity {
	private static final int LOOP_CONTINUOUSLY = -1;

	private final ITiledTextureRegion mRegion;
	private int mCurrentTileIndex;

	private boolean mAnimationRunning, mAnimationStartedFired;
	private long mFrameDurationMs;
	private boolean mLoop;
	private double mAnimationElapsedMs;
	private int mLoopsReported;
	private IAnimationListener mAnimationListener;
	private int mAnimationId;

	public AnimatedSprite(float pX, float pY, String pTextureRegionName, VertexBufferObjectManager pVertexBufferObjectManager) {
		this(pX, pY, RegionRes.getRegion(pTextureRegionName), pVertexBufferObjectManager);
	}

	public AnimatedSprite(float pX, float pY, float pWidth, float pHeight, String pTextureRegionName,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		this(pX, pY, pWidth, pHeight, RegionRes.getRegion(pTextureRegionName), pVertexBufferObjectManager);
	}

	protected AnimatedSprite(float pX, float pY, ITiledTextureRegion pRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		this(pX, pY, pRegion.getTileWidth(), pRegion.getTileHeight(), pRegion, pVertexBufferObjectManager);
	}

	private AnimatedSprite(float pX, float pY, float pWidth, float pHeight, ITiledTextureRegion pRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight, pVertexBufferObjectManager);
		mRegion = pRegion;
	}

	public int getTileCount() {
		return mRegion.getTileCount();
	}

	public int getCurrentTileIndex() {
		return mCurrentTileIndex;
	}

	public void setCurrentTileIndex(int pTileIndex) {
		if (pTileIndex < 0 || pTileIndex >= getTileCount()) {
			throw new IllegalArgumentException("Tile " + pTileIndex + " outside region '" + mRegion + "' ("
					+ getTileCount() + " tiles)");
		}
		mCurrentTileIndex = pTileIndex;
	}

	/** Nothing is drawn, so the flip is not kept. */
	public void setFlippedHorizontal(boolean pFlippedHorizontal) {
	}

	// ---- animation ----

	/** Loops endlessly. */
	public void animate(long pFrameDurationEach) {
		animate(pFrameDurationEach, true, null);
	}

	public void animate(long pFrameDurationEach, boolean pLoop) {
		animate(pFrameDurationEach, pLoop, null);
	}

	public void animate(long pFrameDurationEach, boolean pLoop, IAnimationListener pAnimationListener) {
		mAnimationId++;
		mFrameDurationMs = Math.max(1, pFrameDurationEach);
		mLoop = pLoop;
		mAnimationListener = pAnimationListener;
		mAnimationElapsedMs = 0;
		mLoopsReported = 0;
		mAnimationStartedFired = false;
		mAnimationRunning = true;
		mCurrentTileIndex = 0;
	}

	public void stopAnimation() {
		mAnimationId++;
		mAnimationRunning = false;
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		updateHandlersAndModifiers(pSecondsElapsed);
		if (mAnimationRunning) {
			updateAnimation(pSecondsElapsed);
		}
		updateChildren(pSecondsElapsed);
	}

	private void updateAnimation(float pSecondsElapsed) {
		final int id = mAnimationId;
		final IAnimationListener listener = mAnimationListener;
		final int initialLoops = mLoop ? LOOP_CONTINUOUSLY : 0;
		if (!mAnimationStartedFired) {
			mAnimationStartedFired = true;
			if (listener != null) {
				listener.onAnimationStarted(this, initialLoops);
				if (id != mAnimationId) {
					return;
				}
			}
		}
		final int tiles = getTileCount();
		final double loopMs = (double) mFrameDurationMs * tiles;
		mAnimationElapsedMs += pSecondsElapsed * 1000.0;
		if (!mLoop && mAnimationElapsedMs >= loopMs) {
			mAnimationRunning = false;
			changeFrame(tiles - 1, listener);
			if (listener != null && id == mAnimationId) {
				listener.onAnimationLoopFinished(this, 0, initialLoops);
				if (id == mAnimationId) {
					listener.onAnimationFinished(this);
				}
			}
			return;
		}
		while (mLoop && mAnimationElapsedMs >= loopMs * (mLoopsReported + 1)) {
			mLoopsReported++;
			if (listener != null) {
				listener.onAnimationLoopFinished(this, LOOP_CONTINUOUSLY, initialLoops);
				if (id != mAnimationId) {
					return;
				}
			}
		}
		changeFrame((int) ((mAnimationElapsedMs % loopMs) / mFrameDurationMs), listener);
	}

	private void changeFrame(int pNewIndex, IAnimationListener pListener) {
		int old = mCurrentTileIndex;
		if (pNewIndex != old) {
			mCurrentTileIndex = pNewIndex;
			if (pListener != null) {
				pListener.onAnimationFrameChanged(this, old, pNewIndex);
			}
		}
	}

	public interface IAnimationListener {
		void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount);

		void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex);

		void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount);

		void onAnimationFinished(AnimatedSprite pAnimatedSprite);
	}
}
