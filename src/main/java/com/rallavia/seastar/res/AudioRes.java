/*
 * Holds the asset paths of the background music and sound effects, loads them into the music and
 * sound registries, and gates playback on the player's audio options. loadAudios must run before
 * any play call, since the same path strings serve as the keys for loading and playing. Only
 * playMusic and playSound check the OptionsAudioData flags. The pause, on and off methods forward
 * to the registries unconditionally.
 */
package com.rallavia.seastar.res;

import android.app.Activity;

import com.kk.res.MusicRes;
import com.kk.res.SoundRes;
import com.rallavia.seastar.util.OptionsAudioData;

/**
 * Each constant is an asset path that also serves as the registry key.
 */
public class AudioRes {
	/**
	 * 背景音乐。
	 */
	public static final String BACKGROUND   		  	    = "mfx/background.m4a";
	/**
	 * 按钮声音。
	 */
	public static final String BUTTON_CLICK   			    = "mfx/button_click.mp3";
	/**
	 * 消除声音
	 */
	public static final String CLEARPOP   					= "mfx/clearpop.aac";
	/**
	 * 连击效果音效
	 */
	public static final String COMBO_1 						= "mfx/combo_1.ogg";
	/**
	 * 连击效果音效
	 */
	public static final String COMBO_2 						= "mfx/combo_2.ogg";
	/**
	 * 连击效果音效
	 */
	public static final String COMBO_3 						= "mfx/combo_3.ogg";
	/**
	 * 通关失败效果音效
	 */
	public static final String FAIL     					= "mfx/fail.ogg";
	/**
	 * 金币获得音效
	 */
	public static final String MONEY_RECEIVE   				= "mfx/money_receive.mp3";
	/**
	 * 下一轮的音效
	 */
	public static final String NEXTGAMEROUND 				= "mfx/NextGameRound.ogg";
	/**
	 * 过关效果音效
	 */
	public static final String PASS  						= "mfx/pass.ogg";
	/**
	 * 气泡出现声音
	 */
	public static final String POPSUP                       = "mfx/popsup.mp3";
	/**
	 * {道具}炸弹道具使用音效
	 */
	public static final String PROPS_BOMB   				= "mfx/Props_Bomb.ogg";
	/**
	 * {道具}涂色道具使用音效
	 */
	public static final String PROPS_PAINT   				= "mfx/Props_Paint.ogg";
	/**
	 * {道具}彩虹道具使用音效
	 */
	public static final String PROPS_RAINBOW   				= "mfx/Props_Rainbow.ogg";
	
	
	

	/**
	 * Registers the background path as music and all thirteen effect paths as sounds.
	 */
	public static void loadAudios(Activity pActivity) {
		// 载入背景音乐
		MusicRes.loadMusicFromAssets(BACKGROUND);
		
		// 载入各种音效
		SoundRes.loadSoundFromAssets(BUTTON_CLICK);
		
		SoundRes.loadSoundFromAssets(CLEARPOP);
		SoundRes.loadSoundFromAssets(COMBO_1);
		SoundRes.loadSoundFromAssets(COMBO_2);
		SoundRes.loadSoundFromAssets(COMBO_3);
		
		SoundRes.loadSoundFromAssets(PASS);
		SoundRes.loadSoundFromAssets(FAIL);
		
		SoundRes.loadSoundFromAssets(MONEY_RECEIVE);
		SoundRes.loadSoundFromAssets(NEXTGAMEROUND);
		SoundRes.loadSoundFromAssets(POPSUP);
		
		SoundRes.loadSoundFromAssets(PROPS_BOMB);
		SoundRes.loadSoundFromAssets(PROPS_PAINT);
		SoundRes.loadSoundFromAssets(PROPS_RAINBOW);
		
		// Runs only after every clip is registered; its settings feed the isMusicOn and isSoundOn
		// checks below.
		OptionsAudioData.init(pActivity);
	}

	public static void playMusic(String pKey) {
		// Does nothing while music is switched off; the second argument passed through is always
		// true.
		if (OptionsAudioData.isMusicOn) MusicRes.playMusic(pKey, true);
	}
	
	/**
	 * Not gated by the music flag, so it can pause music that was started earlier.
	 */
	public static void pauseMusic(String pKey){
		MusicRes.pauseMusic(pKey);
	}

	/**
	 * Forwards the master volume unchanged to the music registry.
	 */
	public static void onMusic(float pMasterVolume) {
		MusicRes.onMusic(pMasterVolume);
	}

	public static void offMusic() {
		MusicRes.offMusic();
	}
	
	
	public static void playSound(String pKey){
		// Skipped entirely while sound is switched off; the key must be one of the paths loaded
		// above.
		if (OptionsAudioData.isSoundOn)
			SoundRes.playSound(pKey);
	}
	
	public static void onSound(float pMasterVolume) {
		SoundRes.onSound(pMasterVolume);
	}

	public static void offSound() {
		SoundRes.offSound();
	}
}
