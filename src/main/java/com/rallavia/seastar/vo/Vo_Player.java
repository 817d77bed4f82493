package com.rallavia.seastar.vo;

/**
 * The player's state in one game: level, target, current and best score, and whether this is a
 * new game or the next level of a running one.
 */
public class Vo_Player {
	private int mLevel = 1;
	private int mTargetScore = 0;
	private int mCurrentScore = 0;
	private int mBestScore = 0;
	private boolean mNewGame = true;
	private boolean mNextLevel = false;

	public int getLevel() {
		return mLevel;
	}

	public void setLevel(int pLevel) {
		this.mLevel = pLevel;
	}

	public int getTargetScore() {
		return mTargetScore;
	}

	public void setTargetScore(int pTargetScore) {
		this.mTargetScore = pTargetScore;
	}

	public int getCurrentScore() {
		return mCurrentScore;
	}

	public void setCurrentScore(int pCurrentScore) {
		this.mCurrentScore = pCurrentScore;
	}

	public int getBestScore() {
		return mBestScore;
	}

	public void setBestScore(int pBestScore) {
		this.mBestScore = pBestScore;
	}

	public boolean isNewGame() {
		return mNewGame;
	}

	public void setNewGame(boolean pNewGame) {
		this.mNewGame = pNewGame;
	}

	public boolean isNextLevel() {
		return mNextLevel;
	}

	public void setNextLevel(boolean pNextLevel) {
		this.mNextLevel = pNextLevel;
	}
}
