/*
 * Builds the end-of-level bonus panel: a "reward N points" row above a "remaining N stars" row.
 * showIn updates the numbers and slides the panel from the parent's right edge to its centre.
 * showOut slides it past the parent's left x and then dismisses it. A scale bounce on the reward
 * row is registered once and stays registered, and scoreGroupAction replays it.
 */
package com.rallavia.seastar.game.entity.tip;

import com.kk.entity.IEntity;
import com.kk.entity.group.EntityGroup;
import com.kk.entity.modifier.IEntityModifier;
import com.kk.entity.modifier.MoveXModifier;
import com.kk.entity.modifier.ScaleModifier;
import com.kk.entity.sprite.AnimatedSprite;
import com.kk.util.modifier.IModifier;
import com.kk.util.modifier.ease.EaseBounceInOut;
import com.rallavia.seastar.entity.NumberGroup;
import com.rallavia.seastar.entity.TipGroup;

public class SurplusTipGroup extends TipGroup {
	/** 奖励 */
	private EntityGroup scoreGroup;
	private AnimatedSprite fenWord;
	/** 得分 */
	private NumberGroup nScore;
	/** 剩余海星数 */
	private EntityGroup surplusGroup;
	/** 剩余星数 */
	private NumberGroup nStarNum;
	private AnimatedSprite kexingxingWord;
	
	private EntityGroup mParent;
	
	public SurplusTipGroup(EntityGroup pParent) {
		super(pParent);
		mParent = pParent;

		initView();
		
		setWrapSize();
		
		// A 0.1s bounce from 0.8 to 1. It stays registered so reset can replay it, and it also
		// plays once right after construction.
		scaleModifier = new ScaleModifier(0.1f, 0.8f, 1, EaseBounceInOut.getInstance());
		scaleModifier.setAutoUnregisterWhenFinished(false);
		scoreGroup.registerEntityModifier(scaleModifier);
	}
	
	/**
	 * 初始化结算界面元素，并且成组
	 */
	private void initView(){
		scoreGroup = new EntityGroup(getScene());
		//奖励 
		AnimatedSprite jiangliWord = new AnimatedSprite(0, 0, "game_word_logo_jiangli", getVertexBufferObjectManager());
		scoreGroup.attachChild(jiangliWord);
		//数量
		nScore = new NumberGroup(jiangliWord.getRightX() + 5, 0, "num_White_big", 0, getScene());
		nScore.setCentrePositionY(jiangliWord.getCentreY());
		scoreGroup.attachChild(nScore);
		//“分”
		fenWord = new AnimatedSprite(nScore.getRightX() + 5, 0, "game_word_logo_fen", getVertexBufferObjectManager());
		scoreGroup.attachChild(fenWord);
		scoreGroup.setWrapSize();
		attachChild(scoreGroup);
		
		surplusGroup = new EntityGroup(getScene());
		// The remaining-stars row sits 50 px below the reward row.
		surplusGroup.setY(scoreGroup.getBottomY() + 50);
		//剩余星星数
		AnimatedSprite shengyuWord = new AnimatedSprite(0, 0, "game_word_logo_shengyu", getVertexBufferObjectManager());
		surplusGroup.attachChild(shengyuWord);
		nStarNum = new NumberGroup(shengyuWord.getRightX() + 5, 0, "num_White_big", 0, getScene());
		nStarNum.setCentrePositionY(shengyuWord.getCentreY());
		surplusGroup.attachChild(nStarNum);
		//“颗星星”
		kexingxingWord = new AnimatedSprite(nStarNum.getRightX() + 5, 0, "game_word_logo_kexingx", getVertexBufferObjectManager());
		surplusGroup.attachChild(kexingxingWord);
		scoreGroup.setCentrePositionX(surplusGroup.getCentreX());
		surplusGroup.setWrapSize();
		attachChild(surplusGroup);
	}
	
	/**
	 * 执行缩放动作。
	 */
	ScaleModifier scaleModifier;
	public void scoreGroupAction() {
		// Restarts only a finished bounce, so calls made during a bounce are ignored.
		if (scaleModifier.isFinished()) {
			scaleModifier.reset();
		}
	}
	
	/**
	 * 更新数字
	 * @param score 新的奖励分
	 * @param starNum 剩余的星星数量
	 */
	private void updateNum(int score, int starNum){
		nScore.setNum(score);
		fenWord.setX(nScore.getRightX() + 5);
		// Rewraps after the number changes width and resets the scale centre, so the bounce pivots
		// on the row's middle.
		scoreGroup.setWrapSize();
		scoreGroup.resetScaleCenter();
		
		nStarNum.setNum(starNum);
		kexingxingWord.setX(nStarNum.getRightX() + 5);
		surplusGroup.setWrapSize();
		
		// The reward row is centred over the freshly wrapped stars row, then the whole panel is
		// rewrapped.
		scoreGroup.setCentrePositionX(surplusGroup.getCentreX());
		setWrapSize();
	}
	
	/**
	 * 设置新的数字，并且播放动画，横向移动到屏幕中间
	 * @param score 新的奖励分
	 * @param starNum 剩余的星星数量
	 */
	public void showIn(int score, int starNum) {
		updateNum(score, starNum);
		
		// Ends centred: with parent centre 240 and panel width 300 it stops at x=90.
		MoveXModifier moveIn = new MoveXModifier(0.5f, mParent.getRightX(), mParent.getCentreX() - getWidthHalf());
		registerEntityModifier(moveIn);
		super.show();
	}
	
	/**
	 * 播放动画，横向移动到屏幕外边
	 */
	public void showOut() {
		// Ends once the panel's scaled right edge reaches the parent's left x.
		MoveXModifier moveOut = new MoveXModifier(0.5f, getX(), mParent.getX() - getWidthScaled(), new IEntityModifier.IEntityModifierListener() {
			
			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {

			}
			
			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
				// Dismiss runs only after the panel has fully left.
				SurplusTipGroup.super.dismiss();
			}
		});
		
		registerEntityModifier(moveOut);
	}
}
