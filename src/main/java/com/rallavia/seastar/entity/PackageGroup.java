/*
 * Base group for game widgets that keeps the vertex buffer object manager in a field, so
 * subclasses can create sprites without fetching it again.
 */
package com.rallavia.seastar.entity;

import com.kk.entity.group.EntityGroup;
import com.kk.entity.scene.Scene;
import com.kk.opengl.vbo.VertexBufferObjectManager;
import com.rallavia.seastar.util.IConstant;

public class PackageGroup extends EntityGroup implements IConstant {

	public PackageGroup(final float pX, final float pY, final float pWidth,
			final float pHeight, final Scene pScene) {
		super(pX, pY, pWidth, pHeight, pScene);
	}
	
	public PackageGroup(final float pWidth, final float pHeight, final Scene pScene) {
		this(0, 0, pWidth, pHeight, pScene);
	}
	
	public PackageGroup(final Scene pScene) {
		this(0, 0, 0, 0, pScene);
	}
	
	/**
	 * Field initializers run after the superclass constructor, so this value is set before any
	 * subclass constructor body runs, such as PaopaoButtonGroup.initView.
	 */
	protected VertexBufferObjectManager pVertexBufferObjectManager = getVertexBufferObjectManager();

}
