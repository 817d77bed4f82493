/*
 * Collects the shared constants: the preference file name and its keys for scores, level, first
 * play, pass and gift flags, login count and prop counts. It also holds default prop counts, game
 * status and prop codes, colour and combo codes, and font names. Classes implement the interface
 * to use these names unqualified. DataUtil declares its own GAME_DATA, which hides the one here
 * inside that class.
 */
package com.rallavia.seastar.util;

public interface IConstant {

	// SharedPreferences名称
	public static final String SHARED_NAME = "shared_name";
	
	public static final String SAVE_FILE_NAME = "popStar";
	public static final String GAME_DATA = "gameData";
	public static final String IS_NEWGAME = "isNewGame";

	// 目标分数名称
	public static final String TARGET = "target";
	// 分数名称
	public static final String SCORE = "score";
	// 关卡名称
	public static final String LEVEL = "level";

	// 最高纪录名称
	public static final String BEST_SCORE = "best_score";

	// 程序第一次进入标记位
	public static final String FIRST_PLAY = "firstPlay";
	
	// 退出游戏时的过关标记位
	public static final String IF_PASS_WHEN_EXIT = "if_pass_when_exit";
	

	// 游戏是否已经给用户礼包标识
	public static final String PAY_GIFT = "gift";
	// 游戏是否已经给用户礼包标识(新版本)
	public static final String PAY_GIFT_NEWGAME = "gift_new";
	// 支付用户礼品，程序给用户礼品类型(功能受限)
	public static final int FLAG_GIFT_PAY_LIMIT = 0;
	// 支付用户礼品，程序给用户礼品类型(游戏体验)
	public static final int FLAG_GIFT_PAY_HAPPY = 1;
	// 支付用户礼品，程序给用户礼品类型(花钱消灾)
	public static final int FLAG_GIFT_PAY_HELP = 2;
	// 游戏是否已经给用户礼包标识领取以后游戏循环次数
	public static final String LOGIN_NUM = "login_num";

	// 炸弹道具个数显示名称
	public static final String PROP_BOMB_NUM = "bomb_num";

	// 刷子道具个数显示名称
	public static final String PROP_PAINT_NUM = "paint_num";

	// 冲刷道具个数显示名称
	public static final String PROP_FLUSH_NUM = "flush_num";

	// 炸弹默认道具个数
	public static final int PROP_BOMB_NUM_DEFAULT = 1;

	// 刷子默认道具个数
	public static final int PROP_PAINT_NUM_DEFAULT = 1;

	// 冲刷默认道具个数
	public static final int PROP_FLUSH_NUM_DEFAULT = 1;

	// 每次购买道具个数
	public static final int PROP_BUY_NUM = 5;

	/**
	 * Fields in an interface are implicitly public, static and final, so these match the
	 * explicitly declared ones.
	 */
	int DESIRED_SIZE = 480;

	float MUSIC_VOLUME = 1.0F;

	// 下落时长
	float DROP_DURATION = 0.4F;

	// 游戏状态
	public static final int STATUS_WAIT = 0;
	/**
	 * Status codes 0 to 5 are distinct, so a single int can hold exactly one state.
	 */
	public static final int STATUS_PLAY = 1;
	public static final int STATUS_DIE = 2;
	public static final int STATUS_READY = 3;
	public static final int STATUS_PROP_BOMB = 4;
	public static final int STATUS_PROP_PAINT = 5;

	// 道具状态
	public static final int PROP_BOMB = 0;
	/**
	 * One code each for bomb, paint and flush, the same three props whose counts DataUtil stores.
	 */
	public static final int PROP_PAINT = 1;
	public static final int PROP_FLUSH = 2;

	// 蓝色
	public static final int COLOR_BLUE = 1;
	// 绿色
	public static final int COLOR_GREEN = 2;
	// 橙色
	public static final int COLOR_ORANGE = 3;
	// 紫色
	public static final int COLOR_PURPLE = 4;
	// 红色
	public static final int COLOR_RED = 5;

	// 连击类型
	public static final int COMBO_TYPE_1 = 0;
	/**
	 * Combo types are numbered from 0, while colour codes above start at 1.
	 */
	public static final int COMBO_TYPE_2 = 1;
	public static final int COMBO_TYPE_3 = 2;

	// 小字体
	public static final String FONT_SMALL = "Font_small";
	// 中等
	public static final String FONT_MIDDLE = "Font_middle";

	/**
	 * Font name used by the seven-day screens, alongside the small and middle fonts.
	 */
	public static final String FONT_SEVENDAY = "sevenDay";

}
