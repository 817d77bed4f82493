// Stand-in for the game engine (not the real engine): a sprite that reports a click (down then up on it while enabled).
package com.kk.entity.sprite;

import android.view.MotionEvent;

import com.kk.input.touch.TouchEvent;
import com.kk.opengl.texture.region.ITextureRegion;
import com.kk.opengl.texture.region.ITiledTextureRegion;
import com.kk.opengl.texture.region.TiledTextureRegion;
import com.kk.opengl.vbo.VertexBufferObjectManager;
import com.kk.res.RegionRes;

/**
 * State tiles: NORMAL 0, PRESSED 1, DISABLED 2, shown when the region has that many tiles.
 * Separate normal/pressed/disabled regions become the tiles of one region.
 */
public class ButtonSprite extends AnimatedSprite {
	public enum State {
		NORMAL, PRESSED, DISABLED
	}

	private final OnClickListener mOnClickListener;
	private State mState = State.NORMAL;
	private boolean mEnabled = true;
	private boolean mPressed;

	public ButtonSprite(float pX, float pY, ITextureRegion pNormalTextureRegion, ITextureRegion pPressedTextureRegion,
			ITextureRegion pDisabledTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager,
			OnClickListener pOnClickListener) {
		this(pX, pY, join(pNormalTextureRegion, pPressedTextureRegion, pDisabledTextureRegion), pVertexBufferObjectManager,
				pOnClickListener);
	}

	public ButtonSprite(float pX, float pY, ITextureRegion pNormalTextureRegion, ITextureRegion pPressedTextureRegion,
			ITextureRegion pDisabledTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		this(pX, pY, pNormalTextureRegion, pPressedTextureRegion, pDisabledTextureRegion, pVertexBufferObjectManager, null);
	}

	public ButtonSprite(float pX, float pY, ITextureRegion pNormalTextureRegion, ITextureRegion pPressedTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager, OnClickListener pOnClickListener) {
		this(pX, pY, join(pNormalTextureRegion, pPressedTextureRegion), pVertexBufferObjectManager, pOnClickListener);
	}

	public ButtonSprite(float pX, float pY, ITextureRegion pNormalTextureRegion, ITextureRegion pPressedTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		this(pX, pY, pNormalTextureRegion, pPressedTextureRegion, pVertexBufferObjectManager, null);
	}

	public ButtonSprite(float pX, float pY, ITextureRegion pNormalTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager, OnClickListener pOnClickListener) {
		this(pX, pY, join(pNormalTextureRegion), pVertexBufferObjectManager, pOnClickListener);
	}

	public ButtonSprite(float pX, float pY, ITextureRegion pNormalTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		this(pX, pY, pNormalTextureRegion, pVertexBufferObjectManager, (OnClickListener) null);
	}

	public ButtonSprite(float pX, float pY, ITiledTextureRegion pTiledTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager, OnClickListener pOnClickListener) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
		mOnClickListener = pOnClickListener;
		setIgnoreTouch(false);
	}

	public ButtonSprite(float pX, float pY, ITiledTextureRegion pTiledTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		this(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager, (OnClickListener) null);
	}

	public ButtonSprite(float pX, float pY, String pTextureRegionName,
			VertexBufferObjectManager pVertexBufferObjectManager, OnClickListener pOnClickListener) {
		this(pX, pY, RegionRes.getRegion(pTextureRegionName), pVertexBufferObjectManager, pOnClickListener);
	}

	public ButtonSprite(float pX, float pY, String pTextureRegionName,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		this(pX, pY, pTextureRegionName, pVertexBufferObjectManager, null);
	}

	/** One tile per given region, each the size of the first region's tile. */
	private static ITiledTextureRegion join(ITextureRegion... pRegions) {
		ITextureRegion first = pRegions[0];
		float w = first instanceof ITiledTextureRegion ? ((ITiledTextureRegion) first).getTileWidth() : first.getWidth();
		float h = first instanceof ITiledTextureRegion ? ((ITiledTextureRegion) first).getTileHeight() : first.getHeight();
		return new TiledTextureRegion(String.valueOf(first), w * pRegions.length, h, pRegions.length, 1);
	}

	public State getState() {
		return mState;
	}

	public void setState(State pState) {
		mState = pState;
	}

	/** Sets the state and, if the region has a tile for it, shows that tile. */
	protected void changeState(State pState) {
		if (pState == mState) {
			return;
		}
		mState = pState;
		if (pState.ordinal() < getTileCount()) {
			setCurrentTileIndex(pState.ordinal());
		}
	}

	public void setEnabled(boolean pEnabled) {
		mEnabled = pEnabled;
		if (!pEnabled) {
			mPressed = false;
			changeState(State.DISABLED);
		} else if (mState == State.DISABLED) {
			changeState(State.NORMAL);
		}
	}

	/** Down presses; the matching up lets go and, if it is on the button, clicks. */
	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if (!mEnabled) {
			return true;
		}
		if (pSceneTouchEvent.isActionDown()) {
			mPressed = true;
			changeState(State.PRESSED);
		} else if (mPressed && pSceneTouchEvent.getAction() != MotionEvent.ACTION_MOVE) { // up or cancel
			mPressed = false;
			changeState(State.NORMAL);
			if (pSceneTouchEvent.isActionUp() && contains(pTouchAreaLocalX, pTouchAreaLocalY) && mOnClickListener != null) {
				mOnClickListener.onClick(this, pTouchAreaLocalX, pTouchAreaLocalY);
			}
		}
		return true;
	}

	public interface OnClickListener {
		void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY);
	}
}
