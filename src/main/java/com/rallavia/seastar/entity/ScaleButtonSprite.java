/*
 * Button sprite that signals presses by scaling instead of through its own state handling. Its
 * constructors only forward to AnimatedButtonSprite, covering textures given as separate normal,
 * pressed and disabled regions, a single tiled region, or a region name, each with or without a
 * click listener. changeState records the new state and sets scale 1 for NORMAL and 0.9 for
 * PRESSED.
 */
package com.rallavia.seastar.entity;

import com.kk.entity.sprite.ButtonSprite;
import com.kk.opengl.texture.region.ITextureRegion;
import com.kk.opengl.texture.region.ITiledTextureRegion;
import com.kk.opengl.vbo.VertexBufferObjectManager;

public class ScaleButtonSprite extends AnimatedButtonSprite {

	public ScaleButtonSprite(float pX, float pY,
			ITextureRegion pNormalTextureRegion,
			ITextureRegion pPressedTextureRegion,
			ITextureRegion pDisabledTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager,
			ButtonSprite.OnClickListener pOnClickListener) {
		super(pX, pY, pNormalTextureRegion, pPressedTextureRegion,
				pDisabledTextureRegion, pVertexBufferObjectManager,
				pOnClickListener);
	}

	public ScaleButtonSprite(float pX, float pY,
			ITextureRegion pNormalTextureRegion,
			ITextureRegion pPressedTextureRegion,
			ITextureRegion pDisabledTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pNormalTextureRegion, pPressedTextureRegion,
				pDisabledTextureRegion, pVertexBufferObjectManager);
	}

	public ScaleButtonSprite(float pX, float pY,
			ITextureRegion pNormalTextureRegion,
			ITextureRegion pPressedTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager,
			ButtonSprite.OnClickListener pOnClickListener) {
		super(pX, pY, pNormalTextureRegion, pPressedTextureRegion,
				pVertexBufferObjectManager, pOnClickListener);
	}

	public ScaleButtonSprite(float pX, float pY,
			ITextureRegion pNormalTextureRegion,
			ITextureRegion pPressedTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pNormalTextureRegion, pPressedTextureRegion,
				pVertexBufferObjectManager);
	}

	public ScaleButtonSprite(float pX, float pY,
			ITextureRegion pNormalTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager,
			ButtonSprite.OnClickListener pOnClickListener) {
		super(pX, pY, pNormalTextureRegion, pVertexBufferObjectManager,
				pOnClickListener);
	}

	public ScaleButtonSprite(float pX, float pY,
			ITextureRegion pNormalTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pNormalTextureRegion, pVertexBufferObjectManager);
	}

	public ScaleButtonSprite(float pX, float pY,
			ITiledTextureRegion pTiledTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager,
			ButtonSprite.OnClickListener pOnClickListener) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager,
				pOnClickListener);
	}

	public ScaleButtonSprite(float pX, float pY,
			ITiledTextureRegion pTiledTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
	}

	/**
	 * This name-based form with a listener is the one PaopaoButtonGroup uses, passing itself as
	 * the listener.
	 */
	public ScaleButtonSprite(float pX, float pY, String pTextureRegionName,
			VertexBufferObjectManager pVertexBufferObjectManager,
			ButtonSprite.OnClickListener pOnClickListener) {
		super(pX, pY, pTextureRegionName, pVertexBufferObjectManager,
				pOnClickListener);
	}

	public ScaleButtonSprite(float pX, float pY, String pTextureRegionName,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegionName, pVertexBufferObjectManager);
	}

	/**
	 * Replaces the superclass version without calling it, so this method alone decides what a
	 * state change does to the sprite.
	 */
	@Override
	protected void changeState(final ButtonSprite.State pState) {
		// Repeating the current state changes nothing, so the scale is only set when the state
		// actually changes.
		if (pState != this.getState()) {
			this.setState(pState);

			// Pressed buttons shrink slightly instead of switching tiles
			if (pState == ButtonSprite.State.NORMAL) {
				setScale(1.f);
			} else if (pState == ButtonSprite.State.PRESSED) {
				// States other than NORMAL and PRESSED keep the current scale; a button disabled
				// while at 0.9 stays at 0.9 until it returns to NORMAL.
				setScale(0.90f);
			}

		}
	}

}
