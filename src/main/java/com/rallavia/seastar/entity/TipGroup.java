/*
 * Overlay group bound to a given parent group that is attached to that parent the first time it is
 * shown. Later dismiss calls only hide it, and exit detaches it. mShowing makes repeated show,
 * dismiss or exit calls do nothing.
 */
package com.rallavia.seastar.entity;

import com.kk.entity.group.EntityGroup;
import com.kk.opengl.vbo.VertexBufferObjectManager;

public class TipGroup extends EntityGroup {

	protected VertexBufferObjectManager pVertexBufferObjectManager = getVertexBufferObjectManager();

	/**
	 * Held separately so show can attach to this group even before it has a parent.
	 */
	private EntityGroup mParent;
	private boolean mShowing = false;

	public TipGroup(EntityGroup parent) {
		super(parent.getScene());
		mParent = parent;
	}

	public void show() {
		if (mShowing == false) {
			mShowing = true;
			if (hasParent()) {
				setVisible(true);
			} else {
				// The first show, or the first after exit, attaches the tip to the stored parent.
				mParent.attachChild(this);
			}
		}
	}

	public void dismiss() {
		if (mShowing) {
			setVisible(false);
			mShowing = false;
		}
	}

	public void exit() {
		if (mShowing) {
			mParent.detachChild(this);
			mShowing = false;
		}
	}

	public boolean isShowing() {
		return mShowing;
	}
	
	/**
	 * Always returns the group given to the constructor, even while the tip is detached.
	 */
	@Override
	public EntityGroup getParent() {
		return mParent;
	}
}
