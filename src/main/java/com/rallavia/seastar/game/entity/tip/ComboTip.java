/*
 * Shows a combo banner centred on the tip layer. The combo type picks a sprite frame and a sound.
 * The banner then bounces in scale, pauses, shrinks and fades out, and dismiss is called when that
 * sequence ends. A call while isShowing() is true returns at once, so a combo that arrives
 * mid-animation neither restarts nor stacks it.
 */
package com.rallavia.seastar.game.entity.tip;

import com.kk.entity.IEntity;
import com.kk.entity.modifier.AlphaModifier;
import com.kk.entity.modifier.DelayModifier;
import com.kk.entity.modifier.IEntityModifier;
import com.kk.entity.modifier.ScaleModifier;
import com.kk.entity.modifier.SequenceEntityModifier;
import com.kk.entity.sprite.AnimatedSprite;
import com.kk.util.modifier.IModifier;
import com.kk.util.modifier.ease.EaseBounceInOut;
import com.rallavia.seastar.entity.TipGroup;
import com.rallavia.seastar.game.layer.TipLayer;
import com.rallavia.seastar.res.AudioRes;
import com.rallavia.seastar.util.IConstant;

/**
 * 连消提示语
 */
public class ComboTip extends TipGroup implements IConstant{
	private AnimatedSprite mComboTipSprite;
	public ComboTip(TipLayer pParent) {
		super(pParent);
		
		initView();
		
		// Centring runs after initView, because setWrapSize there has already sized the group to
		// the sprite.
		setCentrePosition(pParent.getCentreX(), pParent.getCentreY());
	}
	
	private void initView(){
		mComboTipSprite = new AnimatedSprite(0, 0, "game_combo", getVertexBufferObjectManager());
		attachChild(mComboTipSprite);
		
		// The group is wrapped to the sprite's size first, so the scale and rotation centres reset
		// next are based on that size.
		setWrapSize();
		resetScaleCenter();
		resetRotationCenter();
	}
	
	/**
	 * 显示连消提示
	 * @param comboType 提示样式
	 */
	public void show(int comboType) {
		if (isShowing()) {
			return;
		}
		
		// Only the three COMBO_TYPE values are mapped. Any other value keeps the tile from the last
		// call and plays no sound, but the animation still runs.
		if (comboType == COMBO_TYPE_1) {
			mComboTipSprite.setCurrentTileIndex(0);
			AudioRes.playSound(AudioRes.COMBO_1);
		} else if (comboType == COMBO_TYPE_2) {
			mComboTipSprite.setCurrentTileIndex(1);
			AudioRes.playSound(AudioRes.COMBO_2);
		} else if (comboType == COMBO_TYPE_3) {
			mComboTipSprite.setCurrentTileIndex(2);
			AudioRes.playSound(AudioRes.COMBO_3);
		}
		
		// Alpha is restored because the previous run's fade ended at 0.
		setAlpha(1f);
		// The scale runs 1.5→2.5→1→1.5 in 0.1s steps. It then holds 0.3s, shrinks 1.5→1 in 0.3s
		// and fades 1→0 in 0.5s, 1.4s in all.
		final ScaleModifier scaleModifier1 = new ScaleModifier(0.1f, 1.5f, 2.5f, EaseBounceInOut.getInstance());
		final ScaleModifier scaleModifier2 = new ScaleModifier(0.1f, 2.5f, 1, EaseBounceInOut.getInstance());
		final ScaleModifier scaleModifier3 = new ScaleModifier(0.1f, 1f, 1.5f, EaseBounceInOut.getInstance());
		final DelayModifier delayModifier = new DelayModifier(0.3f);
		final ScaleModifier scaleModifier4 = new ScaleModifier(0.3f, 1.5f, 1f);
		final AlphaModifier fadeModifier = new AlphaModifier(0.5f, 1, 0);
		final SequenceEntityModifier sem = new SequenceEntityModifier(new IEntityModifier.IEntityModifierListener() {
			
			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
			}
			
			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
				// Dismiss runs only after the final fade, so the tip counts as showing for the
				// whole 1.4s.
				ComboTip.this.dismiss();
			}
		}, scaleModifier1, scaleModifier2, scaleModifier3, delayModifier, scaleModifier4, fadeModifier);
		registerEntityModifier(sem);
		super.show();
	}
}
