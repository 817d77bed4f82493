/*
 * Shows the game's on-screen tips above the star board. At construction it builds the ready-level
 * and ready-target groups, the score tip, the remaining-stars tip, the combo and pass tips, and
 * one UsePropTip per prop. Only the two ready groups and the score tip are attached here; the
 * other tips receive this layer in their constructors. Its public methods toggle or feed these
 * tips, and onReadyGoFinish hands control back to GameLayer to start the round.
 */
package com.rallavia.seastar.game.layer;

import com.rallavia.seastar.entity.PackageLayer;
import com.rallavia.seastar.game.entity.tip.ComboTip;
import com.rallavia.seastar.game.entity.tip.PassTip;
import com.rallavia.seastar.game.entity.tip.ReadyLevelGroup;
import com.rallavia.seastar.game.entity.tip.ReadyTargetGroup;
import com.rallavia.seastar.game.entity.tip.ScoreTipWordGroup;
import com.rallavia.seastar.game.entity.tip.SurplusTipGroup;
import com.rallavia.seastar.game.entity.tip.UsePropTip;
import com.rallavia.seastar.vo.Vo_Player;

public class TipLayer extends PackageLayer{
	
	private GameLayer mGameLayer;
	private ReadyLevelGroup mReadyLevelGroup;
	private ReadyTargetGroup mReadyTargetGroup;
	public ReadyLevelGroup getReadyLevelGroup() {
		return mReadyLevelGroup;
	}

	public ReadyTargetGroup getReadyTargetGroup() {
		return mReadyTargetGroup;
	}

	public GameLayer getGameLayer() {
		return mGameLayer;
	}

	private ScoreTipWordGroup mScoreTipWordGroup;
	private SurplusTipGroup mSurplusTipGroup;
	private ComboTip mComboTip;
	private PassTip mPassTip;
	private UsePropTip mBombTip;
	private UsePropTip mPaintTip;
	private UsePropTip mFlushTip;

	public TipLayer(GameLayer pGameLayer) {
		super(pGameLayer.getScene());
		mGameLayer=pGameLayer;
		initView();
	}
	
	private void initView(){
		mReadyLevelGroup=new ReadyLevelGroup(this);
		mReadyTargetGroup=new ReadyTargetGroup(this);
		// The ready-level group sits 100 above centre, and the target group starts 30 below its
		// bottom edge.
		mReadyLevelGroup.setY(getCentreY()-100f);
		mReadyTargetGroup.setY(mReadyLevelGroup.getBottomY() + 30f);
		mScoreTipWordGroup=new ScoreTipWordGroup(getScene());
		// The score tip's bottom is 585 above the layer bottom; for example, a layer bottom of
		// 1280 puts it at 695.
		mScoreTipWordGroup.setBottomPositionY(getBottomY()-585f);
		mSurplusTipGroup=new SurplusTipGroup(this);
		mSurplusTipGroup.setCentrePositionY(getCentreY());
		//初始化一些tip
		mComboTip=new ComboTip(this);
		mPassTip=new PassTip(this);
		mBombTip=new UsePropTip(this, "game_word_zhadiao");
		mPaintTip=new UsePropTip(this,"game_word_bianse");
		mFlushTip=new UsePropTip(this, "game_word_shuaxin");
		attachChild(mReadyLevelGroup);
		attachChild(mReadyTargetGroup);
		attachChild(mScoreTipWordGroup);
	}
	
	/**
	 * PROP_BOMB, PROP_PAINT or PROP_FLUSH; any other value does nothing.
	 */
	public void setPropTip(int pPropType,boolean isShow){
		// Each prop type maps to its own UsePropTip, using show to display it and exit to hide it.
		if (pPropType==PROP_BOMB) {
			if (isShow) {
				mBombTip.show();
			}else {
				mBombTip.exit();
			}
		}else if (pPropType==PROP_PAINT) {
			if (isShow) {
				mPaintTip.show();
			}else {
				mPaintTip.exit();
			}
		}else if (pPropType==PROP_FLUSH) {
			if (isShow) {
				mFlushTip.show();
			}else {
				mFlushTip.exit();
			}
		}
		
	}
	
	/** 过关提示 */
	public void setPassTip(boolean isShow) {
		if (isShow) {
			// Only shows when not already showing, so repeated calls don't restart the pass tip;
			// hiding is unconditional.
			if(!mPassTip.isShowing()){
				mPassTip.show();
			}
		} else {
			mPassTip.dismiss();
		}
	}
	
	public void showReadyGo(Vo_Player pVo_Player){
		// Level and target text are updated before the animation starts, which is started on the
		// level group only.
		mReadyLevelGroup.updateLevel(pVo_Player.getLevel());
		mReadyTargetGroup.updateTarget(pVo_Player.getTargetScore());
		mReadyLevelGroup.showIn();
	}
	
	public void showSurplusTipIn(int score,int starNum){
		mSurplusTipGroup.showIn(score, starNum);
	}
	
	public void showSurplusTipOut(){
		mSurplusTipGroup.showOut();
	}
	
	public void scoreGroupAction(){
		mSurplusTipGroup.scoreGroupAction();
	}
	
	/**
	 * 连击Tip
	 * @param comboType 连击级别
	 */
	public void showComboTip(int comboType){
		mComboTip.show(comboType);
	}
	
	public void onReadyGoFinish(){
		mGameLayer.startGame();
	}
	
	/**
	 * 消除提示
	 * @param pLianXiao 连消奖励
	 * @param pFen 基础分数
	 */
	public void showScoreTip(int pLianXiao,int pFen){
		mScoreTipWordGroup.showTip(pLianXiao, pFen);
	}

}
