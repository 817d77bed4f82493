// Stand-in for the game engine (not the real engine): extras handed to a new scene's onSceneCreate.
package com.kk.content;

import java.util.HashMap;

public class SceneBundle {
	private final HashMap<String, Object> mExtras = new HashMap<String, Object>();

	public void putBooleanExtra(String pKey, boolean pValue) {
		mExtras.put(pKey, pValue);
	}

	public boolean getBooleanExtra(String pKey, boolean pDefault) {
		Object value = mExtras.get(pKey);
		return value instanceof Boolean ? (Boolean) value : pDefault;
	}
}
