/*
 * Hosts the main menu: it creates MenuLayer, may show the seven-day reward dialog, and 0.6 s later
 * offers the new-game pay dialog unless that gift is already paid. Pause and resume switch touch
 * and update handling off and on. The back key closes the new-game dialog or opens the exit pay
 * dialog.
 */
package com.rallavia.seastar.menu;

import android.view.KeyEvent;

import com.kk.content.SceneBundle;
import com.kk.engine.handler.timer.ITimerCallback;
import com.kk.engine.handler.timer.TimerHandler;
import com.rallavia.seastar.entity.PackageScene;
import com.rallavia.seastar.pay.PayManager;
import com.rallavia.seastar.sevenday.SevenDaysDialog;
import com.rallavia.seastar.util.DataUtil;
import com.rallavia.seastar.util.SevenDaysData;

public class MenuScene extends PackageScene {

	private MenuLayer mMenuLayer;

	private ITimerCallback mTimerCallback = new ITimerCallback() {

		@Override
		public void onTimePassed(TimerHandler pTimerHandler) {
			// Skips the offer once DataUtil records the new-game gift as paid.
			if (!DataUtil.isPayNewGameGift(getActivity())) {
				PayManager.showPayDialog(mMenuLayer, PayManager.PAY_TYPE_NEWGAME);
			}
		}
	};

	@Override
	public void onSceneCreate(SceneBundle bundle) {
		super.onSceneCreate(bundle);

		// The layer must exist before the dialog and timer below, which both use mMenuLayer.
		initView();
		// Today's seven-day reward shows over the menu until it is claimed.
		if (!SevenDaysData.getVoSevenDays().equalsLastDate()) {
			new SevenDaysDialog(mMenuLayer).show();
		}

		// Fires mTimerCallback 0.6 s after the scene is created.
		registerUpdateHandler(new TimerHandler(0.6f, mTimerCallback));
	}

	private void initView() {
		mMenuLayer = new MenuLayer(this);
		attachChild(mMenuLayer);
	}

	@Override
	public void onSceneResume() {
		super.onSceneResume();
		setIgnoreTouch(false);
		setIgnoreUpdate(false);
		// Shows the continue group once a game has been played, because MenuLayer hid it at build
		// time; the null check covers a resume before the layer exists.
		if (!DataUtil.isFirstPlayGame(getActivity()) && mMenuLayer != null) {
			mMenuLayer.getPaopaoButtonGroup().setVisible(true);
		}
	}

	@Override
	public void onScenePause() {
		super.onScenePause();
		// Stops touches and updates so that the layer's timers and buttons stay idle while the
		// scene is paused.
		setIgnoreTouch(true);
		setIgnoreUpdate(true);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back first closes the new-game dialog. Otherwise it opens the exit pay dialog unless
			// one is already showing, so repeated presses don't stack dialogs. The key is always
			// consumed.
			if (mMenuLayer.getNewGameAlertDialog().isShowing()) {
				mMenuLayer.getNewGameAlertDialog().cancel();
			} else {
				if (!PayManager.isPayDialogShow()) {
					PayManager.showPayDialog(mMenuLayer, PayManager.PAY_TYPE_PAUSE_EXIT);
				}
			}
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}
}
