// Stand-in for the game engine (not the real engine): alpha from 1 to 0.
package com.kk.entity.modifier;

public class FadeOutModifier extends AlphaModifier {
	public FadeOutModifier(float pDuration) {
		super(pDuration, 1, 0);
	}
}
