// Stand-in for the game engine (not the real engine): something updated once per frame.
package com.kk.engine.handler;

public interface IUpdateHandler {
	void onUpdate(float pSecondsElapsed);

	void reset();
}
