// Stand-in for the game engine (not the real engine): a region cut into a grid of equal tiles.
package com.kk.opengl.texture.region;

public interface ITiledTextureRegion extends ITextureRegion {
	int getTileCount();

	float getTileWidth();

	float getTileHeight();
}
