// Stand-in for the game engine (not the real engine): root entity of one screen, kept on GameActivity's scene stack.
package com.kk.entity.scene;

import android.view.KeyEvent;

import com.kk.content.SceneBundle;
import com.kk.engine.camera.Camera;
import com.kk.entity.Entity;
import com.kk.entity.modifier.IEntityModifier;
import com.kk.input.touch.TouchEvent;
import com.kk.opengl.vbo.VertexBufferObjectManager;
import com.kk.ui.activity.GameActivity;

/**
 * Created by GameActivity with the no-arg constructor; sized to the camera before onSceneCreate.
 * setIgnoreTouch(true) on a scene blocks all touches to it; by default it passes them on.
 */
public class Scene extends Entity {
	private final VertexBufferObjectManager mSceneVertexBufferObjectManager = new VertexBufferObjectManager();
	private GameActivity mActivity;
	private boolean mIgnoreUpdate;
	private Entity mTouchDownTarget;
	private IEntityModifier mExitEntityModifier;

	public Scene() {
		super(0, 0, 0, 0, null);
		setIgnoreTouch(false);
	}

	/** Engine side: GameActivity hands the scene its activity and camera before onSceneCreate. */
	public void attachActivity(GameActivity pActivity, Camera pCamera) {
		mActivity = pActivity;
		setWidth(pCamera.getWidth());
		setHeight(pCamera.getHeight());
		resetScaleCenter();
	}

	@Override
	public Scene getScene() {
		return this;
	}

	@Override
	public GameActivity getActivity() {
		return mActivity;
	}

	@Override
	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return mSceneVertexBufferObjectManager;
	}

	public float getCameraWidth() {
		return getWidth();
	}

	public float getCameraHeight() {
		return getHeight();
	}

	// ---- lifecycle ----

	public void onSceneCreate(SceneBundle pBundle) {
	}

	public void onSceneResume() {
	}

	public void onScenePause() {
	}

	public void onSceneDestroy() {
	}

	public void startScene(Class<? extends Scene> pSceneClass) {
		mActivity.startScene(pSceneClass, null);
	}

	public void startScene(Class<? extends Scene> pSceneClass, SceneBundle pBundle) {
		mActivity.startScene(pSceneClass, pBundle);
	}

	public void finish() {
		mActivity.finishScene(this);
	}

	/** Transitions are not animated; only the exit modifier is kept, for getExitEntityModifier. */
	public void overridePendingTransition(IEntityModifier pEnterModifier, IEntityModifier pExitModifier) {
		mExitEntityModifier = pExitModifier;
	}

	public IEntityModifier getExitEntityModifier() {
		return mExitEntityModifier;
	}

	public void setIgnoreUpdate(boolean pIgnoreUpdate) {
		mIgnoreUpdate = pIgnoreUpdate;
	}

	public boolean isIgnoreUpdate() {
		return mIgnoreUpdate;
	}

	// ---- input ----

	public boolean onKeyDown(int pKeyCode, KeyEvent pEvent) {
		return false;
	}

	public boolean onKeyUp(int pKeyCode, KeyEvent pEvent) {
		return false;
	}

	/**
	 * Engine side: offers a touch in scene coordinates to the tree. The entity that took a DOWN
	 * also gets the matching UP/CANCEL when some other entity (or none) took it, so a pressed
	 * button can let go.
	 */
	public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
		if (isIgnoreTouch()) {
			return false;
		}
		Entity taker = dispatchTouchEvent(pSceneTouchEvent);
		int action = pSceneTouchEvent.getAction();
		if (pSceneTouchEvent.isActionDown()) {
			mTouchDownTarget = taker;
		} else if (pSceneTouchEvent.isActionUp() || action == android.view.MotionEvent.ACTION_CANCEL) {
			Entity downTarget = mTouchDownTarget;
			mTouchDownTarget = null;
			if (downTarget != null && downTarget != taker && downTarget.hasParent() && downTarget.getScene() == this) {
				float[] local = downTarget.convertSceneToLocalCoordinates(pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
				downTarget.onAreaTouched(pSceneTouchEvent, local[0], local[1]);
			}
		}
		return taker != null;
	}
}
