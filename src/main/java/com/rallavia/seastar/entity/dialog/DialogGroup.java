/*
 * Modal overlay layer that covers its scene with a half-transparent black rectangle and swallows
 * touches. It appears by attaching itself to its parent group and goes away either by hiding
 * (dismiss) or by detaching (cancel). mShowing guards each transition, so repeated show, dismiss
 * or cancel calls do nothing.
 */
package com.rallavia.seastar.entity.dialog;

import com.kk.entity.group.EntityGroup;
import com.kk.entity.layer.Layer;
import com.kk.entity.layer.MatchLayer;
import com.kk.entity.primitive.Rectangle;
import com.kk.input.touch.TouchEvent;
import com.kk.opengl.vbo.VertexBufferObjectManager;
import com.kk.util.color.Color;

public class DialogGroup extends MatchLayer {

	private boolean mShowing = false;
	private EntityGroup mParent;
	protected VertexBufferObjectManager pVertexBufferObjectManager;
	
	public DialogGroup(EntityGroup pParent) {
		super(pParent.getScene());
		this.mParent = pParent;

		pVertexBufferObjectManager = getVertexBufferObjectManager();

		// 拦截触摸事件
		setIgnoreTouch(false);

		Rectangle bg = new Rectangle(0, 0, getWidth(), getHeight(), getVertexBufferObjectManager());
		bg.setColor(Color.BLACK);
		bg.setAlpha(0.5f);
		attachChild(bg);
	}

	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,
			final float pTouchAreaLocalY) {
		// Returning true consumes every touch on the overlay, so entities beneath it get no taps
		// while it is shown.
		return true;
	}

	/**
	 * 显示
	 */
	public void show() {
		if (!mShowing) {
			mShowing = true;
			// After dismiss() the group is still attached but hidden, so it only needs to become
			// visible again; on first show or after cancel() it must be attached to mParent.
			if (hasParent()) {
				setVisible(true);
			} else {
				mParent.attachChild(this);
			}
		}
	}

	/**
	 * 消失
	 */
	public void dismiss() {
		if (mShowing) {
			setVisible(false);
			mShowing = false;
		}
	}

	/**
	 * 取消
	 */
	public void cancel() {
		if (mShowing) {
			detachSelf();
			mShowing = false;
		}
	}

	public EntityGroup getDialogParent() {
		return mParent;
	}

	public void setDialogParent(Layer parent) {
		mParent = parent;
	}

	public boolean isShowing() {
		return mShowing;
	}
}
