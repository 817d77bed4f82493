/*
 * Shows a hint sprite for using a prop, from the given region name, at 1.5 scale. It is centred
 * horizontally on the parent, with its bottom 595 above the parent's bottom. Each show slides it
 * in over 0.2s from the parent's right edge to that centred x.
 */
package com.rallavia.seastar.game.entity.tip;

import com.kk.entity.group.EntityGroup;
import com.kk.entity.modifier.MoveXModifier;
import com.kk.entity.sprite.AnimatedSprite;
import com.rallavia.seastar.entity.TipGroup;

public class UsePropTip extends TipGroup {
	
	private String tipRegionName;
	
	private AnimatedSprite propTip;
	
	private EntityGroup mParent;
	
	private float pFromX;
	private float pToX;
	
	public UsePropTip(EntityGroup pParent, String tipRegionName) {
		super(pParent);
		
		this.tipRegionName = tipRegionName;
		mParent = pParent;
		
		initView();
		setScale(1.5f);
	}
	
	/**
	 * 初始化界面显示元素
	 */
	private void initView(){
		propTip = new AnimatedSprite(0, 0, tipRegionName, getVertexBufferObjectManager());
		attachChild(propTip);
		setWrapSize();
		resetScaleCenter();
		
		setCentrePositionX(mParent.getCentreX());
		setBottomPositionY(mParent.getBottomY() - 595);
		pFromX = mParent.getRightX();
		// The slide's end X is read after centring, so show returns the sprite to the centred
		// spot.
		pToX = getX();
	}
	
	@Override
	public void show() {
		MoveXModifier mm = new MoveXModifier(0.2f, pFromX, pToX);
		registerEntityModifier(mm);
		super.show();
	}
}
