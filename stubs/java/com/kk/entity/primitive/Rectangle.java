// Stand-in for the game engine (not the real engine): a plain coloured box.
package com.kk.entity.primitive;

import com.kk.entity.Entity;
import com.kk.opengl.vbo.VertexBufferObjectManager;

public class Rectangle extends Entity {
	public Rectangle(float pX, float pY, float pWidth, float pHeight, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight, pVertexBufferObjectManager);
	}
}
