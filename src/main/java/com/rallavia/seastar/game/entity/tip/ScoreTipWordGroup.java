/*
 * Shows a one-line score popup of the form "N combo, X points", centred horizontally on the scene.
 * It scales up from 0.3, holds 1s, fades out and hides itself. One sequence modifier is built once
 * in initAction. Each showTip relays out the row, rewinds the sequence and registers it again, so
 * a new call restarts any popup still running.
 */
package com.rallavia.seastar.game.entity.tip;

import com.kk.entity.IEntity;
import com.kk.entity.group.EntityGroup;
import com.kk.entity.modifier.DelayModifier;
import com.kk.entity.modifier.FadeOutModifier;
import com.kk.entity.modifier.IEntityModifier;
import com.kk.entity.modifier.ScaleModifier;
import com.kk.entity.modifier.SequenceEntityModifier;
import com.kk.entity.scene.Scene;
import com.kk.entity.sprite.AnimatedSprite;
import com.kk.util.modifier.IModifier;
import com.kk.util.modifier.ease.EaseBounceInOut;
import com.rallavia.seastar.entity.NumberGroup;

/**
 * 分数提示动画效果组
 * <p>实现海星消行后 单次 或者 连消的分数 文字提示效果
 */
public class ScoreTipWordGroup extends EntityGroup {
	/** 连消数字 */
	private NumberGroup nLianXiao;
	/** “连消” */
	private AnimatedSprite wordLianXiao;
	/** “分” */
	private AnimatedSprite wordFen;
	/** 本次得分数量 */
	private NumberGroup nFen;
	
	public ScoreTipWordGroup(Scene pScene) {
		super(pScene);
		
		initView();
		initAction();
		setVisible(false);
	}
	
	private void initView(){
		// Children start at x=0; showTip sets their x once the digit widths are known.
		nLianXiao = new NumberGroup("num_White_big", 0, getScene());
		attachChild(nLianXiao);
		
		wordLianXiao = new AnimatedSprite(0, 0, "game_word_lianxiao", getVertexBufferObjectManager());
		wordLianXiao.setCentrePositionY(nLianXiao.getCentreY());
		attachChild(wordLianXiao);
		
		nFen = new NumberGroup("num_White_big", 0, getScene());
		nFen.setCentrePositionY(wordLianXiao.getCentreY());
		attachChild(nFen);
		
		wordFen = new AnimatedSprite(0, 0, "game_word_logo_fen", getVertexBufferObjectManager());
		wordFen.setCentrePositionY(nFen.getCentreY());
		attachChild(wordFen);
		
		setWrapSize();
		resetRotationCenter();
		resetScaleCenter();
	}
	
	/**
	 * 显示消行得分提示
	 * @param pLianXiao 连消数字
	 * @param pFen 得分数量
	 */
	public void showTip(int pLianXiao, int pFen){
		nLianXiao.setNum(pLianXiao);
		nFen.setNum(pFen);
		
		// Lays the parts left to right with 5 px gaps, since widths change with the numbers.
		wordLianXiao.setX(nLianXiao.getRightX() + 5);
		nFen.setX(wordLianXiao.getRightX() + 5);
		wordFen.setX(nFen.getRightX() + 5);
		
		// Rewraps and then resets the centres, so the scale pivots on the new middle.
		setWrapSize();
		resetRotationCenter();
		resetScaleCenter();
		
		setCentrePositionX(getScene().getCentreX());
		
		// Rewinds the shared sequence and clears any running copy before registering it again, so
		// repeat calls start from scale 0.3.
		sequenceEntityModifier.reset();
		setVisible(true);
		clearEntityModifiers();
		registerEntityModifier(sequenceEntityModifier);
	}
	
	/**
	 * 初始化显示动画效果
	 */
	private SequenceEntityModifier sequenceEntityModifier;
	private void initAction(){
		/** 初始状态显示比例 */
		final float ORIGINAL_SCALE = 0.3f;
		/** 中间缩放部分 */
		final ScaleModifier scaleModifier = new ScaleModifier(ORIGINAL_SCALE, ORIGINAL_SCALE, 1, EaseBounceInOut.getInstance());
		/** 消失部分 */
		final FadeOutModifier fadeModifier = new FadeOutModifier(0.3f);
		sequenceEntityModifier = new SequenceEntityModifier(new IEntityModifier.IEntityModifierListener() {
			
			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
				// Alpha is restored because the previous fade ended at 0.
				setAlpha(1);
			}
			
			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
				// Hides the group and drops the finished modifier once the fade ends.
				setVisible(false);
				clearEntityModifiers();
			}
		}, scaleModifier, new DelayModifier(1f), fadeModifier);
	}
}
