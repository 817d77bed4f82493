// Stand-in for the game engine (not the real engine): called when a TimerHandler's period passes.
package com.kk.engine.handler.timer;

public interface ITimerCallback {
	void onTimePassed(TimerHandler pTimerHandler);
}
