// Stand-in for the game engine (not the real engine): a camera; zoom is not modelled.
package com.kk.engine.camera;

public class ZoomCamera extends Camera {
	public ZoomCamera(float pX, float pY, float pWidth, float pHeight) {
		super(pX, pY, pWidth, pHeight);
	}
}
