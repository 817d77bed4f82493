/*
 * Builds the main menu screen and routes its taps to game start and pay dialogs. The constructor
 * lays out the background, particles, fish, title art, and the start, continue, settings and gift
 * buttons. It then starts a repeating 3-second timer that may wobble the gift button. A second
 * repeating timer, set up in initParticle, switches the particle effect on and off at random
 * intervals. Taps arrive through the listener interfaces: the continue group via onButtonClick,
 * the gift button via onClick, and game starts via onStartGame, which onButtonClick and
 * NewGameAlertDialog call.
 */
package com.rallavia.seastar.menu;

import com.kk.content.SceneBundle;
import com.kk.engine.handler.timer.ITimerCallback;
import com.kk.engine.handler.timer.TimerHandler;
import com.kk.entity.modifier.LoopEntityModifier;
import com.kk.entity.modifier.RotationModifier;
import com.kk.entity.modifier.ScaleModifier;
import com.kk.entity.modifier.SequenceEntityModifier;
import com.kk.entity.scene.Scene;
import com.kk.entity.sprite.ButtonSprite;
import com.rallavia.seastar.control.ParticleMenu;
import com.rallavia.seastar.entity.PackageLayer;
import com.rallavia.seastar.entity.PackageSprite;
import com.rallavia.seastar.entity.PaopaoButtonGroup;
import com.rallavia.seastar.entity.ScaleButtonSprite;
import com.rallavia.seastar.game.GameScene;
import com.rallavia.seastar.menu.dialog.NewGameAlertDialog;
import com.rallavia.seastar.menu.entity.FishSprite;
import com.rallavia.seastar.menu.entity.SetGroup;
import com.rallavia.seastar.menu.entity.StartButtonGroup;
import com.rallavia.seastar.menu.impl.IMenuEvent;
import com.rallavia.seastar.menu.impl.IOnClickCallBack;
import com.rallavia.seastar.pay.PayManager;
import com.rallavia.seastar.res.AudioRes;
import com.rallavia.seastar.util.DataUtil;
import com.rallavia.seastar.util.IConstant;
import com.rallavia.seastar.util.RandomUtil;

