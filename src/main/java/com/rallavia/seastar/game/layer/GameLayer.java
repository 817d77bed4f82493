/*
 * Root layer of the game screen that builds and wires every other part of it. The constructor
 * first registers the scene, this layer and the player data with the shared GameUtil instance. It
 * then builds the top bar, bottom bar, star layer, tip layer, dialog layer and finally
 * GameControl, registering each with GameUtil, and fills the top bar from the player data.
 * Starting and exiting the game are forwarded to the star layer.
 */
package com.rallavia.seastar.game.layer;

import com.rallavia.seastar.entity.PackageLayer;
import com.rallavia.seastar.entity.PackageSprite;
import com.rallavia.seastar.game.GameScene;
import com.rallavia.seastar.game.GameUtil;
import com.rallavia.seastar.game.control.GameControl;
import com.rallavia.seastar.game.entity.BottomGroup;
import com.rallavia.seastar.game.entity.TopGroup;
import com.rallavia.seastar.game.impl.IGameCycle;
import com.rallavia.seastar.vo.Vo_Player;

public class GameLayer extends PackageLayer implements IGameCycle{
	
	private GameUtil mGameUtil = GameUtil.getInstance();
	private Vo_Player mVoPlayer;
	private BottomGroup mBottomGroup;
	private TopGroup mTopGroup;
	private StarLayer mStarLayer;
	private TipLayer mTipLayer;
	private DialogLayer mDialogLayer;
	private GameControl mGameControl;

	public GameLayer(GameScene pScene) {
		super(pScene);
		mGameUtil.setGameScene(pScene);
		mGameUtil.setGameLayer(this);
		mVoPlayer = pScene.getVoPlayer();
		mGameUtil.setVo_Player(mVoPlayer);
		// initView must run before updateData, because updateData writes into mTopGroup, which
		// initView creates.
		initView();
		updateData();
	}
	
	private void updateData(){
		mTopGroup.updateBestScore(mVoPlayer.getBestScore());
		mTopGroup.updateCurrent(mVoPlayer.getCurrentScore());
		mTopGroup.updateLevel(mVoPlayer.getLevel());
		mTopGroup.updateTarget(mVoPlayer.getTargetScore());
	}
	
	private void initView(){
		// The background is bottom-aligned to the layer.
		PackageSprite bgSprite=new PackageSprite("game_bg",pVertexBufferObjectManager);
		bgSprite.setBottomPositionY(getBottomY());
		mTopGroup=new TopGroup(this);
		mTopGroup.setX(10f);
		mTopGroup.setY(10f);
		mGameUtil.setTopGroup(mTopGroup);
		mBottomGroup=new BottomGroup(this);
		mBottomGroup.setCentrePositionX(getCentreX());
		mBottomGroup.setY(getBottomY());
		mGameUtil.setBottomGroup(mBottomGroup);
		mStarLayer=new StarLayer(this);
		mGameUtil.setStarLayer(mStarLayer);
		mTipLayer=new TipLayer(this);
		mGameUtil.setTipLayer(mTipLayer);
		mDialogLayer=new DialogLayer(this);
		mGameUtil.setDialogLayer(mDialogLayer);
		// Children are attached in this order: background, star layer, top bar, bottom bar, tips,
		// then dialogs last.
		attachChild(bgSprite);
		attachChild(mStarLayer);
		attachChild(mTopGroup);
		attachChild(mBottomGroup);
		attachChild(mTipLayer);
		attachChild(mDialogLayer);
		// GameControl is created only after every group and layer above has been registered with
		// GameUtil.
		mGameControl=new GameControl(this);
		mGameUtil.setGameControl(mGameControl);
	}

	@Override
	public void startGame() {
		mStarLayer.startGame();
	}

	@Override
	public void resetGame() {
		
	}

	@Override
	public void resumeGame() {
		
	}

	@Override
	public void pauseGame() {
		
	}

	@Override
	public void endGame() {
		
	}

	@Override
	public void onExitGame() {
		// Guarded so an exit is harmless if the star layer was never built.
		if (mStarLayer != null) {
			mStarLayer.onExitGame();
		}
	}
}
