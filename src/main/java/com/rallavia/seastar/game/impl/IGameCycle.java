/*
 * Lifecycle callbacks a game part implements: start, reset, resume, pause, end and exit.
 */
package com.rallavia.seastar.game.impl;

public interface IGameCycle {
	
	public void startGame();
	
	public void resetGame();
	
	public void resumeGame();
	
	public void pauseGame();
	
	public void endGame();
	
	public void onExitGame();
}
