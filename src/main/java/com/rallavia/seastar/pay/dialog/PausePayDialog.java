/*
 * Shows the pause-menu pop-up, which combines a prop pack offer with continue and back buttons.
 * The constructor sets the confirm label, lays out a large panel and shrinks it to 0.2 for show()
 * to bounce open. Two listeners split the input: onClick serves the cancel and buy buttons, and
 * onButtonClick serves the bubble buttons. Back either finishes the scene or the activity,
 * depending on the product id. A successful payment adds PROP_BUY_NUM of each of the three props
 * to the stored counts, refreshes the bottom bar only for the pause-menu product, and plays a
 * sound.
 */
package com.rallavia.seastar.pay.dialog;

import com.kk.entity.group.EntityGroup;
import com.kk.entity.modifier.ScaleModifier;
import com.kk.entity.modifier.SequenceEntityModifier;
import com.kk.entity.sprite.AnimatedSprite;
import com.kk.entity.sprite.ButtonSprite;
import com.rallavia.seastar.entity.PackageButton;
import com.rallavia.seastar.entity.PackageSprite;
import com.rallavia.seastar.entity.PaopaoButtonGroup;
import com.rallavia.seastar.entity.ScaleButtonSprite;
import com.rallavia.seastar.game.GameUtil;
import com.rallavia.seastar.game.entity.BottomGroup;
import com.rallavia.seastar.menu.impl.IOnClickCallBack;
import com.rallavia.seastar.pay.PayManager;
import com.rallavia.seastar.pay.Vo_Pay;
import com.rallavia.seastar.pay.entity.PayTextGroup2;
import com.rallavia.seastar.res.AudioRes;
import com.rallavia.seastar.util.DataUtil;

public class PausePayDialog extends PayDialog implements ButtonSprite.OnClickListener,
		IOnClickCallBack, PayManager.IOnPayCallback {
	/**
	 * Holds every visual, including the price text added after the shrink, so the whole panel
	 * scales as one unit.
	 */
	private EntityGroup mContentGroup;
	private ScaleButtonSprite btnCancel;
	private PackageButton btnBuy;
	private PaopaoButtonGroup btnContinueGroup;
	private PaopaoButtonGroup btnBackGroup;

	public PausePayDialog(EntityGroup pParent, Vo_Pay vo_Pay) {
		super(pParent, vo_Pay);
		// Set before initView, so the PayTextGroup2 built there receives vo_Pay with this label
		// already applied.
		vo_Pay.setConfirmName("立即获得");
		initView();
	}

	private void initView() {
		mContentGroup = new EntityGroup(459, 503, getScene());
		AnimatedSprite bg = new AnimatedSprite(0, 0, "common_tankuang_big",
				pVertexBufferObjectManager);
		mContentGroup.attachChild(bg);

		btnCancel = new ScaleButtonSprite(382, 44, "common_btn_cancel",
				pVertexBufferObjectManager, this);
		mContentGroup.attachChild(btnCancel);

		PackageSprite prop_pause_gift = new PackageSprite(34, 32,
				"prop_pause_gift", pVertexBufferObjectManager);
		mContentGroup.attachChild(prop_pause_gift);
		
		// The badge is offset 12 right and 65 down from the gift image's top-left corner.
		PackageSprite tip = new PackageSprite(prop_pause_gift.getX() + 12, prop_pause_gift.getY() + 65,
				"common_zeng", pVertexBufferObjectManager);
		mContentGroup.attachChild(tip);

		// 按钮
		btnBuy = new PackageButton(128, 241, "common_btn_get",

		pVertexBufferObjectManager, this);
		mContentGroup.attachChild(btnBuy);
		// 继续和返回按钮
		btnContinueGroup = new PaopaoButtonGroup(294, 328, "menu_continue_btn",
				getScene(), this);
		mContentGroup.attachChild(btnContinueGroup);

		btnBackGroup = new PaopaoButtonGroup(90, 328, "game_btn_back",
				getScene(), this);
		mContentGroup.attachChild(btnBackGroup);
		// The exit variant of the pause dialog shows tile 1 on the back button's sprite.
		if (vo_Pay.getProductId().equals(PayManager.PAY_TYPE_PAUSE_EXIT)) {
			btnBackGroup.getBtnSprite().setCurrentTileIndex(1);
		}
		mContentGroup.setWrapSize();
		mContentGroup.resetScaleCenter();
		mContentGroup.setCentrePosition(getCentreX(), getCentreY());
		attachChild(mContentGroup);
		mContentGroup.setScale(0.2f);

		// Attached after the 0.2 scale is applied; as a child it is drawn at the group's scale and
		// grows with the animation.
		PayTextGroup2 mPayTip = new PayTextGroup2(getScene(), vo_Pay);
		mContentGroup.attachChild(mPayTip);
		mPayTip.setCentrePositionX(btnBuy.getCentreX());
		// The price text sits under the back and continue row and is centred on the buy button.
		mPayTip.setY(btnBackGroup.getBottomY());
		mPayTip.setScale(0.9f);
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
		if (pButtonSprite == btnCancel) {
			cancel();
		} else if (pButtonSprite == btnBuy) {
			PayManager.pay(vo_Pay, this);
		}
	}

	@Override
	public void onButtonClick(PaopaoButtonGroup pPaopaoButtonGroup,
			ButtonSprite pButtonSprite, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {
		// Cancel runs first. Then the pause-menu product finishes the scene, the exit product
		// finishes the whole activity, and any other id only closes the dialog.
		if (pPaopaoButtonGroup == btnBackGroup) {
			cancel();
			if (vo_Pay.getProductId().equals(PayManager.PAY_TYPE_PAUSE_MENU)) {
				getScene().finish();
			} else if (vo_Pay.getProductId().equals(PayManager.PAY_TYPE_PAUSE_EXIT)) {
				getActivity().finish();
			}
		} else if (pPaopaoButtonGroup == btnContinueGroup) {
			// Continue only closes the dialog, leaving the game where it was.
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

	// 给道具
	private void givePropWhenBuyOk() {
		// Each count is read, increased by PROP_BUY_NUM and written back; for example, a stored
		// count of 4 becomes 4 + PROP_BUY_NUM before the bottom bar is shown the new value.
		int currentBombNum = DataUtil.getPropBombNum(this.getActivity()) + PROP_BUY_NUM;
		DataUtil.setPropBombNum(getActivity(), currentBombNum);
		int currentPaintNum = DataUtil.getPropPaintNum(this.getActivity()) + PROP_BUY_NUM;
		DataUtil.setPropPaintNum(getActivity(), currentPaintNum);
		int currentFlushNum = DataUtil.getPropFlushNum(this.getActivity()) + PROP_BUY_NUM;
		DataUtil.setPropFlushNum(getActivity(), currentFlushNum);
		// 更新底部栏的道具数量
		if (vo_Pay.getProductId().equals(PayManager.PAY_TYPE_PAUSE_MENU)) {
			BottomGroup mBottomGroup = GameUtil.getInstance().getBottomGroup();
			mBottomGroup.updateBombNum(currentBombNum);
			mBottomGroup.updatePaintNum(currentPaintNum);
			mBottomGroup.updateFlushNum(currentFlushNum);
		}
		AudioRes.playSound(AudioRes.MONEY_RECEIVE);
	}
}
