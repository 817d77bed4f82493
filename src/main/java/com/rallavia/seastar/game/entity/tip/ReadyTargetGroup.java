/*
 * Second stage of the pre-level intro. The target-score row slides in to just right of centre and
 * holds 1s. It then sends itself and the level group out to the left. When its own exit sequence
 * ends, both groups are hidden and the tip layer's onReadyGoFinish is called. The full chain is
 * level showIn, target showIn, both showOut, then finish.
 */
package com.rallavia.seastar.game.entity.tip;

import com.kk.entity.IEntity;
import com.kk.entity.group.EntityGroup;
import com.kk.entity.modifier.DelayModifier;
import com.kk.entity.modifier.IEntityModifier;
import com.kk.entity.modifier.MoveXModifier;
import com.kk.entity.modifier.SequenceEntityModifier;
import com.kk.entity.sprite.AnimatedSprite;
import com.kk.opengl.vbo.VertexBufferObjectManager;
import com.kk.util.modifier.IModifier;
import com.rallavia.seastar.entity.NumberGroup;
import com.rallavia.seastar.game.layer.TipLayer;

/**
 * 目标显示的界面
 */
public class ReadyTargetGroup extends EntityGroup {
	private VertexBufferObjectManager mVertexBufferObjectManager;
	private TipLayer mTipLayer;
	private AnimatedSprite tTarget_logo;
	private NumberGroup nTarget_logo;
	
	public ReadyTargetGroup(TipLayer pTipLayer) {
		super(pTipLayer.getScene());
		mTipLayer = pTipLayer;
		mVertexBufferObjectManager = getVertexBufferObjectManager();
		
		initView();
		setWrapSize();
		setVisible(false);
	}
	
	/**
	 * 初始化显示元素
	 */
	private void initView(){
		tTarget_logo = new AnimatedSprite(0, 0, "game_word_logo_mbfenshu", mVertexBufferObjectManager);
		attachChild(tTarget_logo);
		
		nTarget_logo = new NumberGroup(tTarget_logo.getRightX() + 10, 0f, "num_White", 0, getScene());
		nTarget_logo.setCentrePositionY(tTarget_logo.getCentreY());
		attachChild(nTarget_logo);
	}
	
	/**
	 * 更新目标分数
	 * @param target 新的目标分数
	 */
	public void updateTarget(int target){
		// The number's width changes with its digits, so the group is rewrapped before showIn uses
		// getWidthHalf.
		nTarget_logo.setNum(target);
		setWrapSize();
	}
	
	/**
	 * 播放动作，横向拖动到中间
	 */
	public void showIn() {	
		float pDuration = 0.35f;
		float pFromX = mTipLayer.getRightX();
		// Same centring as the level row, shifted 3 px right.
		float pToX = mTipLayer.getCentreX() - getWidthHalf() + 3;
		MoveXModifier moveIn = new MoveXModifier(pDuration, pFromX, pToX);
		
		// The finish listener fires 1s after the group arrives, 1.35s after it starts.
		SequenceEntityModifier moveInSequence = new SequenceEntityModifier(moveInListener, moveIn, new DelayModifier(1f));
		registerEntityModifier(moveInSequence);
	}
	
	/**
	 * 播放动画，横向移动到屏幕外边
	 */
	public void showOut() {
		float pDuration = 0.25f;
		MoveXModifier moveOut = new MoveXModifier(pDuration, getX(), -getWidth());
		
		// The finish fires 0.75s after the exit starts (0.25s move plus 0.5s delay). By then the
		// level group's own 0.25s exit has also ended.
		SequenceEntityModifier moveOutSequence = new SequenceEntityModifier(moveOutListener, moveOut, new DelayModifier(0.5f));
		registerEntityModifier(moveOutSequence);
	}
	
	/**
	 * 动作监听器。在入场后，将目标和关卡一起移出屏幕
	 */
	private IEntityModifier.IEntityModifierListener moveInListener = new IEntityModifier.IEntityModifierListener() {

		@Override
		public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
			ReadyTargetGroup.this.setVisible(true);
		}

		@Override
		public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
			// Both rows start their exit together, so they leave side by side.
			ReadyTargetGroup.this.showOut();
			ReadyTargetGroup.this.mTipLayer.getReadyLevelGroup().showOut();
		}
		
	};
	
	/**
	 * 动作监听器。在退场后，隐藏界面并开始玩游戏
	 */
	private IEntityModifier.IEntityModifierListener moveOutListener = new IEntityModifier.IEntityModifierListener() {

		@Override
		public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
		}

		@Override
		public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
			// The level group's showOut has no listener, so both groups are hidden here before
			// play starts.
			ReadyTargetGroup.this.setVisible(false);
			ReadyTargetGroup.this.mTipLayer.getReadyLevelGroup().setVisible(false);
			ReadyTargetGroup.this.mTipLayer.onReadyGoFinish();
		}
		
	};
}
