// Stand-in for the game engine (not the real engine): the activity that runs scenes, frames, touch and keys.
package com.kk.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.kk.content.SceneBundle;
import com.kk.engine.camera.Camera;
import com.kk.engine.options.PixelPerfectEngineOptions;
import com.kk.entity.scene.Scene;
import com.kk.input.touch.TouchEvent;
import com.kk.res.MusicRes;
import com.kk.res.SoundRes;

import java.util.ArrayList;

/**
 * onCreate builds the camera (desired width; height from the screen's aspect ratio), then calls
 * onLoadResources and onLoadComplete. Scenes live on a stack; only the top one gets frames
 * (every 16 ms on the main looper while resumed), touches and keys. Scene calls from other
 * threads are posted to the main thread in order.
 */
public abstract class GameActivity extends Activity {
	private static final long FRAME_MS = 16;
	private static volatile GameActivity sRunningActivity;

	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private final ArrayList<Scene> mScenes = new ArrayList<Scene>();
	private Camera mCamera;
	private boolean mRunning, mDestroyed;
	private long mLastFrameTime;

	private final Runnable mFrame = new Runnable() {
		@Override
		public void run() {
			if (!mRunning) {
				return;
			}
			mHandler.postDelayed(this, FRAME_MS);
			long now = SystemClock.uptimeMillis();
			float seconds = (now - mLastFrameTime) / 1000f;
			mLastFrameTime = now;
			Scene top = getTopScene();
			if (top != null && !top.isIgnoreUpdate()) {
				top.onUpdate(seconds);
			}
		}
	};

	/** The activity whose assets the resource classes read. */
	public static GameActivity getRunningActivity() {
		return sRunningActivity;
	}

	protected abstract PixelPerfectEngineOptions onCreatePixelPerfectEngineOptions();

	protected abstract void onLoadResources();

	protected abstract void onLoadComplete();

	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		sRunningActivity = this;
		MusicRes.releaseAll();
		SoundRes.releaseAll();
		PixelPerfectEngineOptions options = onCreatePixelPerfectEngineOptions();
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		float width = options.getDesiredSize();
		float height = width * metrics.heightPixels / metrics.widthPixels; // PixelPerfectMode.CHANGE_HEIGHT
		try {
			mCamera = options.getCameraClass().getConstructor(float.class, float.class, float.class, float.class)
					.newInstance(0f, 0f, width, height);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("Cannot create camera " + options.getCameraClass(), e);
		}
		onLoadResources();
		onLoadComplete();
	}

	@Override
	protected void onResume() {
		super.onResume();
		mRunning = true;
		mLastFrameTime = SystemClock.uptimeMillis();
		mHandler.removeCallbacks(mFrame);
		mHandler.postDelayed(mFrame, FRAME_MS);
	}

	@Override
	protected void onPause() {
		super.onPause();
		mRunning = false;
		mHandler.removeCallbacks(mFrame);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mDestroyed = true;
		mRunning = false;
		mHandler.removeCallbacks(mFrame);
		ArrayList<Scene> scenes = new ArrayList<Scene>(mScenes);
		mScenes.clear();
		for (int i = scenes.size() - 1; i >= 0; i--) {
			scenes.get(i).onSceneDestroy();
		}
		if (sRunningActivity == this) {
			sRunningActivity = null;
		}
	}

	// ---- scenes ----

	public Scene getTopScene() {
		return mScenes.isEmpty() ? null : mScenes.get(mScenes.size() - 1);
	}

	public void startScene(Class<? extends Scene> pSceneClass) {
		startScene(pSceneClass, null);
	}

	/** Creates the scene, calls onSceneCreate then onSceneResume, and pauses the one below. */
	public void startScene(final Class<? extends Scene> pSceneClass, final SceneBundle pBundle) {
		if (Looper.myLooper() != Looper.getMainLooper()) {
			mHandler.post(new Runnable() {
				@Override
				public void run() {
					startScene(pSceneClass, pBundle);
				}
			});
			return;
		}
		if (mDestroyed) {
			return;
		}
		Scene scene;
		try {
			scene = pSceneClass.getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("Cannot create scene " + pSceneClass, e);
		}
		scene.attachActivity(this, mCamera);
		Scene below = getTopScene();
		mScenes.add(scene);
		scene.onSceneCreate(pBundle);
		scene.onSceneResume();
		if (below != null) {
			below.onScenePause();
		}
	}

	/**
	 * Removes the scene and destroys it. If it was on top it is paused first and the scene below
	 * is resumed; a scene lower down just leaves the stack.
	 */
	public void finishScene(final Scene pScene) {
		if (Looper.myLooper() != Looper.getMainLooper()) {
			mHandler.post(new Runnable() {
				@Override
				public void run() {
					finishScene(pScene);
				}
			});
			return;
		}
		int index = mScenes.indexOf(pScene);
		if (index < 0) {
			return;
		}
		boolean wasTop = index == mScenes.size() - 1;
		mScenes.remove(index);
		if (wasTop) {
			pScene.onScenePause();
		}
		pScene.onSceneDestroy();
		Scene top = getTopScene();
		if (wasTop && top != null) {
			top.onSceneResume();
		}
	}

	// ---- input ----

	/** Touches go straight to the engine (there is no view hierarchy). */
	@Override
	public boolean dispatchTouchEvent(MotionEvent pEvent) {
		return onTouchEvent(pEvent);
	}

	/** Screen pixels to camera coordinates, then to the top scene. */
	@Override
	public boolean onTouchEvent(MotionEvent pEvent) {
		Scene top = getTopScene();
		if (top != null && mCamera != null) {
			DisplayMetrics metrics = getResources().getDisplayMetrics();
			float x = pEvent.getX() * mCamera.getWidth() / metrics.widthPixels;
			float y = pEvent.getY() * mCamera.getHeight() / metrics.heightPixels;
			if (top.onSceneTouchEvent(new TouchEvent(pEvent.getActionMasked(), x, y))) {
				return true;
			}
		}
		return super.onTouchEvent(pEvent);
	}

	@Override
	public boolean onKeyDown(int pKeyCode, KeyEvent pEvent) {
		Scene top = getTopScene();
		if (top != null && top.onKeyDown(pKeyCode, pEvent)) {
			return true;
		}
		return super.onKeyDown(pKeyCode, pEvent);
	}

	@Override
	public boolean onKeyUp(int pKeyCode, KeyEvent pEvent) {
		Scene top = getTopScene();
		if (top != null && top.onKeyUp(pKeyCode, pEvent)) {
			return true;
		}
		return super.onKeyUp(pKeyCode, pEvent);
	}
}
