/*
 * Gives random integers in a range, percentage chances and weighted picks of a map key, with a new
 * Random made on each call.
 */
package com.rallavia.seastar.util;

import java.util.Map;
import java.util.Random;

public class RandomUtil {

	/**
	 * 取得随机数
	 * 
	 * @param min
	 *            最小值
	 * @param max
	 *            最大值
	 * @return 随机数
	 */
	public static int getRandom(int min, int max) {
		Random random = new Random();
		// The bound is max-min+1, so both ends are included: min 2 and max 5 give nextInt(4),
		// which is 0 to 3, plus 2, which is 2 to 5.
		return random.nextInt(max + 1 - min) + min;
	}

	/**
	 * 取得几率结果
	 * 
	 * @param percentNum
	 *            结果所占的百分比
	 * @return 结果
	 */
	public static boolean getPercent(int percentNum) {
		boolean result = false;

		Random random = new Random();
		// nextInt(100) yields 0 to 99, so percentNum 30 is true for 30 of the 100 values, and 100
		// or more is always true.
		if (random.nextInt(100) < percentNum) {
			result = true;
		}

		return result;
	}

	/**
	 * 取得几率结果
	 * 
	 * @param keyMap
	 *            key 与其权重
	 * @return 几率结果的key
	 */
	public static Integer getPreKey(Map<Integer, Integer> keyMap) {
		if (keyMap == null || keyMap.size() == 0) {
			return null;
		}

		Integer percentNum = 0;
		for (Integer number : keyMap.values()) {
			percentNum += number;
		}

		Integer randomResult;
		Random random = new Random();
		// The draw runs from 1 to the weight total, and each entry takes away its weight in map
		// order until the rest is zero or less. Weights 1 and 3 give a total of 4, and a draw of 2
		// passes the first entry (2-1=1) and picks the second (1-3=-2).
		randomResult = random.nextInt(percentNum) + 1;

		Integer resultKey = null;
		for (Map.Entry<Integer, Integer> entry : keyMap.entrySet()) {
			randomResult = randomResult - entry.getValue();
			if (randomResult <= 0) {
				resultKey = entry.getKey();
				break;
			}
		}

		return resultKey;
	}
}
