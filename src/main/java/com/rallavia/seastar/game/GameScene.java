/*
 * Game scene that builds the player's state from defaults or from saved data, then attaches the
 * game layer. onSceneCreate reads the new-game flag from the bundle and runs initData before
 * initView, so mVoPlayer is already set when the GameLayer is built from this scene. The back key
 * opens the pause-menu pay dialog on the shared DialogLayer.
 */
package com.rallavia.seastar.game;

import android.view.KeyEvent;

import com.kk.content.SceneBundle;
import com.rallavia.seastar.entity.PackageScene;
import com.rallavia.seastar.game.layer.GameLayer;
import com.rallavia.seastar.pay.PayManager;
import com.rallavia.seastar.util.DataUtil;
import com.rallavia.seastar.vo.Vo_Player;

public class GameScene extends PackageScene {
	private Vo_Player mVoPlayer;
	private boolean isNewGame = true;

	private GameLayer mGameLayer;

	public Vo_Player getVoPlayer() {
		return mVoPlayer;
	}

	@Override
	public void onSceneCreate(SceneBundle bundle) {
		super.onSceneCreate(bundle);
		if (bundle != null) {
			// Both a null bundle and a missing extra leave this a new game, because the default is
			// true.
			isNewGame = bundle.getBooleanExtra(IS_NEWGAME, true);
		}
		initData();
		initView();
	}

	private void initView() {
		mGameLayer = new GameLayer(this);
		attachChild(mGameLayer);
	}

	private void initData() {
		mVoPlayer = new Vo_Player();
		mVoPlayer.setNewGame(isNewGame);
		mVoPlayer.setBestScore(DataUtil.getBestScore(getActivity()));
		// A new game starts at level 1 with score 0 and takes its target for those values; a
		// resumed game loads the score, level and target saved earlier.
		if (isNewGame) {
			mVoPlayer.setCurrentScore(0);
			mVoPlayer.setLevel(1);
			mVoPlayer.setTargetScore(DataUtil.getTargetScore(1, 0));
		} else {
			mVoPlayer.setCurrentScore(DataUtil.getScore(getActivity()));
			mVoPlayer.setLevel(DataUtil.getLevel(getActivity()));
			mVoPlayer.setTargetScore(DataUtil.getTarget(getActivity()));
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean consumed = false;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// Back is always consumed, but the dialog opens only when no pay dialog is showing, so
			// repeated presses don't stack dialogs.
			if (!PayManager.isPayDialogShow()) {
				PayManager.showPayDialog(GameUtil.getInstance().getDialogLayer(), PayManager.PAY_TYPE_PAUSE_MENU);
			}
			consumed = true;
			break;
		default:
			consumed = super.onKeyDown(keyCode, event);
			break;
		}
		return consumed;
	}

	@Override
	public void onSceneDestroy() {
		super.onSceneDestroy();
		// mGameLayer is created in onSceneCreate, so this relies on creation having run first.
		mGameLayer.onExitGame();
	}

}
