/*
 * Shows a gift-pack purchase pop-up whose caption and icon tiles depend on the product id. The
 * constructor lays out the background, caption, icon, a badge, the buttons and the price text,
 * then shrinks the group to 0.2 for show() to bounce open. Confirm starts PayManager.pay with this
 * dialog as the callback. A success adds props to the stored counts, refreshes the bottom bar only
 * for the assist pack, and plays a sound. For the fail pack, both cancelling and a successful
 * payment also finish the scene before the dialog closes.
 */
package com.rallavia.seastar.pay.dialog;

import com.kk.entity.group.EntityGroup;
import com.kk.entity.modifier.ScaleModifier;
import com.kk.entity.modifier.SequenceEntityModifier;
import com.kk.entity.sprite.AnimatedSprite;
import com.kk.entity.sprite.ButtonSprite;
import com.rallavia.seastar.entity.PackageSprite;
import com.rallavia.seastar.entity.ScaleButtonSprite;
import com.rallavia.seastar.game.GameUtil;
import com.rallavia.seastar.game.entity.BottomGroup;
import com.rallavia.seastar.pay.PayManager;
import com.rallavia.seastar.pay.Vo_Pay;
import com.rallavia.seastar.pay.entity.PayTextGroup2;
import com.rallavia.seastar.res.AudioRes;
import com.rallavia.seastar.util.DataUtil;

public class GiftPayDialog extends PayDialog implements ButtonSprite.OnClickListener,
		PayManager.IOnPayCallback {
	/**
	 * Created by a field initializer, which runs just after the PayDialog constructor returns, so
	 * vo_Pay is already priced when the constructor body fills this group.
	 */
	private EntityGroup mContentGroup = new EntityGroup(441, 382, getScene());
	// 提示文字
	private AnimatedSprite pay_word;
	// 购买，取消按钮
	private ScaleButtonSprite btn_Confirm;
	private ScaleButtonSprite btn_cancel;

	public GiftPayDialog(EntityGroup pParent, Vo_Pay vo_Pay) {
		super(pParent, vo_Pay);
		final AnimatedSprite pay_bg = new AnimatedSprite(0, 0,
				"common_tankuang_middle", pVertexBufferObjectManager);
		mContentGroup.attachChild(pay_bg);
		// 提示文字
		pay_word = new AnimatedSprite(112, 25, "prop_pay_gift_word",
				pVertexBufferObjectManager);
		mContentGroup.attachChild(pay_word);
		// 礼包图片
		AnimatedSprite pay_content = new AnimatedSprite(27, 80,
				"prop_pay_gift_icon", pVertexBufferObjectManager);
		mContentGroup.attachChild(pay_content);

		// The badge is placed at an offset of 3 and 4 from the icon's top-left corner, so it stays
		// pinned to the icon if the icon moves.
		PackageSprite tip = new PackageSprite(pay_content.getX() + 3,
				pay_content.getY() + 4, "common_zeng",
				pVertexBufferObjectManager);
		mContentGroup.attachChild(tip);
		// 按钮
		btn_Confirm = new ScaleButtonSprite(119, 225, "common_confirm",

		pVertexBufferObjectManager, this);
		mContentGroup.attachChild(btn_Confirm);

		btn_cancel = new ScaleButtonSprite(363, 39, "common_btn_cancel",
				pVertexBufferObjectManager, this);
		mContentGroup.attachChild(btn_cancel);

		mContentGroup.setCentrePosition(getCentreX(), getCentreY());
		attachChild(mContentGroup);
		PayTextGroup2 mPayTip = new PayTextGroup2(getScene(), vo_Pay);
		mPayTip.setCentrePositionX(btn_Confirm.getCentreX());
		// The price text sits 5 below the confirm button and is scaled to 0.9 to fit under it.
		mPayTip.setY(btn_Confirm.getBottomY() + 5);
		mPayTip.setScale(0.9f);
		mContentGroup.attachChild(mPayTip);

		mContentGroup.setWrapSize();
		mContentGroup.resetScaleCenter();
		mContentGroup.setScale(0.2f);
		// The product id picks the tiles: the limited-time pack shows caption tile 1, the new-game
		// pack shows caption tile 2 and icon tile 1, and any other id keeps the tiles set at
		// construction.
		if (vo_Pay.getProductId().equals(PayManager.PAY_TYPE_XIANSHI_LIBAO)) {
			pay_word.setCurrentTileIndex(1);
		} else if (vo_Pay.getProductId().equals(PayManager.PAY_TYPE_NEWGAME)) {
			pay_word.setCurrentTileIndex(2);

			pay_content.setCurrentTileIndex(1);
		}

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
			// Only the fail pack also finishes the scene; every other id just closes the dialog.
			if (vo_Pay.getProductId().equals(PayManager.PAY_TYPE_FAIL_LIBAO)) {
				getScene().finish();
			}
			cancel();
		}
	}

	@Override
	public void onPaySucceed(Vo_Pay pVoPay) {
		// Props are granted before the scene may be finished, so the stored counts are written
		// even when the fail pack closes the level.
		givePropWhenBuyOk();
		if (vo_Pay.getProductId().equals(PayManager.PAY_TYPE_FAIL_LIBAO)) {
			getScene().finish();
		}
		cancel();
	}

	@Override
	public void onPayFailed(Vo_Pay pVoPay) {
	}

	// 给道具
	private void givePropWhenBuyOk() {
		// The new-game pack gives 1 of each prop and records through DataUtil that it was bought;
		// any other id gives PROP_BUY_NUM. For example, 2 stored bombs with the new-game pack
		// become 3.
		int propNum = PROP_BUY_NUM;
		if (vo_Pay.getProductId().equals(PayManager.PAY_TYPE_NEWGAME)) {
			propNum = 1;
			DataUtil.setPayNewGameGift(getActivity(), true);
		}
		int currentBombNum = DataUtil.getPropBombNum(this.getActivity())
				+ propNum;
		DataUtil.setPropBombNum(getActivity(), currentBombNum);
		int currentPaintNum = DataUtil.getPropPaintNum(this.getActivity())
				+ propNum;
		DataUtil.setPropPaintNum(getActivity(), currentPaintNum);
		int currentFlushNum = DataUtil.getPropFlushNum(this.getActivity())
				+ propNum;
		DataUtil.setPropFlushNum(getActivity(), currentFlushNum);
		// 更新底部栏的道具数量
		if (vo_Pay.getProductId().equals(PayManager.PAY_TYPE_ZHULI_LIBAO)) {
			BottomGroup mBottomGroup = GameUtil.getInstance().getBottomGroup();
			mBottomGroup.updateBombNum(currentBombNum);
			mBottomGroup.updatePaintNum(currentPaintNum);
			mBottomGroup.updateFlushNum(currentFlushNum);
		}
		AudioRes.playSound(AudioRes.MONEY_RECEIVE);
	}
}
