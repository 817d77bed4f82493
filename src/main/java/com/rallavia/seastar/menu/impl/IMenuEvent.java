/*
 * Callback through which the menu starts a game; pIsNewGame says whether to begin a fresh game.
 */
package com.rallavia.seastar.menu.impl;

public interface IMenuEvent {
     public void onStartGame(boolean pIsNewGame);
}
