/*
 * Shows a pop-up that offers to pay for continuing the current run. Constructing it sets the
 * confirm label, builds a content group shrunk to 0.2 and centres it, and show() springs that
 * group up to full size. Tapping confirm hands vo_Pay to PayManager.pay with this dialog as the
 * callback, and a reported success tells the game control continuePaySucc before closing. Tapping
 * cancel closes the dialog and reports continuePayFail instead.
 */
package com.rallavia.seastar.pay.dialog;

import com.kk.entity.group.EntityGroup;
import com.kk.entity.modifier.ScaleModifier;
import com.kk.entity.modifier.SequenceEntityModifier;
import com.kk.entity.sprite.AnimatedSprite;
import com.kk.entity.sprite.ButtonSprite;
import com.rallavia.seastar.entity.ScaleButtonSprite;
import com.rallavia.seastar.game.GameUtil;
import com.rallavia.seastar.pay.PayManager;
import com.rallavia.seastar.pay.Vo_Pay;
import com.rallavia.seastar.pay.entity.PayTextGroup2;

public class ContinuePayDialog extends PayDialog implements ButtonSprite.OnClickListener,
		PayManager.IOnPayCallback {
	/**
	 * Parent of every visual in the dialog, so a single scale animation and a single centring call
	 * move the whole layout together.
	 */
	private EntityGroup mContentGroup;
	private ScaleButtonSprite btnCancel;
	private ScaleButtonSprite btn_Confirm;

	public ContinuePayDialog(EntityGroup pParent, Vo_Pay vo_Pay) {
		super(pParent, vo_Pay);
		// Set before initView runs, so the PayTextGroup2 built there is handed a vo_Pay that
		// already carries this label.
		vo_Pay.setConfirmName("继续通关");
		initView();
	}

	private void initView() {
		mContentGroup = new EntityGroup(441, 382, getScene());
		AnimatedSprite bg = new AnimatedSprite(0, 0, "common_tankuang_middle",
				pVertexBufferObjectManager);
		mContentGroup.attachChild(bg);

		btnCancel = new ScaleButtonSprite(363, 39, "common_btn_cancel",
				pVertexBufferObjectManager, this);
		mContentGroup.attachChild(btnCancel);

		btn_Confirm = new ScaleButtonSprite(119, 200, "pause_btn_continue",
				pVertexBufferObjectManager, this);
		btn_Confirm.setCentrePositionX(mContentGroup.getCentreX());
		mContentGroup.attachChild(btn_Confirm);

		AnimatedSprite pay_content = new AnimatedSprite(79, 88,
				"common_pause_tip", pVertexBufferObjectManager);
		// The tip image and the price text both take the confirm button's centre X, which lines
		// the three up on one vertical axis.
		pay_content.setCentrePositionX(btn_Confirm.getCentreX());
		mContentGroup.attachChild(pay_content);
		PayTextGroup2 mPayTip = new PayTextGroup2(getScene(), vo_Pay);
		mPayTip.setCentrePositionX(btn_Confirm.getCentreX());
		mPayTip.setY(btn_Confirm.getBottomY() + 20);
		mContentGroup.attachChild(mPayTip);
		mPayTip.setScale(0.9f);
		// Sizing to the children and resetting the scale centre come before centring and the 0.2
		// shrink, so later scaling pivots on the fully laid-out group.
		mContentGroup.setWrapSize();
		mContentGroup.resetScaleCenter();
		mContentGroup.setCentrePosition(getCentreX(), getCentreY());
		attachChild(mContentGroup);

		mContentGroup.setScale(0.2f);
	}

	@Override
	public void show() {
		// Chained steps overshoot to 1.2, dip to 0.9 and settle at 1.0, giving a bounce as the
		// dialog opens; the 0.2 scale set in initView keeps it small until then.
		ScaleModifier step1 = new ScaleModifier(0.2f, 0.5f, 1.2f);
		ScaleModifier step2 = new ScaleModifier(0.2f, 1.2f, 0.9f);
		ScaleModifier step3 = new ScaleModifier(0.2f, 0.9f, 1.0f);
		SequenceEntityModifier mSequenceEntityModifier = new SequenceEntityModifier(
				step1, step2, step3);
		mContentGroup.registerEntityModifier(mSequenceEntityModifier);

		super.show();
	}

	@Override
	public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {
		if (pButtonSprite == btnCancel) {
			// The dialog closes first, then the game control learns that the continue was
			// declined.
			cancel();
			GameUtil.getInstance().getGameControl().continuePayFail();
		} else if (pButtonSprite == btn_Confirm) {
			// The payment result comes back later through onPaySucceed or onPayFailed on this
			// object.
			PayManager.pay(vo_Pay, this);
		}

	}

	@Override
	public void onPaySucceed(Vo_Pay pVoPay) {
		// The game control is told before the dialog closes, the reverse of the cancel path.
		GameUtil.getInstance().getGameControl().continuePaySucc();
		cancel();
	}

	@Override
	public void onPayFailed(Vo_Pay pVoPay) {
	}

}
