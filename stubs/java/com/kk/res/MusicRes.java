// Stand-in for the game engine (not the real engine): records loaded and playing music by key; nothing is played.
package com.kk.res;

import java.util.HashSet;
import java.util.Set;

public class MusicRes {
	private static final Set<String> LOADED = new HashSet<String>();
	private static final Set<String> PLAYING = new HashSet<String>();
	private static boolean sMusicOn = true;

	public static synchronized void loadMusicFromAssets(String pKey) {
		LOADED.add(pKey);
	}

	/** Loop is not modelled: a started piece plays until paused. Unloaded keys are ignored. */
	public static synchronized void playMusic(String pKey, boolean pLoop) {
		if (LOADED.contains(pKey)) {
			PLAYING.add(pKey);
		}
	}

	public static synchronized void pauseMusic(String pKey) {
		PLAYING.remove(pKey);
	}

	/** Switches music on; pieces that were playing are heard again. */
	public static synchronized void onMusic(float pMasterVolume) {
		sMusicOn = true;
	}

	/** Switches music off; what was playing stays recorded and resumes with onMusic. */
	public static synchronized void offMusic() {
		sMusicOn = false;
	}

	/** For tests: loaded, playing and music switched on. */
	public static synchronized boolean isPlaying(String pKey) {
		return sMusicOn && LOADED.contains(pKey) && PLAYING.contains(pKey);
	}

	/** Forgets everything; GameActivity calls this when a new engine starts. */
	public static synchronized void releaseAll() {
		LOADED.clear();
		PLAYING.clear();
		sMusicOn = true;
	}
}
