/*
 * Builds the bottom bar: three prop slots for bomb, paint and flush laid left to right, then a
 * gift button with a glow overlay on top of it. The constructor loads each saved prop count from
 * DataUtil into its slot. A repeating timer randomly replays the glow. showIn and showOut slide
 * the bar vertically against the game layer's bottom edge, and a gift click opens a pay dialog on
 * the shared dialog layer.
 */
package com.rallavia.seastar.game.entity;

import com.kk.engine.handler.timer.ITimerCallback;
import com.kk.engine.handler.timer.TimerHandler;
import com.kk.entity.group.EntityGroup;
import com.kk.entity.modifier.MoveYModifier;
import com.kk.entity.sprite.ButtonSprite;
import com.kk.opengl.vbo.VertexBufferObjectManager;
import com.rallavia.seastar.entity.PackageButton;
import com.rallavia.seastar.entity.PackageSprite;
import com.rallavia.seastar.game.GameUtil;
import com.rallavia.seastar.game.layer.GameLayer;
import com.rallavia.seastar.pay.PayManager;
import com.rallavia.seastar.util.DataUtil;
import com.rallavia.seastar.util.IConstant;
import com.rallavia.seastar.util.RandomUtil;

public class BottomGroup extends EntityGroup implements ButtonSprite.OnClickListener,IConstant,ITimerCallback{
	
	/**
	 * Horizontal spacing between neighbouring items; each slot starts at the previous one's right
	 * edge plus GAP.
	 */
	private final static float GAP = 10f;
	private GameLayer mGameLayer;
	private PropGroup mPropsBomb;
	private PropGroup mPropsPaint;
	private PropGroup mPropsFlush;
	private GameUtil mGameUtil = GameUtil.getInstance();
	private PackageButton btnGift;
	private PackageSprite flashBtnGift;
	private VertexBufferObjectManager pVertexBufferObjectManager;

	public BottomGroup(GameLayer pGameLayer){
		super(480f, 104 , pGameLayer.getScene());
		mGameLayer = pGameLayer;
		pVertexBufferObjectManager = getVertexBufferObjectManager();
		// initView must run first: the count updates below write into the slots it creates, and
		// onTimePassed uses the glow overlay it creates.
		initView();
		setWrapSize();
		resetScaleCenter();
		resetRotationCenter();
		updateBombNum(DataUtil.getPropBombNum(getActivity()));
		updatePaintNum(DataUtil.getPropPaintNum(getActivity()));
		updateFlushNum(DataUtil.getPropFlushNum(getActivity()));
		// Repeating timer with an interval of 3; onDetached unregisters it.
		mTimerHandler = new TimerHandler(3, true, this);
		this.registerUpdateHandler(mTimerHandler);
	}
	

	private void initView() {
		mPropsBomb = new PropGroup(0, 0, getScene(), PROP_BOMB);
		attachChild(mPropsBomb);
		
		mPropsPaint = new PropGroup(mPropsBomb.getRightX()+GAP, 0, getScene(), PROP_PAINT);
		attachChild(mPropsPaint);
		
		mPropsFlush = new PropGroup(mPropsPaint.getRightX()+GAP, 0, getScene(), PROP_FLUSH);
		attachChild(mPropsFlush);
		
		btnGift = new PackageButton(mPropsFlush.getRightX()+GAP, 0,
				"game_btn_libao", pVertexBufferObjectManager, this);
		attachChild(btnGift);
		flashBtnGift = new PackageSprite("game_btn_libao_guang", pVertexBufferObjectManager);
		// The overlay takes the button's position and is attached after it, so the glow sits over
		// the button.
		flashBtnGift.setPosition(btnGift);
		attachChild(flashBtnGift);
	}
	
	public void showIn(){
		float pFromY = mGameLayer.getBottomY();
		// Slides in from below: with a bottom Y of 800 and a height of 104, the bar moves from 800
		// to 696 over 0.4.
		float pToY = pFromY-getHeight();
		MoveYModifier moveIn = new MoveYModifier(0.4f, pFromY, pToY);
		this.registerEntityModifier(moveIn);
	}
	
	public void showOut(){
		// Starts from wherever the bar is now, so a slide-out that interrupts a slide-in still
		// ends at the bottom edge.
		float pFromY = getY();
		float pToY = mGameLayer.getBottomY();
		MoveYModifier moveOut = new MoveYModifier(0.4f, pFromY, pToY);
		this.registerEntityModifier(moveOut);
	}
	
	public void updateBombNum(int num){
		mPropsBomb.updatePropNum(num);
	}
	
	public void updatePaintNum(int num){
		mPropsPaint.updatePropNum(num);
	}
	
	public void updateFlushNum(int num){
		mPropsFlush.updatePropNum(num);
	}

	@Override
	public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {
		if(pButtonSprite==btnGift){
			PayManager.showPayDialog(mGameUtil.getDialogLayer(), PayManager.PAY_TYPE_ZHULI_LIBAO);
		}
	}
	private TimerHandler mTimerHandler ;
	@Override
	public void onDetached() {
		super.onDetached();
		unregisterUpdateHandler(mTimerHandler);
	}


	@Override
	public void onTimePassed(TimerHandler pTimerHandler) {
		// About 70% of timer ticks replay the glow once, and the rest leave it still.
		if(RandomUtil.getPercent(70)){
			flashBtnGift.animate(60, false);
		}
	}
}
