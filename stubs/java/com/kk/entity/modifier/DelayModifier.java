// Stand-in for the game engine (not the real engine): waits for its duration and changes nothing.
package com.kk.entity.modifier;

public class DelayModifier extends EntityModifier {
	public DelayModifier(float pDuration) {
		super(pDuration, null, null);
	}
}
