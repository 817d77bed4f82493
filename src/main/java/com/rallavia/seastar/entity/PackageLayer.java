/*
 * Layer base that caches the vertex buffer object manager for subclasses building sprites.
 */
package com.rallavia.seastar.entity;

import com.kk.entity.layer.MatchLayer;
import com.kk.entity.scene.Scene;
import com.kk.opengl.vbo.VertexBufferObjectManager;
import com.rallavia.seastar.util.IConstant;

public class PackageLayer extends MatchLayer implements IConstant {

	public PackageLayer(Scene pScene) {
		super(pScene);
	}

	protected VertexBufferObjectManager pVertexBufferObjectManager = getVertexBufferObjectManager();
	
}
