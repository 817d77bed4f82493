package com.rallavia.seastar.util;

import android.content.Context;

import com.kk.util.SharedPreferencesUtils;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Static read/write helpers over the SHARED_NAME preferences, plus one private file for free-form
 * game data. Every getter supplies the value used when the key is absent.
 */
public class DataUtil implements IConstant {
	// 游戏数据文件名（覆盖IConstant中的同名常量）
	private static final String GAME_DATA = "klw_data";

	/**
	 * 获取最高纪录
	 * 
	 * @param pContext
	 *            上下文
	 * @return 最高纪录
	 */
	public static int getBestScore(Context pContext) {
		return SharedPreferencesUtils.getInt(pContext, SHARED_NAME, BEST_SCORE,
				0);
	}

	/**
	 * 保存最高纪录
	 * 
	 * @param pContext
	 *            上下文
	 * @param pValue
	 *            最高纪录
	 */
	public static void setBestScore(Context pContext, int pValue) {
		SharedPreferencesUtils.editInt(pContext, SHARED_NAME, BEST_SCORE,
				pValue);
	}

	/**
	 * 获取上次离开游戏时的关卡
	 * 
	 * @param pContext
	 *            上下文
	 * @return 关卡数
	 */
	public static int getLevel(Context pContext) {
		// Level defaults to 1 while target and score default to 0, so a fresh install starts at
		// level 1 with no carried score.
		return SharedPreferencesUtils
				.getInt(pContext, SHARED_NAME, LEVEL, 1);
	}

	/**
	 * 保存退出游戏的关卡数
	 * 
	 * @param pContext
	 * @param pValue
	 */
	public static void setLevel(Context pContext, int pValue) {
		SharedPreferencesUtils.editInt(pContext, SHARED_NAME, LEVEL, pValue);
	}
	
	/**
	 * 获取上次离开游戏时的目标分数
	 * 
	 * @param pContext
	 *            上下文
	 * @return 目标分数
	 */
	public static int getTarget(Context pContext) {
		return SharedPreferencesUtils
				.getInt(pContext, SHARED_NAME, TARGET, 0);
	}

	/**
	 * 保存上次离开游戏时的目标分数
	 * 
	 * @param pContext
	 * @param pValue
	 */
	public static void setTarget(Context pContext, int pValue) {
		SharedPreferencesUtils.editInt(pContext, SHARED_NAME, TARGET, pValue);
	}

	/**
	 * 获取上次离开游戏时的分数
	 * 
	 * @param pContext
	 *            上下文
	 * @return 分数
	 */
	public static int getScore(Context pContext) {
		return SharedPreferencesUtils
				.getInt(pContext, SHARED_NAME, SCORE, 0);
	}

	/**
	 * 保存退出游戏的分数
	 * 
	 * @param pContext
	 * @param pValue
	 */
	public static void setScore(Context pContext, int pValue) {
		SharedPreferencesUtils.editInt(pContext, SHARED_NAME, SCORE, pValue);
	}
	
	/**
	 * 是否是第一次进入游戏
	 * 
	 * @param pContext
	 *            上下文
	 * @return true表示第一次进入游戏
	 */
	public static boolean isFirstPlayGame(Context pContext) {
		// Stays true until false is explicitly stored.
		return SharedPreferencesUtils.getBoolean(pContext, SHARED_NAME,
				FIRST_PLAY, true);
	}

	/**
	 * 保存第一次进入游戏数据
	 * 
	 * @param pContext
	 * @param pValue
	 */
	public static void setFirstPlayGame(Context pContext, boolean pValue) {
		SharedPreferencesUtils.editBoolean(pContext, SHARED_NAME, FIRST_PLAY,
				pValue);
	}
	
	/**
	 * 获取退出游戏时的过关标记
	 * 
	 * @param pContext
	 *            上下文
	 * @return 过关标记
	 */
	public static boolean isPassWhenExit(Context pContext) {
		return SharedPreferencesUtils.getBoolean(pContext, SHARED_NAME,
				IF_PASS_WHEN_EXIT, false);
	}

	/**
	 * 保存退出游戏数据
	 * 
	 * @param pContext
	 * @param pValue
	 */
	public static void setPassWhenExit(Context pContext, boolean pValue) {
		SharedPreferencesUtils.editBoolean(pContext, SHARED_NAME, IF_PASS_WHEN_EXIT,
				pValue);
	}
	
	/**
	 * 游戏是否已经给用户礼包的标识<br>
	 * 
	 * @param pContext
	 *            上下文
	 * @return true表示已经给用户礼包
	 */
	public static boolean isPayGift(Context pContext) {
		return SharedPreferencesUtils.getBoolean(pContext, SHARED_NAME,
				PAY_GIFT, false);
	}

	/**
	 * 保存用户礼品数据<br>
	 * 
	 * @param pContext
	 * @param pValue
	 */
	public static void setPayGift(Context pContext, boolean pValue) {
		SharedPreferencesUtils.editBoolean(pContext, SHARED_NAME, PAY_GIFT,
				pValue);
	}
	
	/**
	 * 游戏是否已经给用户礼包的标识(新版本)<br>
	 * 
	 * @param pContext
	 *            上下文
	 * @return true表示已经给用户礼包
	 */
	public static boolean isPayNewGameGift(Context pContext) {
		return SharedPreferencesUtils.getBoolean(pContext, SHARED_NAME,
				PAY_GIFT_NEWGAME, false);
	}

	/**
	 * 保存游戏内付费礼品数据<br>
	 * 
	 * @param pContext
	 * @param pValue
	 */
	public static void setPayNewGameGift(Context pContext, boolean pValue) {
		SharedPreferencesUtils.editBoolean(pContext, SHARED_NAME, PAY_GIFT_NEWGAME,
				pValue);
	}
	
