/*
 * Holds the seven reward items and the cycle's saved state, reading and writing the day index and
 * last claim date through SevenDaysData with the given Activity. setVoSevenDaysItems marks items
 * before the saved index as claimed and the one at it as today. A date is encoded as year times
 * 1000 plus day of year, so equalsLastDate() compares one int. updateLastDate() saves today's code
 * and moves the index on, wrapping past 6 to 0.
 */
package com.rallavia.seastar.sevenday;

import android.app.Activity;

import com.rallavia.seastar.util.SevenDaysData;

import java.util.Calendar;
import java.util.List;

public class Vo_SevenDays {

	private List<Vo_SevenDaysItem> mVoSevenDaysItems;

	private Activity mActivity;

	public Vo_SevenDays(Activity pActivity) {
		this.mActivity = pActivity;
	}

	public List<Vo_SevenDaysItem> getVoSevenDaysItems() {
		return mVoSevenDaysItems;
	}

	/**
	 * Example: with a saved index of 2, items 0 and 1 become claimed and item 2 becomes today;
	 * flags are only set here, never cleared.
	 */
	public void setVoSevenDaysItems(List<Vo_SevenDaysItem> pVoSevenDaysItems) {
		int dayIndex = getDayIndex();
		for (int i = 0; i < pVoSevenDaysItems.size(); i++) {
			if (i < dayIndex) {
				pVoSevenDaysItems.get(i).setIsAlready(true);
			} else if (i == dayIndex) {
				pVoSevenDaysItems.get(i).setIsToday(true);
			}
		}
		this.mVoSevenDaysItems = pVoSevenDaysItems;
	}

	public int getDayIndex() {
		int dayIndex = SevenDaysData.getDayIndex(mActivity, 0);

		// Reads 0 when nothing is saved, and any saved value above 6 also reads as 0, so the cycle
		// restarts after the seventh day.
		if (dayIndex > 6) {
			dayIndex = 0;
		}
		return dayIndex;
	}

	public void setDayIndex(int pDayIndex) {
		if (pDayIndex > 6) {
			pDayIndex = 0;
		}
		SevenDaysData.setDayIndex(mActivity, pDayIndex);
	}

	// 当前日期是否等于七日好礼上次领取奖励的日期
	public boolean equalsLastDate() {
		Calendar cal = Calendar.getInstance();
		// Day of year is at most 366, so codes for different years never collide: day 45 gives
		// year times 1000 plus 45.
		int currentDate = cal.get(Calendar.YEAR) * 1000 + cal.get(Calendar.DAY_OF_YEAR);

		// The fallback of 50 cannot equal any code from year 1 on, which is at least 1001, so with
		// no saved date this returns false.
		int lastDate = SevenDaysData.getLastDate(mActivity, 50);

		if (currentDate == lastDate) {
			return true;
		} else {
			return false;
		}
	}

	public void updateLastDate() {
		Calendar cal = Calendar.getInstance();
		int currentDate = cal.get(Calendar.YEAR) * 1000 + cal.get(Calendar.DAY_OF_YEAR);
		SevenDaysData.setLastDate(mActivity, currentDate);
		
		// From day index 6 this passes 7, which setDayIndex stores as 0.
		setDayIndex(this.getDayIndex()+1);
	}
}
