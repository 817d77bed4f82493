package com.rallavia.seastar.util;

import android.app.Activity;
import android.content.Context;

import com.kk.util.SharedPreferencesUtils;
import com.rallavia.seastar.sevenday.Vo_SevenDays;

/**
 * Seven-day reward state: the last claimed date and the day index, both kept in "Name_SevenDays".
 */
public class SevenDaysData {
	// ===========================================================
	// Constants
	// ===========================================================

	public static final String SEVEN_DAYS_SAVE_NAME = "Name_SevenDays";
	public static final String SEVEN_DAYS_KEY_LAST_DATE = "Key_LastDate";
	public static final String SEVEN_DAYS_KEY_DAY_INDEX = "Key_DayIndex";

	// ===========================================================
	// Properties
	// ===========================================================
	private static Vo_SevenDays VO_SEVEN_DAYS;

	// ===========================================================
	// Functions
	// ===========================================================

	public static final void initSevenDaysData(Activity pActivity) {
		// Must run first, because the item list passed to the view object below is filled here.
		// Each call refills the shared static list with the same seven items.
		SevenDaysItemData.initSevenDaysItemData();
		SevenDaysData.VO_SEVEN_DAYS = new Vo_SevenDays(pActivity);
		SevenDaysData.VO_SEVEN_DAYS
				.setVoSevenDaysItems(SevenDaysItemData
						.getVoSevenDaysItemList());
	}
	
	/**
	 * Null until initSevenDaysData has run.
	 */
	public static final Vo_SevenDays getVoSevenDays(){
		return SevenDaysData.VO_SEVEN_DAYS;
	}

	/**
	 * 取得第几天
	 * 
	 * @param pContext
	 * @param pDefaultDayIndex
	 * @return
	 */
	public static int getDayIndex(Context pContext, int pDefaultDayIndex) {
		// Returns pDefaultDayIndex while no index has been saved.
		return SharedPreferencesUtils.getInt(pContext,
				SEVEN_DAYS_SAVE_NAME, SEVEN_DAYS_KEY_DAY_INDEX,
				pDefaultDayIndex);
	}

	/**
	 * 保存第几天
	 * 
	 * @param pContext
	 * @param pDayIndex
	 */
	public static void setDayIndex(Context pContext, int pDayIndex) {
		SharedPreferencesUtils.editInt(pContext, SEVEN_DAYS_SAVE_NAME,
				SEVEN_DAYS_KEY_DAY_INDEX, pDayIndex);
	}

	/**
	 * 取得上次领取的日期
	 * 
	 * @param pContext
	 * @param pDefaultLastDate
	 * @return
	 */
	public static int getLastDate(Context pContext, int pDefaultLastDate) {
		// Returns pDefaultLastDate while no date has been saved.
		return SharedPreferencesUtils.getInt(pContext,
				SEVEN_DAYS_SAVE_NAME, SEVEN_DAYS_KEY_LAST_DATE,
				pDefaultLastDate);
	}

	/**
	 * 保存上次领取的日期
	 * 
	 * @param pContext
	 * @param pLastDate
	 */
	public static void setLastDate(Context pContext, int pLastDate) {
		SharedPreferencesUtils.editInt(pContext, SEVEN_DAYS_SAVE_NAME,
				SEVEN_DAYS_KEY_LAST_DATE, pLastDate);
	}
}
