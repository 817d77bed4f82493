/*
 * Shows the level-passed word with a sound. It pulses in scale near the layer centre, then
 * shrinks, moves toward the right and tilts by -15 degrees, all at once. The start point is fixed
 * in the constructor. The target Y is worked out on the first show and cached. The group stays in
 * its final moved and rotated pose, and the next show resets it.
 */
package com.rallavia.seastar.game.entity.tip;

import com.kk.entity.modifier.DelayModifier;
import com.kk.entity.modifier.MoveModifier;
import com.kk.entity.modifier.ParallelEntityModifier;
import com.kk.entity.modifier.RotationModifier;
import com.kk.entity.modifier.ScaleModifier;
import com.kk.entity.modifier.SequenceEntityModifier;
import com.kk.entity.sprite.AnimatedSprite;
import com.kk.util.modifier.ease.EaseBounceInOut;
import com.rallavia.seastar.entity.TipGroup;
import com.rallavia.seastar.game.GameUtil;
import com.rallavia.seastar.game.layer.TipLayer;
import com.rallavia.seastar.res.AudioRes;

/**
 * 过关提示语
 */
public class PassTip extends TipGroup {
	/**
	 * Start and end points of the move; pFromX/pFromY are the centred spot 100 above the layer
	 * centre.
	 */
	private float pFromX;
	private float pFromY;
	private float pToX;
	private float pToY;
	
	public PassTip(TipLayer pParent) {
		super(pParent);
		
		initView();
		setWrapSize();
		
		setCentrePosition(pParent.getCentreX(), pParent.getCentreY() - 100);
		
		resetScaleCenter();
		resetRotationCenter();
		
		// Read after setCentrePosition, so they hold the centred coordinates.
		pFromX = getX();
		pFromY = getY();
		// End X places the unscaled right edge on the layer's right edge.
		pToX = pParent.getRightX() - getWidth();
	}

	/**
	 * 初始化显示元素
	 */
	private void initView() {
		AnimatedSprite tipSprite = new AnimatedSprite(0, 0, "game_word_guoguan", getVertexBufferObjectManager());
		attachChild(tipSprite);
	}
	
	/**
	 * 显示动画
	 */
	@Override
	public void show() {
		AudioRes.playSound(AudioRes.PASS);
		
		// Resets the pose left by the last show's move and rotation.
		setPosition(pFromX, pFromY);
		setRotation(0);
		
		// Pulse 2.5→3.5→2→3→2.5 in four 0.08s steps (0.32s), then a 0.5s hold.
		final ScaleModifier sm1 = new ScaleModifier(0.08f, 2.5f, 3.5f);
		final ScaleModifier sm2 = new ScaleModifier(0.08f, 3.5f, 2f);
		final ScaleModifier sm3 = new ScaleModifier(0.08f, 2f, 3f);
		final ScaleModifier sm31 = new ScaleModifier(0.08f, 3f, 2.5f, EaseBounceInOut.getInstance());
		final DelayModifier dm = new DelayModifier(0.5f);
		
		final ScaleModifier sm4 = new ScaleModifier(0.2f, 2.5f, 1);
		// Zero means not yet computed; after the first show the value is reused.
		if (pToY == 0) {
			pToY = GameUtil.getInstance().getTopGroup().getBottomY() - 70;
		}
		final MoveModifier mm = new MoveModifier(0.2f, pFromX, pToX, pFromY, pToY);
		final RotationModifier rm = new RotationModifier(0.2f, 0, -15);
		// Over 0.2s the word shrinks 2.5→1, moves and rotates 0→-15 in parallel.
		final ParallelEntityModifier parallelEntityModifier = new ParallelEntityModifier(sm4, mm, rm);
		final SequenceEntityModifier sem = new SequenceEntityModifier(sm1, sm2, sm3, sm31, dm, parallelEntityModifier);
		registerEntityModifier(sem);
		super.show();
	}
}
