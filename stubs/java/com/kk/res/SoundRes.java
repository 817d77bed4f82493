// Stand-in for the game engine (not the real engine): records loaded sounds and counts their plays; nothing is played.
package com.kk.res;

import java.util.HashMap;
import java.util.Map;

public class SoundRes {
	private static final Map<String, Integer> PLAY_COUNTS = new HashMap<String, Integer>();
	private static boolean sSoundOn = true;

	public static synchronized void loadSoundFromAssets(String pKey) {
		if (!PLAY_COUNTS.containsKey(pKey)) {
			PLAY_COUNTS.put(pKey, 0);
		}
	}

	/** Counts a play of a loaded key while sound is switched on; anything else is ignored. */
	public static synchronized void playSound(String pKey) {
		Integer count = PLAY_COUNTS.get(pKey);
		if (sSoundOn && count != null) {
			PLAY_COUNTS.put(pKey, count + 1);
		}
	}

	public static synchronized void onSound(float pMasterVolume) {
		sSoundOn = true;
	}

	public static synchronized void offSound() {
		sSoundOn = false;
	}

	/** For tests: how often a loaded key was played. */
	public static synchronized int getPlayCount(String pKey) {
		Integer count = PLAY_COUNTS.get(pKey);
		return count == null ? 0 : count;
	}

	/** Forgets everything; GameActivity calls this when a new engine starts. */
	public static synchronized void releaseAll() {
		PLAY_COUNTS.clear();
		sSoundOn = true;
	}
}
