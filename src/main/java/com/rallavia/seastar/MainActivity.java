/*
 * Game entry activity that configures the engine for a fixed portrait screen, loads only the
 * loading texture atlas and starts LogoScene once loading completes. The lifecycle callbacks set
 * up and tear down the payment manager, Umeng analytics and update checks, the seven-day login
 * data and the background music.
 */
package com.rallavia.seastar;

import android.os.Bundle;

import com.kk.engine.camera.ZoomCamera;
import com.kk.engine.options.PixelPerfectEngineOptions;
import com.kk.engine.options.PixelPerfectMode;
import com.kk.engine.options.ScreenOrientation;
import com.kk.res.MusicRes;
import com.kk.res.RegionRes;
import com.kk.ui.activity.GameActivity;
import com.rallavia.seastar.loading.LogoScene;
import com.rallavia.seastar.pay.PayManager;
import com.rallavia.seastar.util.IConstant;
import com.rallavia.seastar.util.OptionsAudioData;
import com.rallavia.seastar.util.SevenDaysData;
import com.umeng.analytics.game.UMGameAgent;
import com.umeng.update.UmengUpdateAgent;

public class MainActivity extends GameActivity implements IConstant {

	@Override
	protected PixelPerfectEngineOptions onCreatePixelPerfectEngineOptions() {
		PixelPerfectEngineOptions mPixelPerfectEngineOptions = new PixelPerfectEngineOptions(this, ZoomCamera.class);
		mPixelPerfectEngineOptions.setDesiredSize(480.0F);
		mPixelPerfectEngineOptions.setPixelPerfectMode(PixelPerfectMode.CHANGE_HEIGHT);
		mPixelPerfectEngineOptions.setScreenOrientation(ScreenOrientation.PORTRAIT_FIXED);
		return mPixelPerfectEngineOptions;
	}

	@Override
	protected void onLoadResources() {
		RegionRes.loadTexturesFromAssets("gfx/loading.xml");
	}

	@Override
	protected void onLoadComplete() {
		startScene(LogoScene.class);
	}

	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		// PayManager is initialised before the analytics and update calls, and PayManager.destroy
		// in onDestroy releases it.
		PayManager.init(this);
		// UM游戏服务
		UMGameAgent.setDebugMode(false);
		// SDK初始化
		UMGameAgent.init(this);
		// 在线参数更新
		UMGameAgent.updateOnlineConfig(this);
		// 友盟自动更新
		UmengUpdateAgent.update(this);
		UmengUpdateAgent.setUpdateOnlyWifi(false);
		// 七日登录
		SevenDaysData.initSevenDaysData(this);
	}

	@Override
	protected synchronized void onResume() {
		super.onResume();
		// Music resumes only when the stored audio option is on, while onPause turns it off
		// unconditionally.
		if (OptionsAudioData.isMusicOn(this)) {
			MusicRes.onMusic(1f);
		}
		// UM游戏服务
		UMGameAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MusicRes.offMusic();
		// UM游戏服务
		UMGameAgent.onPause(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		PayManager.destroy();
		// UM游戏服务
		UMGameAgent.onKillProcess(this);
		// Killing the process after the analytics kill notice ends the app completely instead of
		// leaving it cached, so no static state carries into the next launch.
		android.os.Process.killProcess(android.os.Process.myPid());
	}

}
