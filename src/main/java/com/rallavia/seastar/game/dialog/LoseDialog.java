/*
 * Failure popup on top of the DialogGroup overlay that shows the best score and the score just
 * reached, plus a confirm button. show(best, current) writes both numbers, starts a pop-in scale
 * animation, shows the overlay and plays the fail sound. Confirm detaches the dialog and opens the
 * PAY_TYPE_FAIL_LIBAO pay dialog on the shared DialogLayer.
 */
package com.rallavia.seastar.game.dialog;

import com.kk.entity.group.EntityGroup;
import com.kk.entity.modifier.ScaleModifier;
import com.kk.entity.modifier.SequenceEntityModifier;
import com.kk.entity.sprite.AnimatedSprite;
import com.kk.entity.sprite.ButtonSprite;
import com.rallavia.seastar.entity.NumberGroup;
import com.rallavia.seastar.entity.ScaleButtonSprite;
import com.rallavia.seastar.entity.dialog.DialogGroup;
import com.rallavia.seastar.game.GameUtil;
import com.rallavia.seastar.pay.PayManager;
import com.rallavia.seastar.res.AudioRes;
import com.rallavia.seastar.util.IConstant;

public class LoseDialog extends DialogGroup implements ButtonSprite.OnClickListener, IConstant {

	private ScaleButtonSprite btn_Confirm;
	private NumberGroup nBestScore;
	private NumberGroup nCurrent;

	private EntityGroup mContentGroup;

	public LoseDialog(EntityGroup pParent) {
		super(pParent);
		initView();
	}

	private void initView() {
		// The group is sized to its children and centred on the dialog only at the end of
		// initView, after every child has been attached.
		mContentGroup = new EntityGroup(319, 287, getScene());

		AnimatedSprite bg = new AnimatedSprite(0, 0, "common_tankuang_small", pVertexBufferObjectManager);
		mContentGroup.attachChild(bg);

		// 确定
		btn_Confirm = new ScaleButtonSprite(60, 190, "common_confirm", pVertexBufferObjectManager, this);
		btn_Confirm.setCentrePositionX(mContentGroup.getCentreX());
		mContentGroup.attachChild(btn_Confirm);

		AnimatedSprite lose_word = new AnimatedSprite(87, 46, "common_tongguanshibai", pVertexBufferObjectManager);
		mContentGroup.attachChild(lose_word);

		// 历史最高
		AnimatedSprite lose_best = new AnimatedSprite(58, 104, "game_gmlishizuigao", getVertexBufferObjectManager());
		mContentGroup.attachChild(lose_best);

		// Each number sits 5 units right of its label and is vertically centred on it; it shows 0
		// until show() supplies real values.
		nBestScore = new NumberGroup(lose_best.getRightX() + 5, 0, "num_White", 0, getScene());
		nBestScore.setCentrePositionY(lose_best.getCentreY());
		mContentGroup.attachChild(nBestScore);

		// 获得分数
		AnimatedSprite lose_current = new AnimatedSprite(58, 151, "game_gmhuodefenshu", getVertexBufferObjectManager());
		mContentGroup.attachChild(lose_current);

		nCurrent = new NumberGroup(lose_current.getRightX() + 5, 0, "num_White", 0, getScene());
		nCurrent.setCentrePositionY(lose_current.getCentreY());
		mContentGroup.attachChild(nCurrent);

		// Order matters: the size must wrap all children before centring, and the scale centre
		// must be reset after resizing so scaling pivots on the new middle rather than on a stale
		// point.
		mContentGroup.setWrapSize();
		mContentGroup.setCentrePosition(getCentreX(), getCentreY());
		mContentGroup.resetScaleCenter();
		mContentGroup.setScale(0.2f);
		attachChild(mContentGroup);
	}

	/**
	 * 显示界面
	 */
	public void show(int bestScore, int currentScore) {
		this.updateData(bestScore, currentScore);
		// Three 0.2 s steps run the scale 0.5 to 1.2 to 0.9 to 1.0, an overshoot-and-settle pop of
		// about 0.6 s; the first step starts from 0.5, not from the 0.2 set in initView.
		ScaleModifier step1 = new ScaleModifier(0.2f, 0.5f, 1.2f);
		ScaleModifier step2 = new ScaleModifier(0.2f, 1.2f, 0.9f);
		ScaleModifier step3 = new ScaleModifier(0.2f, 0.9f, 1f);
		mContentGroup.registerEntityModifier(new SequenceEntityModifier(step1, step2, step3));

		// super.show() attaches or unhides the dialog only when it isn't already showing, but the
		// scores, animation and sound above and below are applied on every call.
		super.show();

		AudioRes.playSound(AudioRes.FAIL);
	}

	// 更新页面数据
	private void updateData(int bestScore, int currentScore) {
		nBestScore.setNum(bestScore);
		nCurrent.setNum(currentScore);
	}

	@Override
	public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if (btn_Confirm == pButtonSprite) {
			// cancel() detaches this dialog before the pay dialog opens on the same DialogLayer.
			cancel();
			PayManager.showPayDialog(GameUtil.getInstance().getDialogLayer(), PayManager.PAY_TYPE_FAIL_LIBAO);
		}
	}
}
