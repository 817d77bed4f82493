/*
 * Adds no state or behaviour of its own to ButtonSprite: each of its ten constructors passes its
 * arguments in the same order to the ButtonSprite constructor with the same parameter list, so
 * position, textures, touch handling and click listener all come from ButtonSprite.
 * ScaleButtonSprite extends it and can be built with any of these argument forms. The constructors
 * come in pairs, one with a click listener and one without, over four ways of giving the textures.
 */
package com.rallavia.seastar.entity;

import com.kk.entity.sprite.ButtonSprite;
import com.kk.opengl.texture.region.ITextureRegion;
import com.kk.opengl.texture.region.ITiledTextureRegion;
import com.kk.opengl.vbo.VertexBufferObjectManager;

/**
 * ButtonSprite base of ScaleButtonSprite. Every constructor forwards to ButtonSprite.
 */
public class AnimatedButtonSprite extends ButtonSprite {

	/**
	 * Separate normal, pressed and disabled regions, with a click listener.
	 */
	public AnimatedButtonSprite(float pX, float pY, ITextureRegion pNormalTextureRegion,
			ITextureRegion pPressedTextureRegion, ITextureRegion pDisabledTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager, ButtonSprite.OnClickListener pOnClickListener) {
		super(pX, pY, pNormalTextureRegion, pPressedTextureRegion, pDisabledTextureRegion,
				pVertexBufferObjectManager, pOnClickListener);
	}

	/**
	 * The same three regions with no click listener.
	 */
	public AnimatedButtonSprite(float pX, float pY, ITextureRegion pNormalTextureRegion,
			ITextureRegion pPressedTextureRegion, ITextureRegion pDisabledTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pNormalTextureRegion, pPressedTextureRegion, pDisabledTextureRegion,
				pVertexBufferObjectManager);
	}

	/**
	 * Normal and pressed regions only; no disabled region is passed on.
	 */
	public AnimatedButtonSprite(float pX, float pY, ITextureRegion pNormalTextureRegion,
			ITextureRegion pPressedTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager,
			ButtonSprite.OnClickListener pOnClickListener) {
		super(pX, pY, pNormalTextureRegion, pPressedTextureRegion, pVertexBufferObjectManager, pOnClickListener);
	}

	/**
	 * Normal and pressed regions, with no click listener.
	 */
	public AnimatedButtonSprite(float pX, float pY, ITextureRegion pNormalTextureRegion,
			ITextureRegion pPressedTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pNormalTextureRegion, pPressedTextureRegion, pVertexBufferObjectManager);
	}

	/**
	 * Only a normal region is given, with a click listener.
	 */
	public AnimatedButtonSprite(float pX, float pY, ITextureRegion pNormalTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager, ButtonSprite.OnClickListener pOnClickListener) {
		super(pX, pY, pNormalTextureRegion, pVertexBufferObjectManager, pOnClickListener);
	}

	/**
	 * Only a normal region, with no click listener.
	 */
	public AnimatedButtonSprite(float pX, float pY, ITextureRegion pNormalTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pNormalTextureRegion, pVertexBufferObjectManager);
	}

	/**
	 * One tiled region in place of separate regions, with a click listener.
	 */
	public AnimatedButtonSprite(float pX, float pY, ITiledTextureRegion pTiledTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager, ButtonSprite.OnClickListener pOnClickListener) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager, pOnClickListener);
	}

	/**
	 * One tiled region, with no click listener.
	 */
	public AnimatedButtonSprite(float pX, float pY, ITiledTextureRegion pTiledTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
	}

	/**
	 * The region is named by a string instead of being passed as an object.
	 */
	public AnimatedButtonSprite(float pX, float pY, String pTextureRegionName,
			VertexBufferObjectManager pVertexBufferObjectManager, ButtonSprite.OnClickListener pOnClickListener) {
		super(pX, pY, pTextureRegionName, pVertexBufferObjectManager, pOnClickListener);
	}

	/**
	 * A region named by string, with no click listener.
	 */
	public AnimatedButtonSprite(float pX, float pY, String pTextureRegionName,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegionName, pVertexBufferObjectManager);
	}
}
