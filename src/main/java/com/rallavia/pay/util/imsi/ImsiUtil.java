/*
 * Produces a subscriber identity string of at least 15 characters for the device. getImsi asks
 * getImsiList for values read from TelephonyManager, including per-slot lookups found by
 * reflection, and takes the first one of 15 or more characters. Failing that, it uses a value kept
 * in shared storage. As a last resort it builds a random 15-digit string with createImsi and
 * stores it, so later calls return the same value.
 */
package com.rallavia.pay.util.imsi;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.rallavia.pay.util.SharedUtil;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ImsiUtil {

	/**
	 * Never returns null, because each fallback runs only while the candidate is null or shorter
	 * than 15 and createImsi always yields exactly 15 digits.
	 */
	public static String getImsi(Context pContext) {
		List<String> imsiList = getImsiList(pContext);
		String imsi = null;
		if (imsiList.size() > 0) {
			for (int i = 0; i < imsiList.size(); i++) {
				String imsiForList = imsiList.get(i);
				if (imsiForList != null && imsiForList.length() >= 15) {
					imsi = imsiForList;
					break;
				}
			}
		}

		if (imsi == null || imsi.length() < 15) {
			imsi = SharedUtil.getString(pContext, "IMSI_NAME", "Key_IMSI", null);
		}

		if (imsi == null || imsi.length() < 15) {
			imsi = createImsi();
			// Saving under the same store name and key read above means the generated value is
			// returned on every later call where no SIM value qualifies.
			SharedUtil.editString(pContext, "IMSI_NAME", "Key_IMSI", imsi);
		}

		return imsi;
	}

	private static List<String> getImsiList(Context pContext) {
		List<String> imsiList = new ArrayList<String>();

		TelephonyManager telephonyManager = (TelephonyManager) pContext.getSystemService(Context.TELEPHONY_SERVICE);

		// This call sits outside the try blocks, so anything it throws reaches getImsi's caller,
		// while the reflection failures below are only printed.
		String imsi = telephonyManager.getSubscriberId();

		Method getSubscriberIdGeminiMethod = null;
		try {
			getSubscriberIdGeminiMethod = TelephonyManager.class.getDeclaredMethod("getSubscriberIdGemini", int.class);
		} catch (Exception e) {
			e.printStackTrace();
		}

		Method getSubscriberIdMethod = null;
		// The int-argument getSubscriberId is looked up only when the Gemini variant is absent, so
		// at most one per-slot method is used.
		if (getSubscriberIdGeminiMethod == null) {
			try {
				getSubscriberIdMethod = TelephonyManager.class.getDeclaredMethod("getSubscriberId", int.class);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		try {
			// Slot values are compared only with the default value, not with each other, so two
			// equal slot values that differ from the default are both added. An exception from
			// invoke ends the lookups but keeps the entries already added.
			if (imsi != null && imsi.length() > 0) {
				imsiList.add(imsi);
			}

			if (getSubscriberIdGeminiMethod != null) {
				String imsiGeminiZero = (String) getSubscriberIdGeminiMethod.invoke(telephonyManager, 0);
				if (imsiGeminiZero != null && !imsiGeminiZero.equals(imsi)) {
					imsiList.add(imsiGeminiZero);
				}

				String imsiGeminiFirst = (String) getSubscriberIdGeminiMethod.invoke(telephonyManager, 1);
				if (imsiGeminiFirst != null && !imsiGeminiFirst.equals(imsi)) {
					imsiList.add(imsiGeminiFirst);
				}
			} else if (getSubscriberIdMethod != null) {
				String imsiIdSlotZero = (String) getSubscriberIdMethod.invoke(telephonyManager, 0);
				if (imsiIdSlotZero != null && !imsiIdSlotZero.equals(imsi)) {
					imsiList.add(imsiIdSlotZero);
				}

				String imsiIdSlotOne = (String) getSubscriberIdMethod.invoke(telephonyManager, 1);
				if (imsiIdSlotOne != null && !imsiIdSlotOne.equals(imsi)) {
					imsiList.add(imsiIdSlotOne);
				}
			} else {
				String imsiSecond = telephonyManager.getSubscriberId();
				if (imsiSecond != null && !imsiSecond.equals(imsi)) {
					imsiList.add(imsiSecond);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return imsiList;
	}

	/**
	 * Appends a fixed three-digit prefix, one two-digit code picked by two random digits, then ten
	 * random digits, giving 15 in total. The branches cover every pair from 0 to 9, so a code is
	 * always appended; for example, randomValue1 8 with randomValue2 2 falls into the middle
	 * branch and appends 01.
	 */
	private static String createImsi() {
		Random random = new Random();

		StringBuffer imsiBuffer = new StringBuffer("460");

		int randomValue1 = random.nextInt(10);
		int randomValue2 = random.nextInt(10);

		if (randomValue1 <= 6) {
			if (randomValue2 <= 3) {
				imsiBuffer.append("00");
			} else if (randomValue2 <= 7) {
				imsiBuffer.append("02");
			} else if (randomValue2 <= 9) {
				imsiBuffer.append("07");
			}
		} else if (randomValue1 <= 8) {
			if (randomValue2 <= 5) {
				imsiBuffer.append("01");
			} else if (randomValue2 <= 9) {
				imsiBuffer.append("06");
			}
		} else if (randomValue1 <= 9) {
			if (randomValue2 <= 5) {
				imsiBuffer.append("03");
			} else if (randomValue2 <= 9) {
				imsiBuffer.append("05");
			}
		}

		for (int i = 0; i < 10; i++) {
			imsiBuffer.append(random.nextInt(10));
		}
		return imsiBuffer.toString();
	}
}
