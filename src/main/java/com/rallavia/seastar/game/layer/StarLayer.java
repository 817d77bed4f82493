/*
 * Hosts the star grid and chooses how each round's stars are produced. Construction creates the
 * StarGroup and the star-clearing particle data and stores both in the shared GameUtil. On start,
 * player flags decide between a fresh board, a fresh board after resetting the previous level, or
 * a board restored from saved game data. Star touches and the exit event are handed to the
 * GameControl registered in GameUtil.
 */
package com.rallavia.seastar.game.layer;

import com.rallavia.seastar.control.ParticleGame;
import com.rallavia.seastar.entity.PackageLayer;
import com.rallavia.seastar.game.GameUtil;
import com.rallavia.seastar.game.entity.StarGroup;
import com.rallavia.seastar.game.entity.StarSpriteGroup;
import com.rallavia.seastar.game.impl.IGameCycle;
import com.rallavia.seastar.util.DataUtil;
import com.rallavia.seastar.vo.Vo_Particle;

public class StarLayer extends PackageLayer implements IGameCycle {
	
	private GameUtil mGameUtil=GameUtil.getInstance();
	private StarGroup mStarGroup;
	private Vo_Particle mVoParticle;

	public StarLayer(GameLayer pGameLayer) {
		super(pGameLayer.getScene());
		initView();
	}
	
	private void initView(){
		mStarGroup=new StarGroup(this);
		attachChild(mStarGroup);
		mGameUtil.setStarGroup(mStarGroup);
		//初始化星星消除粒子
		ParticleGame mParticleGame=new ParticleGame();
		// Particles are set up at (0, 0) on this layer and shared through GameUtil.
		mVoParticle=mParticleGame.initParticle(0, 0, this);
		mGameUtil.setVo_Particle(mVoParticle);
	}
	
	public void onTouchStar(final StarSpriteGroup starSpriteGroup){
		// Touches are ignored until a GameControl has been registered.
		if (mGameUtil.getGameControl() != null) {
			mGameUtil.getGameControl().onTouchStar(starSpriteGroup);
		}
	}
	
	private void startNewGame(){
		mStarGroup.createStars();
		// Both start paths set the group's bottom edge to y 0 before passing it to the control's
		// drop-down action.
		mStarGroup.setBottomPositionY(0f);
		mGameUtil.getGameControl().dropDownAction(mStarGroup);
	}
	
	private void startContinueGame(String data){
		mStarGroup.recoverStars(data);
		mStarGroup.setBottomPositionY(0f);
		mGameUtil.getGameControl().dropDownAction(mStarGroup);
	}
	
	@Override
	public void startGame() {
		// The next-level check comes first, so it wins even when the new-game flag is also set.
		if (mGameUtil.getVo_Player().isNextLevel()) {
			// 下个关卡
			mStarGroup.reset();
			startNewGame();
		} else if (mGameUtil.getVo_Player().isNewGame()) {
			// 游戏开始
			startNewGame();
		} else {
			// 恢复游戏
			String data = DataUtil.getGameData(getActivity());
			// A null or empty save falls back to a new board instead of trying to recover from it.
			if (data == null || data.equals("")) {
				startNewGame();
			} else {
				startContinueGame(data);
			}
		}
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
		//游戏退出
		if (mGameUtil.getGameControl() != null) {
			mGameUtil.getGameControl().onExitGame();
		}
	}

}
