/*
 * Shows a single-prop purchase pop-up for one of bomb, paint or flush, picked by product id. The
 * constructor attaches the content group, chooses the prop image tile, adds the buttons and price
 * text, then centres the group and shrinks it to 0.2 for show() to bounce open. Confirm starts
 * PayManager.pay with this dialog as the callback. A success adds PROP_BUY_NUM to only the
 * matching prop's stored count, shows the new count on the bottom bar, plays a sound and closes
 * the dialog.
 */
package com.rallavia.seastar.pay.dialog;

import com.kk.entity.group.EntityGroup;
import com.kk.entity.modifier.ScaleModifier;
import com.kk.entity.modifier.SequenceEntityModifier;
import com.kk.entity.sprite.AnimatedSprite;
import com.kk.entity.sprite.ButtonSprite;
import com.rallavia.seastar.entity.ScaleButtonSprite;
import com.rallavia.seastar.game.GameUtil;
import com.rallavia.seastar.game.entity.BottomGroup;
import com.rallavia.seastar.pay.PayManager;
import com.rallavia.seastar.pay.Vo_Pay;
import com.rallavia.seastar.pay.entity.PayTextGroup2;
import com.rallavia.seastar.res.AudioRes;
import com.rallavia.seastar.util.DataUtil;

public class PropPayDialog extends PayDialog implements ButtonSprite.OnClickListener,
		PayManager.IOnPayCallback {
	/**
	 * Built by a field initializer that runs after the PayDialog constructor, so vo_Pay is already
	 * priced by the time the children are added.
	 */
	private EntityGroup mContentGroup = new EntityGroup(441, 382, getScene());
	// 图片
	private AnimatedSprite pay_content;
	// 购买，取消按钮
	private ScaleButtonSprite btn_Confirm;
	private ScaleButtonSprite btn_cancel;

	public PropPayDialog(EntityGroup pParent, Vo_Pay vo_Pay) {
		super(pParent, vo_Pay);
		// Attached to the dialog before it has any children; everything added below still joins
		// its scale and position.
		attachChild(mContentGroup);
		final AnimatedSprite pay_bg = new AnimatedSprite(0, 0,
				"common_tankuang_middle", pVertexBufferObjectManager);
		mContentGroup.attachChild(pay_bg);
		// 图片
		pay_content = new AnimatedSprite(26, 30, "prop_single_pay",
				pVertexBufferObjectManager);
		mContentGroup.attachChild(pay_content);
		// The paint product shows tile 1 and the flush product tile 2; the bomb product and any
		// other id keep the image's starting tile.
		if (vo_Pay.getProductId().equals(PayManager.PAY_TYPE_PROP_PAINT)) {
			pay_content.setCurrentTileIndex(1);
		} else if (vo_Pay.getProductId().equals(PayManager.PAY_TYPE_PROP_FLUSH)) {
			pay_content.setCurrentTileIndex(2);
		}
		// 按钮
		btn_Confirm = new ScaleButtonSprite(119, 225, "common_confirm",
				pVertexBufferObjectManager, this);
		mContentGroup.attachChild(btn_Confirm);

		btn_cancel = new ScaleButtonSprite(363, 39, "common_btn_cancel",
				pVertexBufferObjectManager, this);
		mContentGroup.attachChild(btn_cancel);
		PayTextGroup2 mPayTip = new PayTextGroup2(getScene(), vo_Pay);
		mPayTip.setCentrePositionX(btn_Confirm.getCentreX());
		mPayTip.setY(btn_Confirm.getBottomY() + 5);
		mContentGroup.attachChild(mPayTip);
		mPayTip.setScale(0.9f);
		// The group is centred before it is sized to its children, and then shrunk to 0.2 around
		// its reset scale centre.
		mContentGroup.setCentrePosition(getCentreX(), getCentreY());
		mContentGroup.setWrapSize();
		mContentGroup.resetScaleCenter();
		mContentGroup.setScale(0.2f);
	}

	@Override
	public void show() {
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
		if (pButtonSprite == btn_Confirm) {
			PayManager.pay(vo_Pay, this);
		} else if (pButtonSprite == btn_cancel) {
			cancel();
		}
	}

	@Override
	public void onPaySucceed(Vo_Pay pVoPay) {
		givePropWhenBuyOk();
		cancel();
	}

	@Override
	public void onPayFailed(Vo_Pay pVoPay) {
	}

	// 游戏中购买，增加道具显示
	private void givePropWhenBuyOk() {
		// The bottom group is fetched on every success, even when the product id matches none of
		// the branches below.
		BottomGroup mBottomGroup = GameUtil.getInstance().getBottomGroup();
		// 购买成功，增加道具并显示道具数量
		if (vo_Pay.getProductId().equals(PayManager.PAY_TYPE_PROP_BOMB)) {
			int currentNum = DataUtil.getPropBombNum(this.getActivity()) + PROP_BUY_NUM;
			DataUtil.setPropBombNum(this.getActivity(), currentNum);
			mBottomGroup.updateBombNum(currentNum);
		} else if (vo_Pay.getProductId().equals(PayManager.PAY_TYPE_PROP_PAINT)) {
			int currentNum = DataUtil.getPropPaintNum(this.getActivity()) + PROP_BUY_NUM;
			DataUtil.setPropPaintNum(this.getActivity(), currentNum);
			mBottomGroup.updatePaintNum(currentNum);
		} else if (vo_Pay.getProductId().equals(PayManager.PAY_TYPE_PROP_FLUSH)) {
			int currentNum = DataUtil.getPropFlushNum(this.getActivity()) + PROP_BUY_NUM;
			DataUtil.setPropFlushNum(this.getActivity(), currentNum);
			mBottomGroup.updateFlushNum(currentNum);
		}
		AudioRes.playSound(AudioRes.MONEY_RECEIVE);
	}
}
