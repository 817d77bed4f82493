/*
 * Shows a small purchase-success popup centred on its parent, which pops in with a scale bounce,
 * holds briefly and then removes itself. The constructor builds a background with a message sprite
 * on top, sizes the group to them and centres it. show(int) picks the sprite frame before running
 * the shared show(). That sequence reports back to this object as its listener, and
 * onModifierFinished calls exit().
 */
package com.rallavia.seastar.pay.entity;

import com.kk.entity.IEntity;
import com.kk.entity.group.EntityGroup;
import com.kk.entity.modifier.DelayModifier;
import com.kk.entity.modifier.IEntityModifier;
import com.kk.entity.modifier.ScaleModifier;
import com.kk.entity.modifier.SequenceEntityModifier;
import com.kk.entity.sprite.AnimatedSprite;
import com.kk.util.modifier.IModifier;
import com.rallavia.seastar.entity.TipGroup;
import com.rallavia.seastar.res.Res;

/**
 * 商城购买成功的提示..
 */
public class PaySuccTip extends TipGroup implements IEntityModifier.IEntityModifierListener {
	/**
	 * Tile-indexed message sprite whose frame is chosen by show(int).
	 */
	private AnimatedSprite tipSprite;
	private EntityGroup mParent;
	
	
	/**
	 * initView must run before setWrapSize so the wrap covers the attached sprites, and the scale
	 * centre is reset only after sizing so the bounce pivots on the middle.
	 */
	public PaySuccTip(EntityGroup pParent) {
		super(pParent);
		this.mParent = pParent;
		
		setIgnoreTouch(true);
		
		initView();
		
		setWrapSize();
		resetScaleCenter();
		
		setCentrePosition(mParent.getCentreX(), mParent.getCentreY());
	}
	
	private void initView(){
		AnimatedSprite bg = new AnimatedSprite(0, 0,  Res.COMMON_TANKUANG_SMALL, this.getVertexBufferObjectManager());
		this.attachChild(bg);
		
		tipSprite = new AnimatedSprite(0, 0,  Res.COMMON_BUY_SUCCSE_TIP, this.getVertexBufferObjectManager());
		tipSprite.setCentrePosition(bg.getCentreX(), bg.getCentreY());
		
		attachChild(tipSprite);
	}
	
	
	public void show(int pCurrentTileIndex){
		// Indexes above 1 are clamped to 1, so 3 becomes 1; 0 and negative values pass through
		// unchanged.
		int currentTile = pCurrentTileIndex > 1 ? 1 : pCurrentTileIndex;
		tipSprite.setCurrentTileIndex(currentTile);
		show();
	}
	
	@Override
	public void show() {
		
		// Three 0.2 s stages scale 0.5 to 1.2 to 0.9 to 1.0, then hold for 0.5 s, so the popup
		// closes 1.1 s after show.
		ScaleModifier scaleModifier1 = new ScaleModifier(0.2f, 0.5f, 1.2f);
		ScaleModifier scaleModifier2 = new ScaleModifier(0.2f, 1.2f, 0.9f);
		ScaleModifier scaleModifier3 = new ScaleModifier(0.2f, 0.9f, 1.0f);
		
		SequenceEntityModifier sequenceEntityModifier = 
				new SequenceEntityModifier(this,
										   scaleModifier1,
										   scaleModifier2,
										   scaleModifier3,
										   new DelayModifier(0.5f));
		
		registerEntityModifier(sequenceEntityModifier);
		
		super.show();
	}

	
	@Override
	public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
		
	}

	/**
	 * Fires once the whole sequence, including the delay, has ended, so the popup removes itself.
	 */
	@Override
	public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
		exit();
	}
}
