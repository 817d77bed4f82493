// Stand-in for the game engine (not the real engine): an atlas region's whole size.
package com.kk.opengl.texture.region;

public interface ITextureRegion {
	float getWidth();

	float getHeight();
}
