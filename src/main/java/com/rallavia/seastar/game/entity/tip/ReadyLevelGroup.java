/*
 * First stage of the pre-level intro. The "level N" row slides in from the layer's right edge to
 * the centre, holds, and then starts ReadyTargetGroup.showIn. The target group later calls showOut
 * here and hides this group. The group is hidden until its slide-in starts. updateLevel should
 * come before showIn, since the end X uses the current width.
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
 * “第 几 关” 界面
 */
public class ReadyLevelGroup extends EntityGroup {
	private VertexBufferObjectManager mVertexBufferObjectManager;
	private TipLayer mTipLayer;
	private AnimatedSprite tLevel_logo;
	private NumberGroup nLevel_logo;
	
	public ReadyLevelGroup(TipLayer pTipLayer) {
		super(pTipLayer.getScene());
		mTipLayer = pTipLayer;
		mVertexBufferObjectManager = getVertexBufferObjectManager();
		
		initView();
		setWrapSize();
		setVisible(false);
	}
	
	/**
	 * 初始化界面
	 */
	private void initView(){		
		tLevel_logo = new AnimatedSprite(0, 0, "game_word_logo_level", mVertexBufferObjectManager);
		attachChild(tLevel_logo);
		
		// The number sits 10 px right of the logo and is centred on it vertically.
		nLevel_logo = new NumberGroup(tLevel_logo.getRightX() + 10, 0f, "num_White_big", 0, getScene());
		nLevel_logo.setCentrePositionY(tLevel_logo.getCentreY());
		attachChild(nLevel_logo);
	}
	
	/**
	 * 更新关卡数
	 * @param level 新的关卡数
	 */
	public void updateLevel(int level){
		nLevel_logo.setNum(level);
		// The width changes with the digit count, so the group is rewrapped.
		setWrapSize();
	}
	
	/**
	 * 播放动作，横向移动到屏幕中间
	 */
	public void showIn() {	
		float pDuration = 0.35f;
		float pFromX = mTipLayer.getRightX();
		// Centres the group: with layer centre 240 and width 200, it stops at x=140.
		float pToX = mTipLayer.getCentreX() - getWidthHalf();
		MoveXModifier moveIn = new MoveXModifier(pDuration, pFromX, pToX);
		
		// The delay is inside the sequence, so the listener's finish, and with it the target
		// stage, comes 0.6s after arrival (0.95s after start).
		SequenceEntityModifier moveInSequence = new SequenceEntityModifier(moveInListener, moveIn, new DelayModifier(0.6f));
		registerEntityModifier(moveInSequence);
	}
	
	/**
	 * 播放动画，横向移动到屏幕外边
	 */
	public void showOut() {
		float pDuration = 0.25f;
		// Slides left until the right edge reaches x=0; no listener, hiding is done by
		// ReadyTargetGroup.
		MoveXModifier moveOut = new MoveXModifier(pDuration, getX(), -getWidth());
		
		registerEntityModifier(moveOut);
	}
	
	/**
	 * 动作监听器。在入场后，显示第几关要完成的目标
	 */
	private IEntityModifier.IEntityModifierListener moveInListener = new IEntityModifier.IEntityModifierListener() {

		@Override
		public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
			// Made visible only as the slide starts, so it never shows at a stale position.
			ReadyLevelGroup.this.setVisible(true);
		}

		@Override
		public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
			ReadyLevelGroup.this.mTipLayer.getReadyTargetGroup().showIn();
		}
		
	};

}
