// Stand-in for the game engine (not the real engine): options GameActivity reads to build its camera.
package com.kk.engine.options;

import android.app.Activity;

import com.kk.engine.camera.Camera;

public class PixelPerfectEngineOptions {
	private final Class<? extends Camera> mCameraClass;
	private float mDesiredSize;

	public PixelPerfectEngineOptions(Activity pActivity, Class<? extends Camera> pCameraClass) {
		mCameraClass = pCameraClass;
	}

	public Class<? extends Camera> getCameraClass() { return mCameraClass; }
	public float getDesiredSize() { return mDesiredSize; }
	public void setDesiredSize(float pDesiredSize) { mDesiredSize = pDesiredSize; }
	/** GameActivity always follows CHANGE_HEIGHT and a portrait screen, so these two are not kept. */
	public void setPixelPerfectMode(PixelPerfectMode pMode) { }
	public void setScreenOrientation(ScreenOrientation pOrientation) { }
}
