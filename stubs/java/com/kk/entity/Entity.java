// Stand-in for the game engine (not the real engine): base entity: tree, box, transform, handlers, modifiers, touch.
package com.kk.entity;

import com.kk.engine.handler.IUpdateHandler;
import com.kk.entity.modifier.IEntityModifier;
import com.kk.entity.scene.Scene;
import com.kk.input.touch.TouchEvent;
import com.kk.opengl.vbo.VertexBufferObjectManager;
import com.kk.ui.activity.GameActivity;
import com.kk.util.color.Color;

import java.util.ArrayList;

/**
 * Positions are relative to the parent. Scale works around a centre that defaults to the middle
 * of the size given at construction; resetScaleCenter recomputes it. Nothing is drawn, so
 * rotation, alpha and colour are not kept. Box helpers (getRightX, setCentrePosition ...) use the unscaled size. Callbacks may attach,
 * detach, register and unregister anything: every loop walks a copy.
 */
public class Entity implements IEntity {
	private float mX, mY, mWidth, mHeight;
	private float mScaleX = 1, mScaleY = 1, mScaleCenterX, mScaleCenterY;
	private boolean mVisible = true;
	private boolean mIgnoreTouch = true;
	/** The real parent; subclasses may override getParent(), so the engine uses this field. */
	private Entity mParentEntity;
	private final ArrayList<Entity> mChildren = new ArrayList<Entity>();
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	private final ArrayList<IEntityModifier> mEntityModifiers = new ArrayList<IEntityModifier>();
	private final VertexBufferObjectManager mVertexBufferObjectManager;

	public Entity(float pX, float pY, float pWidth, float pHeight, VertexBufferObjectManager pVertexBufferObjectManager) {
		mX = pX;
		mY = pY;
		mWidth = pWidth;
		mHeight = pHeight;
		mVertexBufferObjectManager = pVertexBufferObjectManager;
		resetScaleCenter();
	}

	// ---- scene, activity ----

	public Scene getScene() {
		return mParentEntity != null ? mParentEntity.getScene() : null;
	}

	public GameActivity getActivity() {
		Scene scene = getScene();
		return scene != null ? scene.getActivity() : null;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		if (mVertexBufferObjectManager != null) {
			return mVertexBufferObjectManager;
		}
		Scene scene = getScene();
		return scene != null ? scene.getVertexBufferObjectManager() : null;
	}

	// ---- position and size ----

	@Override public float getX() { return mX; }
	@Override public float getY() { return mY; }
	@Override public void setX(float pX) { mX = pX; }
	@Override public void setY(float pY) { mY = pY; }

	@Override
	public void setPosition(float pX, float pY) {
		mX = pX;
		mY = pY;
	}

	public void setPosition(IEntity pOtherEntity) {
		setPosition(pOtherEntity.getX(), pOtherEntity.getY());
	}

	public float getWidth() { return mWidth; }
	public float getHeight() { return mHeight; }
	public void setWidth(float pWidth) { mWidth = pWidth; }
	public void setHeight(float pHeight) { mHeight = pHeight; }
	public float getWidthHalf() { return mWidth * 0.5f; }
	public float getHeightHalf() { return mHeight * 0.5f; }
	public float getWidthScaled() { return mWidth * mScaleX; }

	public float getRightX() { return mX + mWidth; }
	public float getBottomY() { return mY + mHeight; }
	public float getCentreX() { return mX + mWidth * 0.5f; }
	public float getCentreY() { return mY + mHeight * 0.5f; }
	public void setRightPositionX(float pRightX) { mX = pRightX - mWidth; }
	public void setBottomPositionY(float pBottomY) { mY = pBottomY - mHeight; }
	public void setCentrePositionX(float pCentreX) { mX = pCentreX - mWidth * 0.5f; }
	public void setCentrePositionY(float pCentreY) { mY = pCentreY - mHeight * 0.5f; }

	public void setCentrePosition(float pCentreX, float pCentreY) {
		setCentrePositionX(pCentreX);
		setCentrePositionY(pCentreY);
	}

	/** Size becomes the box from (0, 0) to the furthest right and bottom edges of the children. */
	public void setWrapSize() {
		float right = 0, bottom = 0;
		for (Entity child : mChildren) {
			right = Math.max(right, child.getRightX());
			bottom = Math.max(bottom, child.getBottomY());
		}
		mWidth = right;
		mHeight = bottom;
	}

	// ---- scale, rotation, colour, visibility ----

	public void setScale(float pScale) {
		setScale(pScale, pScale);
	}

	@Override
	public void setScale(float pScaleX, float pScaleY) {
		mScaleX = pScaleX;
		mScaleY = pScaleY;
	}


	public void resetScaleCenter() {
		mScaleCenterX = mWidth * 0.5f;
		mScaleCenterY = mHeight * 0.5f;
	}

	public void resetRotationCenter() {
	}

	@Override public void setRotation(float pRotation) { }
	@Override public void setAlpha(float pAlpha) { }

	public void setColor(float pRed, float pGreen, float pBlue) {
	}

	public void setColor(Color pColor) {
	}

	public void setVisible(boolean pVisible) { mVisible = pVisible; }
	public boolean isVisible() { return mVisible; }

	// ---- tree ----

	public IEntity getParent() {
		return mParentEntity;
	}

	/** Whether this entity is really attached (not what an overridden getParent() says). */
	public boolean hasParent() {
		return mParentEntity != null;
	}

	public void attachChild(IEntity pEntity) {
		Entity child = (Entity) pEntity;
		if (child.mParentEntity != null) {
			throw new IllegalStateException("Entity already has a parent: " + child);
		}
		mChildren.add(child);
		child.mParentEntity = this;
		child.onAttached();
	}

