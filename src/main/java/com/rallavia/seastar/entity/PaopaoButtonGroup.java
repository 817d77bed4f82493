/*
 * Builds a round bubble button: a background sprite, a hidden effect sprite and a scaling button,
 * with both the effect and the button centred on the background. A click plays the effect
 * animation once with the button disabled and the background hidden. When the animation ends, the
 * click sound plays, the original look is restored, and the optional callback receives the click.
 */
package com.rallavia.seastar.entity;

import com.kk.entity.scene.Scene;
import com.kk.entity.sprite.AnimatedSprite;
import com.kk.entity.sprite.ButtonSprite;
import com.rallavia.seastar.menu.impl.IOnClickCallBack;
import com.rallavia.seastar.res.AudioRes;

public class PaopaoButtonGroup extends PackageGroup implements ButtonSprite.OnClickListener {
	
	/**
	 * Null means a click only plays the animation and the sound; it can be set later through
	 * setOnClickCallBack.
	 */
	private IOnClickCallBack onClickCallBack;
	private String btnTextureRegionName;
	private PackageSprite paopao_bg;
	private PackageSprite paopao_ef;
	private ScaleButtonSprite btnSprite;
	/**
	 * @return the btnSprite
	 */
	public ScaleButtonSprite getBtnSprite() {
		return btnSprite;
	}

	public PaopaoButtonGroup(final String btnTextureRegionName, final Scene pScene) {
		this(0, 0, btnTextureRegionName, pScene, null);
	}
	
	public PaopaoButtonGroup(float pX, float pY, final String btnTextureRegionName, final Scene pScene) {
		this(pX, pY, btnTextureRegionName, pScene, null);
		
	}

	public PaopaoButtonGroup(final String btnTextureRegionName, final Scene pScene,
			final IOnClickCallBack onClickCallBack) {
		this(0, 0, btnTextureRegionName, pScene, onClickCallBack);
	}

	public PaopaoButtonGroup(float pX, float pY, final String btnTextureRegionName, final Scene pScene, 
			final IOnClickCallBack onClickCallBack) {
		// Group bounds are fixed at 90 by 90 whatever the size of the textures.
		super(pX, pY, 90.0f, 90.0f, pScene);
		this.btnTextureRegionName = btnTextureRegionName;
		this.onClickCallBack = onClickCallBack;
		initView();
	}

	public void setOnClickCallBack(IOnClickCallBack onClickCallBack) {
		this.onClickCallBack = onClickCallBack;
	}
	
	private void initView() {
		paopao_bg = new PackageSprite("common_paopao", pVertexBufferObjectManager);
		attachChild(paopao_bg);
		
		// The effect sprite stays hidden until a click; it shares the background's centre so it
		// can stand in for the background.
		paopao_ef = new PackageSprite("common_paopao_ef", pVertexBufferObjectManager);
		paopao_ef.setCentrePosition(paopao_bg.getCentreX(), paopao_bg.getCentreY());
		paopao_ef.setVisible(false);
		attachChild(paopao_ef);
		
		// This group is the click listener, so every press of the button goes through onClick
		// below.
		btnSprite = new ScaleButtonSprite(0, 0, btnTextureRegionName, pVertexBufferObjectManager, this);
		btnSprite.setCentrePosition(paopao_bg.getCentreX(), paopao_bg.getCentreY());
		attachChild(btnSprite);
	}

	@Override
	public void onClick(final ButtonSprite pButtonSprite, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		// Frames advance every 50 ms and the animation does not loop, so onAnimationFinished runs
		// once per click.
		paopao_ef.animate(50L, false, new AnimatedSprite.IAnimationListener() {
			
			@Override
			public void onAnimationStarted(AnimatedSprite pAnimatedSprite,
					int pInitialLoopCount) {
				// Disabling the button while the effect plays keeps a second click from starting
				// the animation again before it ends.
				btnSprite.setEnabled(false);
				paopao_bg.setVisible(false);
				paopao_ef.setVisible(true);
			}
			
			@Override
			public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite,
					int pRemainingLoopCount, int pInitialLoopCount) {}
			
			@Override
			public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite,
					int pOldFrameIndex, int pNewFrameIndex) {}
			
			@Override
			public void onAnimationFinished(AnimatedSprite pAnimatedSprite) {
				AudioRes.playSound(AudioRes.BUTTON_CLICK);
				btnSprite.setEnabled(true);
				paopao_bg.setVisible(true);
				paopao_ef.setVisible(false);
				// Resetting to frame 0 makes the next click start the effect from its first frame.
				paopao_ef.setCurrentTileIndex(0);
				// The callback gets this group as well as the pressed button and touch
				// coordinates, and runs only after the visuals are restored.
				if (onClickCallBack != null) {
					onClickCallBack.onButtonClick(PaopaoButtonGroup.this,
							pButtonSprite, pTouchAreaLocalX, pTouchAreaLocalY);
				}
			}
		});
	}

}