	/**
	 * 游戏是否已经给用户礼包标识领取以后游戏循环次数<br>
	 * 
	 * @param pContext
	 *            上下文
	 * @return 已领取礼包后游戏循环次数
	 */
	public static int getLoginNumAfterPayGift(Context pContext) {
		return SharedPreferencesUtils.getInt(pContext, SHARED_NAME,
				LOGIN_NUM, 0);
	}

	/**
	 * 保存用户礼品数据<br>
	 * 
	 * @param pContext
	 * @param pValue
	 */
	public static void setLoginNumAfterPayGift(Context pContext, int pValue) {
		SharedPreferencesUtils.editInt(pContext, SHARED_NAME, LOGIN_NUM,
				pValue);
	}
	
	/**
	 * 获取炸弹道具个数
	 * 
	 * @param pContext
	 *            上下文
	 * @return 炸弹道具个数
	 */
	public static int getPropBombNum(Context pContext) {
		// Each prop count starts at its default of 1 until a value has been stored.
		return SharedPreferencesUtils.getInt(pContext, SHARED_NAME,
				PROP_BOMB_NUM, PROP_BOMB_NUM_DEFAULT);
	}

	/**
	 * 保存炸弹道具个数<br>
	 * 
	 * @param pContext
	 * @param pValue
	 */
	public static void setPropBombNum(Context pContext, int pValue) {
		SharedPreferencesUtils.editInt(pContext, SHARED_NAME,
				PROP_BOMB_NUM, pValue);
	}
	
	/**
	 * 获取刷子道具个数
	 * 
	 * @param pContext
	 *            上下文
	 * @return 刷子道具个数
	 */
	public static int getPropPaintNum(Context pContext) {
		return SharedPreferencesUtils.getInt(pContext, SHARED_NAME,
				PROP_PAINT_NUM, PROP_PAINT_NUM_DEFAULT);
	}

	/**
	 * 保存刷子道具个数<br>
	 * 
	 * @param pContext
	 * @param pValue
	 */
	public static void setPropPaintNum(Context pContext, int pValue) {
		SharedPreferencesUtils.editInt(pContext, SHARED_NAME,
				PROP_PAINT_NUM, pValue);
	}
	
	/**
	 * 获取冲刷道具个数
	 * 
	 * @param pContext
	 *            上下文
	 * @return 冲刷道具个数
	 */
	public static int getPropFlushNum(Context pContext) {
		return SharedPreferencesUtils.getInt(pContext, SHARED_NAME,
				PROP_FLUSH_NUM, PROP_FLUSH_NUM_DEFAULT);
	}

	/**
	 * 保存冲刷道具个数<br>
	 * 
	 * @param pContext
	 * @param pValue
	 */
	public static void setPropFlushNum(Context pContext, int pValue) {
		SharedPreferencesUtils.editInt(pContext, SHARED_NAME,
				PROP_FLUSH_NUM, pValue);
	}
	
	/**
	 * 获取本关目标分数<br>
	 * 
	 * @param pLevel
	 *            当前关卡
	 * @param pCurrentTargetScore
	 *            当前目标分数
	 * @return 分数
	 */
	public static int getTargetScore(int pLevel, int pCurrentTargetScore) {
		// Adds 1000 × (unit-digit factor + tens digit) to the current target. Level 25: 1.5 + 2 =
		// 3.5, adds 3500. Level 7: 2.5 + 0, adds 2500. Levels ending in 0 or 1 use factor 1.0.
		int baseScore = 1000;
		float coe = 1.5f;
		int coeTensDigit = pLevel/10;
		int coeUnitDigit = pLevel%10;
		
		float coeEX = coeTensDigit * 1.0f;

		if (coeUnitDigit <= 1) {
			coe = 1.0f;
		}else if (coeUnitDigit <= 2) {			
			coe = 1.5f;
		}else if (coeUnitDigit <= 3) {
			coe = 2.8f;
		}else if (coeUnitDigit <= 6) {
			coe = 1.5f;
		}else if (coeUnitDigit <= 7) {
			coe = 2.5f;
		}else if (coeUnitDigit <= 9) {
			coe = 1.5f;
		}
		coe += coeEX;
		// The float product is truncated by the int cast, not rounded.
		return pCurrentTargetScore + (int) (baseScore * coe);
	}
	
	/**
	 * 保存游戏数据<br>
	 * @param context
	 * @param pData
	 */
	public static void saveGameData(Context context, String pData) {
		// Replaces the whole file on each call. Failures are only printed, so the caller cannot
		// tell whether the save happened.
		FileOutputStream fos = null;
		try {
			fos = context.openFileOutput(GAME_DATA, Context.MODE_PRIVATE);
			// Encoded with the platform default charset; getGameData decodes with the same
			// default.
			fos.write(pData.getBytes());
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	/**
	 * 获取游戏数据<br>
	 * @param context
	 * @return 游戏数据，读取失败时为空字符串
	 */
	public static String getGameData(Context context) {
		FileInputStream fis = null;
		// Stays "" when the file is missing or reading fails, because data is assigned only after
		// the whole file has been read.
		String data = "";
		ByteArrayOutputStream baos = null;
		
		try {
            fis = context.openFileInput(GAME_DATA);
            baos = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];

            int len = -1;

            // Copies in 1024-byte chunks until read returns -1 at end of file.
            while ((len = fis.read(buffer)) != -1) {
                baos.write(buffer, 0, len);
            }

            data = new String(baos.toByteArray());
			
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}finally{
			
			try {
				if (baos != null) {
					baos.close();
				}
				
				if (fis != null) {
					fis.close();
				}
			}catch(Exception e){
	            e.printStackTrace();
	        }
		}
		return data;
	}
}
