/*
 * Colour picker for the paint prop: a row of five star-colour buttons and a close button, with an
 * arrow that points at the chosen star. show() records the star, moves the arrow and the panel,
 * starts a looping pulse on that star and displays the dialog. Any click cancels the dialog and
 * stops the pulse. A colour button then passes the star and its IConstant colour to the shared
 * GameControl's usePaintSucc, while the back button just closes.
 */
package com.rallavia.seastar.game.dialog;

import com.kk.entity.group.EntityGroup;
import com.kk.entity.modifier.DelayModifier;
import com.kk.entity.modifier.LoopEntityModifier;
import com.kk.entity.modifier.ScaleModifier;
import com.kk.entity.modifier.SequenceEntityModifier;
import com.kk.entity.sprite.AnimatedSprite;
import com.kk.entity.sprite.ButtonSprite;
import com.rallavia.seastar.entity.ScaleButtonSprite;
import com.rallavia.seastar.entity.dialog.DialogGroup;
import com.rallavia.seastar.game.GameUtil;
import com.rallavia.seastar.game.entity.StarSpriteGroup;
import com.rallavia.seastar.game.layer.DialogLayer;
import com.rallavia.seastar.util.IConstant;

public class PaintPropDialog extends DialogGroup implements ButtonSprite.OnClickListener, IConstant {

	/**
	 * GAP is the horizontal space between neighbouring colour buttons; starY is the y shared by
	 * the whole button row.
	 */
	private static final int GAP = 26;
	private static final float starY = 42;

	private EntityGroup mContentGroup;

	private ScaleButtonSprite btnRedStar, btnOrangeStar, btnBlueStar, btnGreenStar, btnPurpleStar;
	private ButtonSprite btnBack;

	private AnimatedSprite paintArrow;

	/**
	 * The GameControl is looked up on each click rather than cached, so a control registered after
	 * this dialog was built is still the one used.
	 */
	private GameUtil mGameUtil = GameUtil.getInstance();
	// 要上色的星星
	private StarSpriteGroup mTouchStar;

	public PaintPropDialog(DialogLayer pParent) {
		super(pParent);
		initView();
	}

	private void initView() {
		mContentGroup = new EntityGroup(480, 162, getScene());

		AnimatedSprite paintBg = new AnimatedSprite(0, 0, "paint_bg", pVertexBufferObjectManager);
		paintBg.setCentrePositionX(getCentreX());
		mContentGroup.attachChild(paintBg);

		// 关闭按钮
		btnBack = new ScaleButtonSprite(paintBg.getX() + 413, starY, "paint_back", pVertexBufferObjectManager, this);
		mContentGroup.attachChild(btnBack);

		// 红色
		btnRedStar = new ScaleButtonSprite(paintBg.getX() + 28, starY, "game_start_red", pVertexBufferObjectManager,
				this);
		mContentGroup.attachChild(btnRedStar);
		// 橙色
		btnOrangeStar = new ScaleButtonSprite(btnRedStar.getRightX() + GAP, starY,
				"game_start_orange", pVertexBufferObjectManager, this);
		mContentGroup.attachChild(btnOrangeStar);
		// 蓝色
		btnBlueStar = new ScaleButtonSprite(btnOrangeStar.getRightX() + GAP, starY,
				"game_start_blue", pVertexBufferObjectManager, this);
		mContentGroup.attachChild(btnBlueStar);
		// 绿色
		btnGreenStar = new ScaleButtonSprite(btnBlueStar.getRightX() + GAP, starY,
				"game_start_green", pVertexBufferObjectManager, this);
		mContentGroup.attachChild(btnGreenStar);
		// 紫色
		btnPurpleStar = new ScaleButtonSprite(btnGreenStar.getRightX() + GAP, starY,
				"game_start_purple", pVertexBufferObjectManager, this);
		mContentGroup.attachChild(btnPurpleStar);

		// Only the arrow's y is fixed; show() replaces its x with the caller's pArrowX every time.
		paintArrow = new AnimatedSprite(60, 100, "paint_arrow", pVertexBufferObjectManager);
		mContentGroup.attachChild(paintArrow);

		// Only x is centred here, because the vertical placement depends on the touched star and
		// is set in show() through setBottomPositionY.
		mContentGroup.setWrapSize();
		mContentGroup.setCentrePositionX(getCentreX());
		attachChild(mContentGroup);
	}

	/**
	 * 显示界面
	 */
	public void show(StarSpriteGroup touchStar, float pArrowX, float pContentGroupY) {
		this.mTouchStar = touchStar;
		// 更换箭头坐标
		paintArrow.setCentrePositionX(pArrowX);
		// 更换位置
		mContentGroup.setBottomPositionY(pContentGroupY);

		// The pulse starts before super.show(), and it runs even if the dialog was already
		// showing.
		selectAction();
		super.show();
	}

	/**
	 * 选择星星时动作
	 */
	public void selectAction() {
		// One loop lasts 2.1 s: 0.8 s shrinking from 1.0 to 0.8, 0.8 s growing back, then 0.5 s at
		// rest, repeating until stopAction clears it.
		ScaleModifier step1 = new ScaleModifier(0.8f, 1.0f, 0.8f);
		ScaleModifier step2 = new ScaleModifier(0.8f, 0.8f, 1.0f);
		SequenceEntityModifier step3 = new SequenceEntityModifier(step1, step2, new DelayModifier(0.5f));
		mTouchStar.registerEntityModifier(new LoopEntityModifier(step3));
	}

	/**
	 * 关闭时动作
	 */
	public void stopAction() {
		// Clearing removes every modifier on the star, not just the pulse, and the scale is reset
		// because the pulse can be stopped partway, e.g. at 0.9.
		mTouchStar.clearEntityModifiers();
		mTouchStar.setScale(1.0f);
	}

	@Override
	public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		// Closing and stopping the pulse come before the branch, so the back button and every
		// colour button end the pulse alike; back then returns without painting.
		cancel();
		stopAction();

		// 上色
		if (pButtonSprite == btnBack) {
			return;
		} else if (pButtonSprite == btnRedStar) {
			mGameUtil.getGameControl().usePaintSucc(mTouchStar, COLOR_RED);
		} else if (pButtonSprite == btnOrangeStar) {
			mGameUtil.getGameControl().usePaintSucc(mTouchStar, COLOR_ORANGE);
		} else if (pButtonSprite == btnBlueStar) {
			mGameUtil.getGameControl().usePaintSucc(mTouchStar, COLOR_BLUE);
		} else if (pButtonSprite == btnGreenStar) {
			mGameUtil.getGameControl().usePaintSucc(mTouchStar, COLOR_GREEN);
		} else if (pButtonSprite == btnPurpleStar) {
			mGameUtil.getGameControl().usePaintSucc(mTouchStar, COLOR_PURPLE);
		}
	}
}
