// Stand-in for the game engine (not the real engine): fonts kept by key.
package com.kk.res;

import android.graphics.Typeface;

import com.kk.opengl.font.Font;

import java.util.concurrent.ConcurrentHashMap;

public class FontRes {
	private static final ConcurrentHashMap<String, Font> FONTS = new ConcurrentHashMap<String, Font>();

	/** The texture size is not modelled. */
	public static void loadFont(int pTextureWidth, int pTextureHeight, Typeface pTypeface, float pSize,
			boolean pAntiAlias, int pColor, String pKey) {
		FONTS.put(pKey, new Font(pTypeface, pSize, pAntiAlias, pColor));
	}

	public static Font getFont(String pKey) {
		Font font = FONTS.get(pKey);
		if (font == null) {
			throw new IllegalArgumentException("No font loaded for key: " + pKey);
		}
		return font;
	}
}
