/*
 * Convenience subclass of ButtonSprite that loads its texture by region name; every constructor
 * passes its arguments straight to the superclass, optionally attaching a click listener.
 */
package com.rallavia.seastar.entity;

import com.kk.entity.sprite.ButtonSprite;
import com.kk.opengl.vbo.VertexBufferObjectManager;

public class PackageButton extends ButtonSprite {

	public PackageButton(final float pX, final float pY,
			final String pTextureRegionName,
			final VertexBufferObjectManager pVertexBufferObjectManager,
			final OnClickListener pOnClickListener) {
		super(pX, pY, pTextureRegionName, pVertexBufferObjectManager, pOnClickListener);
	}
	
	public PackageButton(final float pX, final float pY,
			final String pTextureRegionName, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegionName, pVertexBufferObjectManager);
	}
	
	/**
	 * The forms without coordinates place the button at (0, 0), so callers position it afterwards.
	 */
	public PackageButton(final String pTextureRegionName, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(0, 0, pTextureRegionName, pVertexBufferObjectManager);
	}
	
	public PackageButton(final String pTextureRegionName, final VertexBufferObjectManager pVertexBufferObjectManager,
			final OnClickListener pOnClickListener) {
		super(0, 0, pTextureRegionName, pVertexBufferObjectManager, pOnClickListener);
	}

}