public class MenuLayer extends PackageLayer implements IConstant, IMenuEvent,
		IOnClickCallBack, ITimerCallback, ButtonSprite.OnClickListener {

	/**
	 * Visible only once a game has been played: hidden in initView on a first play and made
	 * visible again by MenuScene.onSceneResume.
	 */
	private PaopaoButtonGroup btnContinueGroup;

	/**
	 * Overlay placed on btnGift and animated by flashCallback each time it runs the wobble.
	 */
	private PackageSprite flashBtnGift;
	private ScaleButtonSprite btnGift;

	private ParticleMenu particleMenu;
	/**
	 * Tracks whether the particle effect is on; it starts false to match the disabled ParticleMenu
	 * and is flipped on every tick of mTimerHandler.
	 */
	private boolean particleEnable = false;

	private TimerHandler mTimerHandler;

	private NewGameAlertDialog mNewGameAlertDialog;

	/**
	 * Runs every 3 seconds, but animates the flash overlay and wobbles the gift button only when
	 * RandomUtil.getPercent(70) returns true.
	 */
	private ITimerCallback flashCallback = new ITimerCallback() {

		@Override
		public void onTimePassed(TimerHandler pTimerHandler) {
			if (RandomUtil.getPercent(70)) {
				// FLASH
				flashBtnGift.animate(80, false);
				// Each step takes 0.05 s, so one swing of 0 to 15 to 0 to -15 to 0 degrees lasts
				// 0.2 s.
				RotationModifier rotationStep1 = new RotationModifier(0.05f, 0, 15);
				RotationModifier rotationStep2 = new RotationModifier(0.05f, 15, 0);
				RotationModifier rotationStep3 = new RotationModifier(0.05f, 0, -15);
				RotationModifier rotationStep4 = new RotationModifier(0.05f, -15, 0);

				SequenceEntityModifier sequenceRotation = new SequenceEntityModifier(rotationStep1, rotationStep2,
						rotationStep3, rotationStep4);

				// Three swings make 0.6 s; with the 0.1 s grow before and 0.1 s shrink after, the
				// effect lasts 0.8 s, inside the 3 s timer period, so one run ends before the next
				// tick can register another.
				LoopEntityModifier loop = new LoopEntityModifier(sequenceRotation, 3);
				ScaleModifier scaleStep1 = new ScaleModifier(0.1f, 1f, 1.2f);
				ScaleModifier scaleStep2 = new ScaleModifier(0.1f, 1.2f, 1f);

				SequenceEntityModifier sequence = new SequenceEntityModifier(scaleStep1, loop, scaleStep2);
				btnGift.registerEntityModifier(sequence);
			}
		}
	};

	/**
	 * initView must run first so that btnGift and flashBtnGift exist before flashCallback can
	 * fire.
	 */
	public MenuLayer(Scene pScene) {
		super(pScene);
		initView();
		flashHandler = new TimerHandler(3, true, flashCallback);
		registerUpdateHandler(flashHandler);
	}

	/**
	 * Repeating 3-second timer that drives flashCallback; it is assigned in the constructor.
	 */
	private TimerHandler flashHandler;

	public NewGameAlertDialog getNewGameAlertDialog() {
		return mNewGameAlertDialog;
	}

	public PaopaoButtonGroup getPaopaoButtonGroup() {
		return btnContinueGroup;
	}

	/**
	 * Children are attached in sequence from background to gift overlay, and later items are
	 * placed from earlier ones; for example, startButtonGroup sits 40 below the logo's bottom
	 * edge.
	 */
	private void initView() {
		PackageSprite bgSprite = new PackageSprite("menu_bg", pVertexBufferObjectManager);
		bgSprite.setBottomPositionY(getBottomY());
		attachChild(bgSprite);

		initParticle();
		initFish();

		PackageSprite phoneSprite = new PackageSprite(0, 10, "menu_phone_word", pVertexBufferObjectManager);
		phoneSprite.setCentrePositionX(getWidthHalf());
		attachChild(phoneSprite);

		PackageSprite logoSprite = new PackageSprite(0, 100, "menu_logo", pVertexBufferObjectManager);
		logoSprite.setCentrePositionX(getWidthHalf());
		attachChild(logoSprite);

		StartButtonGroup startButtonGroup = new StartButtonGroup(this);
		startButtonGroup.setY(logoSprite.getBottomY() + 40);
		startButtonGroup.setCentrePositionX(getWidthHalf());
		attachChild(startButtonGroup);

		// Anchored to startButtonGroup's bottom-right corner, offset 10 up and 10 left, so it must
		// be created after that group is positioned.
		btnContinueGroup = new PaopaoButtonGroup(startButtonGroup.getRightX() - 10, startButtonGroup.getBottomY() - 10,
				"menu_continue_btn", getScene(), this);
		attachChild(btnContinueGroup);
		// Hidden while DataUtil reports a first play.
		if (DataUtil.isFirstPlayGame(getActivity())) {
			btnContinueGroup.setVisible(false);
		}

		SetGroup setGroup = new SetGroup(this);
		setGroup.setX(5);
		setGroup.setBottomPositionY(getBottomY() - 5);
		attachChild(setGroup);

		btnGift = new ScaleButtonSprite(0, 0, "menu_btn_gift", pVertexBufferObjectManager, this);
		btnGift.setRightPositionX(getRightX() - 10);
		btnGift.setBottomPositionY(getBottomY() - 10);
		attachChild(btnGift);

		// Takes btnGift's position and is attached after it.
		flashBtnGift = new PackageSprite("menu_btn_gift_guang", pVertexBufferObjectManager);
		flashBtnGift.setPosition(btnGift);
		attachChild(flashBtnGift);

		// Created here but not shown; MenuScene reads it through getNewGameAlertDialog so the back
		// key can close it.
		mNewGameAlertDialog = new NewGameAlertDialog(this);
	}

	/**
	 * Adds two batches of moving fish, one per sprite name. Each batch size comes from
	 * RandomUtil.getRandom(1, 3), and each fish gets x from getRandom(20, 400) and y from
	 * getRandom(600, 820).
	 */
	private void initFish() {
		int fishNum1 = RandomUtil.getRandom(1, 3);
		for (int i = 0; i < fishNum1; i++) {
			FishSprite mFishSprite = new FishSprite(RandomUtil.getRandom(20, 400), RandomUtil.getRandom(600, 820),
					"game_sea_fish1", pVertexBufferObjectManager);
			mFishSprite.move();
			attachChild(mFishSprite);
		}
		int fishNum2 = RandomUtil.getRandom(1, 3);
		for (int i = 0; i < fishNum2; i++) {
			FishSprite mFishSprite = new FishSprite(RandomUtil.getRandom(20, 400), RandomUtil.getRandom(600, 820),
					"game_sea_fish2", pVertexBufferObjectManager);
			mFishSprite.move();
			attachChild(mFishSprite);
		}
	}

	/**
	 * Particles start disabled; the first mTimerHandler tick, after 3 s, turns them on, and
	 * onTimePassed handles every later switch.
	 */
	private void initParticle() {
		particleMenu = new ParticleMenu();
		particleMenu.initParticle1(30, getBottomY() + 100, this);
		particleMenu.initParticle2(getRightX() - 80, getBottomY() + 50, this);
		particleMenu.setEnabled(false);
		mTimerHandler = new TimerHandler(3, true, this);
		registerUpdateHandler(mTimerHandler);
	}

	/**
	 * Passes isNewGame to GameScene under IS_NEWGAME: true comes from NewGameAlertDialog's restart
	 * button, and false from either continue path.
	 */
	@Override
	public void onStartGame(boolean isNewGame) {
		SceneBundle bundle = new SceneBundle();
		bundle.putBooleanExtra(IS_NEWGAME, isNewGame);
		getScene().startScene(GameScene.class, bundle);
	}

	@Override
	public void onButtonClick(PaopaoButtonGroup pPaopaoButtonGroup, final ButtonSprite pButtonSprite,
			final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		// The click sound plays for any group, but only btnContinueGroup starts a game.
		AudioRes.playSound(AudioRes.BUTTON_CLICK);
		if (btnContinueGroup == pPaopaoButtonGroup) {
			onStartGame(false);
		}
	}

	@Override
	public void onTimePassed(TimerHandler pTimerHandler) {
		if (particleEnable) {
			particleEnable = false;
			particleMenu.setEnabled(particleEnable);
			mTimerHandler.setTimerSeconds(RandomUtil.getRandom(10, 15));
		} else {
			particleEnable = true;
			particleMenu.setEnabled(particleEnable);
			mTimerHandler.setTimerSeconds(RandomUtil.getRandom(3, 5));
			AudioRes.playSound(AudioRes.POPSUP);
		}
	}

	@Override
	public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		// Opens the pay dialog of type PAY_TYPE_XIANSHI_LIBAO when the tap came from btnGift; taps
		// from other senders are ignored.
		if (btnGift == pButtonSprite) {
			PayManager.showPayDialog(this, PayManager.PAY_TYPE_XIANSHI_LIBAO);
		}
	}
}
