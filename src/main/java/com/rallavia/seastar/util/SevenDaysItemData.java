/*
 * Fills one static list with seven reward entries. The three item names repeat in turn, and the
 * count is 1 for the first three entries, 2 for the next three and 3 for the last.
 * initSevenDaysItemData has to run before the getter returns any entries.
 */
package com.rallavia.seastar.util;

import com.rallavia.seastar.sevenday.Vo_SevenDaysItem;

import java.util.ArrayList;
import java.util.List;

public class SevenDaysItemData {
	// ===========================================================
	// Properties
	// ===========================================================
	private static final List<Vo_SevenDaysItem> VO_SEVEN_DAYS_ITEM_LIST = new ArrayList<Vo_SevenDaysItem>();

	// ===========================================================
	// Functions
	// ===========================================================

	public static final void initSevenDaysItemData() {
		// The list is static, so it is emptied first and each call leaves the same seven entries.
		VO_SEVEN_DAYS_ITEM_LIST.clear();
		// The first argument equals the entry's place in the list, 0 to 6, so the index and the
		// position agree.
		VO_SEVEN_DAYS_ITEM_LIST.add(new Vo_SevenDaysItem(0, "sevenday_bomb", 1));
		VO_SEVEN_DAYS_ITEM_LIST
				.add(new Vo_SevenDaysItem(1, "sevenday_paint", 1));
		VO_SEVEN_DAYS_ITEM_LIST
				.add(new Vo_SevenDaysItem(2, "sevenday_flush", 1));
		VO_SEVEN_DAYS_ITEM_LIST.add(new Vo_SevenDaysItem(3, "sevenday_bomb", 2));
		VO_SEVEN_DAYS_ITEM_LIST
				.add(new Vo_SevenDaysItem(4, "sevenday_paint", 2));
		VO_SEVEN_DAYS_ITEM_LIST
				.add(new Vo_SevenDaysItem(5, "sevenday_flush", 2));
		VO_SEVEN_DAYS_ITEM_LIST.add(new Vo_SevenDaysItem(6, "sevenday_bomb", 3));
	}

	/**
	 * Returns the static list itself, so every caller shares one list, and a later init call
	 * changes what they all see.
	 */
	public static final List<Vo_SevenDaysItem> getVoSevenDaysItemList() {
		return SevenDaysItemData.VO_SEVEN_DAYS_ITEM_LIST;
	}
}