	public boolean detachChild(IEntity pEntity) {
		Entity child = (Entity) pEntity;
		if (child == null || child.mParentEntity != this || !mChildren.remove(child)) {
			return false;
		}
		child.mParentEntity = null;
		child.onDetached();
		return true;
	}

	public boolean detachSelf() {
		return mParentEntity != null && mParentEntity.detachChild(this);
	}

	public void detachChildren() {
		for (Entity child : new ArrayList<Entity>(mChildren)) {
			detachChild(child);
		}
	}

	public int getChildCount() {
		return mChildren.size();
	}

	public IEntity getChildByIndex(int pIndex) {
		return mChildren.get(pIndex);
	}

	/** Called after this entity was attached to a parent. */
	public void onAttached() {
	}

	/** Called after this entity was detached from its parent. */
	public void onDetached() {
	}

	/** Rewinds this entity's modifiers and update handlers. */
	public void reset() {
		for (IEntityModifier modifier : new ArrayList<IEntityModifier>(mEntityModifiers)) {
			modifier.reset();
		}
		for (IUpdateHandler handler : new ArrayList<IUpdateHandler>(mUpdateHandlers)) {
			handler.reset();
		}
	}

	// ---- update ----

	public void registerUpdateHandler(IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.add(pUpdateHandler);
	}

	public boolean unregisterUpdateHandler(IUpdateHandler pUpdateHandler) {
		return mUpdateHandlers.remove(pUpdateHandler);
	}

	@Override
	public void registerEntityModifier(IEntityModifier pEntityModifier) {
		mEntityModifiers.add(pEntityModifier);
	}

	public void clearEntityModifiers() {
		mEntityModifiers.clear();
	}

	/** One frame for this entity and its subtree. */
	public void onUpdate(float pSecondsElapsed) {
		onManagedUpdate(pSecondsElapsed);
	}

	/** Per-entity update: handlers, modifiers, then children. Subclasses call super. */
	protected void onManagedUpdate(float pSecondsElapsed) {
		updateHandlersAndModifiers(pSecondsElapsed);
		updateChildren(pSecondsElapsed);
	}

	protected final void updateHandlersAndModifiers(float pSecondsElapsed) {
		for (IUpdateHandler handler : new ArrayList<IUpdateHandler>(mUpdateHandlers)) {
			if (mUpdateHandlers.contains(handler)) {
				handler.onUpdate(pSecondsElapsed);
			}
		}
		for (IEntityModifier modifier : new ArrayList<IEntityModifier>(mEntityModifiers)) {
			if (mEntityModifiers.contains(modifier)) {
				modifier.onUpdate(pSecondsElapsed, this);
				if (modifier.isFinished() && modifier.isAutoUnregisterWhenFinished()) {
					mEntityModifiers.remove(modifier);
				}
			}
		}
	}

	protected final void updateChildren(float pSecondsElapsed) {
		for (Entity child : new ArrayList<Entity>(mChildren)) {
			if (child.mParentEntity == this) {
				child.onUpdate(pSecondsElapsed);
			}
		}
	}

	// ---- touch ----

	public void setIgnoreTouch(boolean pIgnoreTouch) {
		mIgnoreTouch = pIgnoreTouch;
	}

	public boolean isIgnoreTouch() {
		return mIgnoreTouch;
	}

	/** Touch in this entity's own coordinates; return true to take it. */
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		return false;
	}

	/**
	 * Offers a scene touch to this subtree, top-most first (later children before earlier ones,
	 * children before their parent). Invisible entities hide their subtree. Returns the taker.
	 */
	protected final Entity dispatchTouchEvent(TouchEvent pSceneTouchEvent) {
		if (!mVisible) {
			return null;
		}
		ArrayList<Entity> children = new ArrayList<Entity>(mChildren);
		for (int i = children.size() - 1; i >= 0; i--) {
			Entity child = children.get(i);
			if (child.mParentEntity == this) {
				Entity taker = child.dispatchTouchEvent(pSceneTouchEvent);
				if (taker != null) {
					return taker;
				}
			}
		}
		if (!mIgnoreTouch) {
			float[] local = convertSceneToLocalCoordinates(pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
			if (contains(local[0], local[1]) && onAreaTouched(pSceneTouchEvent, local[0], local[1])) {
				return this;
			}
		}
		return null;
	}

	protected final boolean contains(float pLocalX, float pLocalY) {
		return pLocalX >= 0 && pLocalX < mWidth && pLocalY >= 0 && pLocalY < mHeight;
	}

	/** Local point to scene coordinates: own and ancestors' positions and scales (rotation ignored). */
	public float[] convertLocalToSceneCoordinates(float pX, float pY) {
		float x = pX, y = pY;
		for (Entity e = this; e != null && !(e instanceof Scene); e = e.mParentEntity) {
			x = e.mX + e.mScaleCenterX + (x - e.mScaleCenterX) * e.mScaleX;
			y = e.mY + e.mScaleCenterY + (y - e.mScaleCenterY) * e.mScaleY;
		}
		return new float[] { x, y };
	}

	/** Inverse of convertLocalToSceneCoordinates. */
	public float[] convertSceneToLocalCoordinates(float pX, float pY) {
		ArrayList<Entity> chain = new ArrayList<Entity>();
		for (Entity e = this; e != null && !(e instanceof Scene); e = e.mParentEntity) {
			chain.add(e);
		}
		float x = pX, y = pY;
		for (int i = chain.size() - 1; i >= 0; i--) {
			Entity e = chain.get(i);
			x = e.mScaleCenterX + (x - e.mX - e.mScaleCenterX) / e.mScaleX;
			y = e.mScaleCenterY + (y - e.mY - e.mScaleCenterY) / e.mScaleY;
		}
		return new float[] { x, y };
	}
}
