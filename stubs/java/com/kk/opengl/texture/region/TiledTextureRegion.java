// Stand-in for the game engine (not the real engine): a named region of width x height split into columns x rows tiles.
package com.kk.opengl.texture.region;

public class TiledTextureRegion implements ITiledTextureRegion {
	private final String mName;
	private final float mWidth, mHeight;
	private final int mColumns, mRows;

	public TiledTextureRegion(String pName, float pWidth, float pHeight, int pColumns, int pRows) {
		mName = pName;
		mWidth = pWidth;
		mHeight = pHeight;
		mColumns = Math.max(1, pColumns);
		mRows = Math.max(1, pRows);
	}

	@Override public float getWidth() { return mWidth; }
	@Override public float getHeight() { return mHeight; }
	@Override public int getTileCount() { return mColumns * mRows; }
	@Override public float getTileWidth() { return mWidth / mColumns; }
	@Override public float getTileHeight() { return mHeight / mRows; }

	@Override
	public String toString() {
		return mName;
	}
}
