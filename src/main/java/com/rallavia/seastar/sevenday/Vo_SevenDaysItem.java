/*
 * Plain data for one day's reward: a day tile index, an icon region name that also picks which
 * prop count the dialog raises, an award count, and two display flags. The flags start false, are
 * set by Vo_SevenDays.setVoSevenDaysItems, and are read by the cell view.
 */
package com.rallavia.seastar.sevenday;

/**
 * 七日好礼子项类<br>
 * 此类主要封装七日好礼子项的内容数据：天数、图标、数目<br>
 */
public class Vo_SevenDaysItem {

	private int mDayTileIndex = 0;

	private String mIconTextureRegionName = "game_btn_Props_Bomb";

	private int mAwardNumber = 0;

	private boolean mIsToday = false;

	private boolean mIsAlready = false;

	public Vo_SevenDaysItem(int pDayTileIndex, String pIconTextureRegionName,
			int pAwardNumber) {
		this.mDayTileIndex = pDayTileIndex;

		this.mIconTextureRegionName = pIconTextureRegionName;

		this.mAwardNumber = pAwardNumber;
	}

	public int getDayTileIndex() {
		return mDayTileIndex;
	}

	public void setDayTileIndex(int pDayTileIndex) {
		this.mDayTileIndex = pDayTileIndex;
	}

	/**
	 * The dialog matches this against sevenday_bomb, sevenday_paint and sevenday_flush; any other
	 * name grants nothing.
	 */
	public String getIconTextureRegionName() {
		return mIconTextureRegionName;
	}

	public void setIconTextureRegionName(String pIconTextureRegionName) {
		this.mIconTextureRegionName = pIconTextureRegionName;
	}

	public int getAwardNumber() {
		return mAwardNumber;
	}

	public void setAwardNumber(int pAwardNumber) {
		this.mAwardNumber = pAwardNumber;
	}

	public boolean isIsToday() {
		return mIsToday;
	}

	/**
	 * Today and claimed are separate flags; setVoSevenDaysItems sets at most one of them per item.
	 */
	public void setIsToday(boolean pIsToday) {
		this.mIsToday = pIsToday;
	}

	public boolean isIsAlready() {
		return mIsAlready;
	}

	public void setIsAlready(boolean pIsAlready) {
		this.mIsAlready = pIsAlready;
	}
}
