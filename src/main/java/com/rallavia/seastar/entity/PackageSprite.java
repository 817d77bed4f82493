/*
 * AnimatedSprite subclass built from a texture region name; its constructors only forward their
 * arguments to the superclass.
 */
package com.rallavia.seastar.entity;

import com.kk.entity.sprite.AnimatedSprite;
import com.kk.opengl.vbo.VertexBufferObjectManager;

public class PackageSprite extends AnimatedSprite {
	
	public PackageSprite(final float pX, final float pY,final float pWidth, final float pHeight,
			final String pTextureRegionName, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight, pTextureRegionName, pVertexBufferObjectManager);
	}
	
	public PackageSprite(final float pX, final float pY, final String pTextureRegionName,
			final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegionName, pVertexBufferObjectManager);
	}
	
	/**
	 * This form places the sprite at (0, 0) and gives it no explicit width or height.
	 */
	public PackageSprite(final String pTextureRegionName,
			final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(0, 0, pTextureRegionName, pVertexBufferObjectManager);
	}

}
