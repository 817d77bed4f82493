/*
 * Small pop-up offering restart or continue, parented to MenuLayer so a choice can start the game
 * through MenuLayer.onStartGame. initView builds a 319×287 content group with two buttons, and
 * show plays a bounce-in. A tap closes the dialog, then starts the game with the matching flag.
 */
package com.rallavia.seastar.menu.dialog;

import com.kk.entity.group.EntityGroup;
import com.kk.entity.modifier.ScaleModifier;
import com.kk.entity.modifier.SequenceEntityModifier;
import com.kk.entity.sprite.AnimatedSprite;
import com.kk.entity.sprite.ButtonSprite;
import com.rallavia.seastar.entity.PackageButton;
import com.rallavia.seastar.entity.dialog.DialogGroup;
import com.rallavia.seastar.menu.MenuLayer;

/**
 * 
 * 选择重新开始或继续游戏的Dialog
 *
 */
public class NewGameAlertDialog extends DialogGroup implements ButtonSprite.OnClickListener {

	private EntityGroup mContentGroup;

	private PackageButton btn_newGame, btn_continueGame;

	/**
	 * Kept as MenuLayer rather than a plain EntityGroup so that onClick can call onStartGame.
	 */
	private MenuLayer mMenuLayer;

	public NewGameAlertDialog(MenuLayer pDialogParent) {
		super(pDialogParent);
		mMenuLayer = pDialogParent;
		initView();
	}

	private void initView() {
		mContentGroup = new EntityGroup(319, 287, getScene());
		AnimatedSprite bg = new AnimatedSprite(0, 0, "common_tankuang_small", pVertexBufferObjectManager);
		mContentGroup.attachChild(bg);

		// Coordinates are local to the content group; the restart button sits 100 units above the
		// continue button.
		btn_newGame = new PackageButton(58, 70, "common_chongxinkaishi", pVertexBufferObjectManager, this);
		mContentGroup.attachChild(btn_newGame);

		btn_continueGame = new PackageButton(58, 170, "common_jixuyouxi", pVertexBufferObjectManager, this);
		mContentGroup.attachChild(btn_continueGame);

		attachChild(mContentGroup);
		// Starts at 0.2 scale; show's first step jumps to 0.5 and bounces up to 1.0.
		mContentGroup.setScale(0.2f);
		mContentGroup.setCentrePosition(getCentreX(), getCentreY());
	}

	@Override
	public void show() {
		// Same 0.6 s bounce as HelpDialog: 0.5 to 1.2 to 0.9 to 1.0, in 0.2 s steps.
		ScaleModifier step1 = new ScaleModifier(0.2f, 0.5f, 1.2f);
		ScaleModifier step2 = new ScaleModifier(0.2f, 1.2f, 0.9f);
		ScaleModifier step3 = new ScaleModifier(0.2f, 0.9f, 1.0f);
		mContentGroup.registerEntityModifier(new SequenceEntityModifier(step1, step2, step3));
		super.show();
	}

	@Override
	public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		// Restart passes true and continue passes false to onStartGame. The dialog is cancelled
		// first, and taps from any other sprite do nothing.
		if (pButtonSprite == btn_newGame) {
			cancel();
			mMenuLayer.onStartGame(true);
		} else if (pButtonSprite == btn_continueGame) {
			cancel();
			mMenuLayer.onStartGame(false);
		}
	}
}
