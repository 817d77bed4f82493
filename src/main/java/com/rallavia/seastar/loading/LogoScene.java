/*
 * Shows the loading screen and loads game resources on a separate thread. On creation it adds a
 * background, scaled up when it is shorter than the camera, and the bobbing logo, then starts a
 * thread named "logo". That thread loads six texture sheets with a 100 ms pause after each, then
 * audio and fonts, and finally starts MenuScene and finishes this scene. Every key press and
 * release is reported as handled while this scene is shown.
 */
package com.rallavia.seastar.loading;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.KeyEvent;

import com.kk.content.SceneBundle;
import com.kk.entity.IEntity;
import com.kk.entity.modifier.AlphaModifier;
import com.kk.entity.modifier.IEntityModifier;
import com.kk.entity.scene.MatchScene;
import com.kk.entity.sprite.AnimatedSprite;
import com.kk.res.FontRes;
import com.kk.res.RegionRes;
import com.kk.util.modifier.IModifier;
import com.rallavia.seastar.menu.MenuScene;
import com.rallavia.seastar.res.AudioRes;
import com.rallavia.seastar.res.Fnt;
import com.rallavia.seastar.util.IConstant;

public class LogoScene extends MatchScene implements Runnable, IEntityModifier.IEntityModifierListener,IConstant{
	
	private LogoGroup mLogoGroup;
	
	@Override
	public void onSceneCreate(SceneBundle bundle) {
		super.onSceneCreate(bundle);
		
		AnimatedSprite backGround=new AnimatedSprite(0f,0f,"lording_bg", getVertexBufferObjectManager());
		backGround.setCentrePositionY(getCentreY());
		// Scaling happens only when the camera is taller than the image; for example, a camera
		// height of 1280 over an 800-high image gives a scale of 1.6.
		if (getCameraHeight()>backGround.getHeight()) {
			backGround.setScale(getCameraHeight()/backGround.getHeight());
		}
		attachChild(backGround);
		mLogoGroup=new LogoGroup(this);
		// The logo is centred 100 below the scene's middle.
		mLogoGroup.setCentrePosition(getWidthHalf(), getHeightHalf()+100f);
		attachChild(mLogoGroup);
		Thread thread=new Thread(this);
		thread.setName("logo");
		thread.start();
	}

	@Override
	public void run() {
		try {
			//加载图片
			RegionRes.loadTexturesFromAssets("gfx/ui_01.xml");
			Thread.sleep(100);
			RegionRes.loadTexturesFromAssets("gfx/ui_02.xml");
			Thread.sleep(100);
			RegionRes.loadTexturesFromAssets("gfx/ui_03.xml");
			Thread.sleep(100);
			RegionRes.loadTexturesFromAssets("gfx/ui_04.xml");
			Thread.sleep(100);
			RegionRes.loadTexturesFromAssets("gfx/ui_05.xml");
			Thread.sleep(100);
			RegionRes.loadTexturesFromAssets("gfx/ui_06.xml");
			Thread.sleep(100);
			//加载音频文件
			AudioRes.loadAudios(getActivity());
			// 字体
			FontRes.loadFont(256, 256, Typeface.create(Typeface.DEFAULT, Typeface.NORMAL),18, true, Color.WHITE, FONT_SMALL);
			Fnt.loadFonts();
			// The menu is started before this scene finishes.
			startScene(MenuScene.class);
			finish();
		} catch (InterruptedException e) {
			// An interrupt during a pause stops loading, so neither the menu start nor the finish
			// runs.
			e.printStackTrace();
		}
	}
	
	private void startMenuScene(){
		overridePendingTransition(new AlphaModifier(1f, 0f, 1f), new AlphaModifier(1f, 1f, 0f));
		getExitEntityModifier().addModifierListener(this);
		startScene(MenuScene.class);
	}
	
	@Override
	public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
		
	}

	@Override
	public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
		// Clears the transitions before finishing, once the exit modifier this scene listens to
		// completes.
		overridePendingTransition(null, null);
		finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true marks every key event as handled here.
		return true;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		return true;
	}

}
