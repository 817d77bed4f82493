/*
 * Keeps the sound and music switches in two static flags and stores them as booleans under two
 * keys of one preferences file. init copies the stored values into the flags, and each setter
 * writes its flag first and then the store, so code reading the flags sees the change at once.
 * Both reads return on when nothing has been stored yet.
 */
package com.rallavia.seastar.util;

import android.app.Activity;
import android.content.Context;

import com.kk.util.SharedPreferencesUtils;

public class OptionsAudioData {
	// ===========================================================
	// Constants
	// ===========================================================

	public static final String OPTIONS_SAVE_NAME = "Name_Options";
	public static final String OPTIONS_KEY_SOUND = "Key_Sound";
	public static final String OPTIONS_KEY_MUSIC = "Key_Music";

	// ===========================================================
	// Properties
	// ===========================================================
	public static boolean isSoundOn = true;
	public static boolean isMusicOn = true;

	// ===========================================================
	// Functions
	// ===========================================================

	public static void init(Activity pActivity){
		// Calls the Context overloads below, so the fields hold the stored values from here on;
		// before init runs they keep their initial true.
		OptionsAudioData.isSoundOn = OptionsAudioData.isSoundOn(pActivity);
		OptionsAudioData.isMusicOn = OptionsAudioData.isMusicOn(pActivity);
	}

	public static boolean isSoundOn(Context pContext) {
		return SharedPreferencesUtils.getBoolean(pContext,
				OPTIONS_SAVE_NAME, OPTIONS_KEY_SOUND, true);
	}

	/**
	 * Updating the field before saving keeps it in step even if no later read goes back to the
	 * store.
	 */
	public static void setSoundOn(Context pContext, boolean pIsOn) {
		OptionsAudioData.isSoundOn = pIsOn;
		SharedPreferencesUtils.editBoolean(pContext, OPTIONS_SAVE_NAME, OPTIONS_KEY_SOUND, pIsOn);
	}

	public static boolean isMusicOn(Context pContext) {
		return SharedPreferencesUtils.getBoolean(pContext,
				OPTIONS_SAVE_NAME, OPTIONS_KEY_MUSIC, true);
	}

	public static void setMusicOn(Context pContext, boolean pIsOn) {
		OptionsAudioData.isMusicOn = pIsOn;
		SharedPreferencesUtils.editBoolean(pContext, OPTIONS_SAVE_NAME, OPTIONS_KEY_MUSIC, pIsOn);
	}
}
