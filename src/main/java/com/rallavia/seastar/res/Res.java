package com.rallavia.seastar.res;

/**
 * These constants are region names looked up in the texture atlas XMLs, and each doc comment names
 * its file. Values must match the XML text exactly, case included, as in "game_btn_Props_Bomb" and
 * "num_White". PaySuccTip uses COMMON_TANKUANG_SMALL as its frame and COMMON_BUY_SUCCSE_TIP as its
 * message, showing message frame 0 or 1.
 */
public class Res {

	// 导入所有的xml
	public static final String XML_GFX_LOADING  = "gfx/loading.xml";
	/**
	 * ui_01 holds pop-up frames, shared buttons and the purchase tips.
	 */
	public static final String XML_GFX_UI_01  = "gfx/ui_01.xml";
	/**
	 * ui_02 holds menu and game backgrounds, menu and pause buttons and the pay gift images.
	 */
	public static final String XML_GFX_UI_02  = "gfx/ui_02.xml";
	/**
	 * ui_03 holds in-game and prop buttons, digit images and score labels.
	 */
	public static final String XML_GFX_UI_03 = "gfx/ui_03.xml";
	/**
	 * ui_04 holds the paint screen arrow, back button and map.
	 */
	public static final String XML_GFX_UI_04 = "gfx/ui_04.xml";
	/**
	 * ui_05 holds result screen words, coloured stars with their effects, fish and large bubbles.
	 */
	public static final String XML_GFX_UI_05 = "gfx/ui_05.xml";
	/**
	 * ui_06 holds the seven-day login reward images.
	 */
	public static final String XML_GFX_UI_06 = "gfx/ui_06.xml";
	
	/**
	 * Gathers every atlas path. A new XML constant must be added here too, or this list no longer
	 * covers all atlases.
	 */
	public static final String ALL_XML[] = {
			XML_GFX_LOADING,
			XML_GFX_UI_01,
			XML_GFX_UI_02,
			XML_GFX_UI_03,
			XML_GFX_UI_04,
			XML_GFX_UI_05,
			XML_GFX_UI_06
			};
	
	/**
	 * -loading.xml-
	 * 进度条直条.<br/>
	 * - Res_loading -
	 */
	public static final String LORDING_BG = "lording_bg";
	/**
	 * -loading.xml-
	 * Loading图标.<br/>
	 */
	public static final String LOADING_LOGO = "loading_logo";
	/**
	 * -loading.xml-
	 * Loading图标阴影.<br/>
	 * - Res_loading -
	 */
	public static final String LOADING_LOGO_SHADOW = "loading_logo_shadow";

	
	
	
	/**
	 * -ui_01.xml(tips)-
	 * 大弹框
	 */
	public static final String COMMON_TANKUANG_BIG = "common_tankuang_big";
	/**
	 * -ui_01.xml(tips)-
	 * 中弹框
	 */
	public static final String COMMON_TANKUANG_MIDDLE = "common_tankuang_middle";
	/**
	 *  -ui_01.xml(tips)-
	 * 小弹框
	 */
	public static final String COMMON_TANKUANG_SMALL = "common_tankuang_small";
	/**
	 *  -ui_01.xml(tips)-
	 * 点击继续游戏
	 */
	public static final String COMMON_JIXUYOUXI = "common_jixuyouxi";
	/**
	 *  -ui_01.xml(tips)-
	 * 重新开始
	 */
	public static final String COMMON_CHONGXINKAISHI = "common_chongxinkaishi";
	/**
	 *  -ui_01.xml(tips)-
	 * 通关失败
	 */
	public static final String COMMON_TONGGUANSHIBAI = "common_tongguanshibai";
	/**
	 *  -ui_01.xml(tips)-
	 * x
	 */
	public static final String COMMON_X = "common_x";
	/**
	 *  -ui_01.xml-
	 *  确认按钮
	 */
	public static final String COMMON_CONFIRM        = "common_confirm";
	/**
	 *  -ui_01.xml-
	 * 帮助文字
	 */
	public static final String COMMON_HELP_WORD        = "common_help_word";
	
	/**
	 *  -ui_01.xml-
	 * 电话号码
	 */
	public static final String COMMON_PHONE_NUM = "common_phone_num";
	
	/**
	 * -ui_01.xml-
	 * 暂停提示
	 */
	public static final String COMMON_PAUSE_TIP = "common_pause_tip";
	/**
	 * -ui_01.xml-
	 * 泡泡
	 */
	public static final String COMMON_PAOPAO = "common_paopao";
	/**
	 * -ui_01.xml-
	 * 泡泡特效
	 */
	public static final String COMMON_PAOPAO_EF = "common_paopao_ef";
	/**
	 * -ui_01.xml-
	 * 泡泡爆炸粒子
	 */
	public static final String COMMON_PAOPAO_PARTICLE = "common_paopao_particle";
	
	/**
	 * -ui_01.xml-
	 * 购买成功小提示
	 */
	public static final String COMMON_BUY_SUCCSE_TIP = "common_buy_succse_tip";
	
	// 按钮 =======================================================================________________________________

	/**
	 *  -ui_01.xml-
	 * 购买确认按钮
	 */
	public static final String COMMON_BTN_BUY        = "common_btn_buy";
	/**
	 *  -ui_01.xml-
	 * 领取按钮
	 */
	public static final String COMMON_BTN_GET        = "common_btn_get";
	/**
	 *  -ui_01.xml-
	 * 取消购买按钮
	 */
	public static final String COMMON_BTN_CANCEL     = "common_btn_cancel";
	
	/**
	 *  -ui_01.xml-
	 * 赠送
	 */
	public static final String COMMON_ZENG = "common_zeng";
	
	// ui_game =======================================================================________________________________


	/**
	 *  -ui_02.xml-
	 * 菜单背景
	 */
	public static final String MENU_BG = "menu_bg";

	/**
	 * -ui_02.xml-
	 * 游戏背景
	 */  
	public static final String GAME_BG = "game_bg";
	
	/**
	 *  -ui_02.xml-
	 * 菜单Logo
	 */
	public static final String MENU_LOGO = "menu_logo";

	/**
	 *  -ui_02.xml-
	 * 电话图片logo
	 */
	public static final String MENU_PHONE_WORD = "menu_phone_word";

	
	// 按钮 =======================================================================________________________________

	/**
	 *  -ui_02.xml-
	 * 菜单 开始游戏
	 */
	public static final String MENU_START_BTN 		 = "menu_start_btn";
	
	/**
	 *  -ui_02.xml-
	 * 菜单 继续游戏
	 */
	public static final String MENU_CONTINUE_BTN 		 = "menu_continue_btn";
	/**
	 *  -ui_02.xml-
	 * 菜单 设置
	 */
	public static final String MENU_SET_HELP 		   = "menu_set_help";
	/**
	 *  -ui_02.xml-
	 * 游戏暂停后继续游戏
	 */
	public static final String PAUSE_BTN_CONTINUE = "pause_btn_continue";
	/**
	 *  -ui_02.xml-
	 * 暂停界面中的礼包
	 */
	public static final String PROP_PAUSE_GIFT = "prop_pause_gift";
	
	/**
	 * -ui_02.xml-
	 */
	public static final String PROP_PAY_GIFT_WORD  = "prop_pay_gift_word";
	/**
	 * -ui_02.xml-
	 */
	public static final String PROP_PAY_GIFT_ICON  = "prop_pay_gift_icon";
	/**
	 * -ui_02.xml-
	 * 单品购买以每次购买单价来计算
	 */
	public static final String PROP_SINGLE_PAY = "prop_single_pay";
	/**
	 *  -ui_02.xml-
	 * 菜单音乐按钮
	 */
	public static final String MENU_MUSIC_BTN = "menu_music_btn";
	/**
	 *  -ui_02.xml-
	 * 菜单音效按钮
	 */
	public static final String MENU_SOUND_BTN = "menu_sound_btn";
	
	// ui_game =======================================================================________________________________

	/**
	 *  -ui_03.xml-
	 * 菜单按钮
	 */
	public static final String MENU_BTN = "menu_btn";
	/**
	 *  -ui_03.xml-
	 * 礼包icon图标
	 */
	public static final String MENU_BTN_GIFT = "menu_btn_gift";
	/**
	 *  -ui_03.xml-
	 * 礼包按钮光晕
	 */
	public static final String MENU_BTN_GIFT_GUANG = "menu_btn_gift_guang";
	
	/**
	 *  -ui_03.xml-
	 * 礼包按钮
	 */
	public static final String GAME_BTN_LIBAO 		   		= "game_btn_libao";
	/**
	 *  -ui_03.xml-
	 * 礼包按钮光
	 */
	public static final String GAME_BTN_LIBAO_GUANG 	 	= "game_btn_libao_guang";
	/**
	 * -ui_03.xml-
	 * 炸弹道具使用按钮
	 */
	public static final String GAME_BTN_PROPS_BOMB 		   	= "game_btn_Props_Bomb";
	/**
	 * -ui_03.xml-
	 * 底部涂色道具使用按钮
	 */
	public static final String GAME_BTN_PROPS_PAINT 		= "game_btn_Props_Paint";
	/**
	 * -ui_03.xml-
	 * 换色道具使用按钮
	 */
	public static final String GAME_BTN_PROPS_RAINBOW 		= "game_btn_Props_Rainbow";
		
	// 背景、标签、图标等 =========================================================_________________________________
	
	/**
	 * -ui_03.xml-
	 * 白色数字
	 */
	public static final String NUM_WHITE = "num_White";
	/**
	 * -ui_03.xml-
	 * 白色大数字
	 */
	
	public static final String NUM_WHITE_BIG = "num_White_big";
	/**
	 * -ui_03.xml-
	 * 黄色数字
	 */
	public static final String NUM_YELLOW = "num_yellow";
	/**
	 * -ui_03.xml-
	 * 道具按钮背景
	 */
	public static final String GAME_PROPS_NUMBG = "game_props_numbg";
	/**
	 * -ui_03.xml(game)-
	 * 蓝色数字
	 */  
	public static final String NUM_BLUE = "num_blue";

	/**
	 * -ui_03.xml-
	 * 光泽
	 */
	public static final String GAME_SHANGUANG = "game_shanguang";

	/**
	 * -ui_03.xml-
	 * 得分
	 */
	public static final String GAME_WORD_FEN = "game_word_fen";



	
	/**
	 * -ui_03.xml-
	 * game 中的连击特效
	 */
	public static final String GAME_COMBO = "game_combo";
	
	/**
	 * -ui_03.xml-
	 * game 中的变色
	 */
	public static final String GAME_WORD_BIANSE = "game_word_bianse";
	/**
	 * -ui_03.xml-
	 * game 中的连消特效
	 */
	public static final String GAME_WORD_LIANXIAO = "game_word_lianxiao";
	/**
	 * -ui_03.xml-
	 * game 过关
	 */
	public static final String GAME_WORD_GUOGUAN = "game_word_guoguan";
	/**
	 * -ui_03.xml-
	 * game  关数
	 */
	public static final String GAME_GUANSHU = "game_guanshu";
	
	/**
	 * -ui_03.xml-
	 * game  历史最高 
	 */
	public static final String GAME_GMLISHIZUIGAO = "game_gmlishizuigao";

	/**
	 * -ui_03.xml-
	 * game  获得分数 
	 */
	public static final String GAME_GMHUODEFENSHU = "game_gmhuodefenshu";
	
	/**
	 * -ui_03.xml-
	 * game 当前
	 */
	public static final String GAME_DANGQIAN = "game_dangqian";
	
	/**
	 * -ui_03.xml-
	 * game 暂停
	 */
	public static final String GAME_ZANTING = "game_zanting";
	
	/**
	 * -ui_03.xml-
	 * game 炸掉
	 */
	public static final String GAME_WORD_ZHADIAO = "game_word_zhadiao";
	/**
	 * -ui_03.xml-
	 * game 刷新
	 */
	public static final String GAME_WORD_SHUAXIN = "game_word_shuaxin";

	/**
	 * -ui_03.xml-
	 * game 分数小底板
	 */
	public static final String GAME_SCORE_BG_SMALL = "game_score_bg_small";

	/**
	 * -ui_03.xml-
	 * game 分数大底板
	 */
	public static final String GAME_SCORE_BG_BIG = "game_score_bg_big";

	
	
	// ui_paint =======================================================================________________________________

	/**
	 *  -ui_04.xml-
	 * 菜单 左箭头
	 */
	public static final String PAINT_ARROW  = "paint_arrow";
	/**
	 *  -ui_04.xml-
	 * 菜单 返回按钮
	 */
	public static final String PAINT_BACK = "paint_back";

	/**
	 *  -ui_04.xml-
	 * 涂色小地图
	 */
	public static final String PAINT_BG   = "paint_bg";
	
	
	
	// ui_result =======================================================================_________________________________

	/**
	 *  -ui_05.xml-
	 * 奖励
	 */
	public static final String GAME_WORD_LOGO_JIANGLI = "game_word_logo_jiangli";
	
	/**
	 *  -ui_05.xml-
	 * 分
	 */
	public static final String GAME_WORD_LOGO_FEN = "game_word_logo_fen";
	
	/**
	 *  -ui_05.xml-
	 * 关卡
	 */
	public static final String GAME_WORD_LOGO_LEVEL = "game_word_logo_level";
	
	/**
	 *  -ui_05.xml-
	 * 目标分数
	 */
	public static final String GAME_WORD_LOGO_MBFENSHU = "game_word_logo_mbfenshu";
	
	/**
	 *  -ui_05.xml-
	 * 星星光效
	 */
	public static final String GAME_START_GUANG = "game_start_guang";
	/**
	 * -ui_05.xml-
	 * 海鱼
	 */
	public static final String GAME_SEA_FISH1 = "game_sea_fish1";
	/**
	 * -ui_05.xml-
	 * 海鱼
	 */
	public static final String GAME_SEA_FISH2 = "game_sea_fish2";
	
	/**
	 *  -ui_05.xml-
	 * 红色
	 */
	public static final String GAME_START_RED = "game_start_red";
	/**
	 * -ui_05.xml-
	 * 红色特效
	 */
	public static final String GAME_START_RED_EF = "game_start_red_ef";
	/**
	 * -ui_05.xml-
	 * 绿色
	 */
	public static final String GAME_START_GREEN = "game_start_green";
	/**
	 * -ui_05.xml-
	 * 绿色特效
	 */
	public static final String GAME_START_GREEN_EF = "game_start_green_ef";
	/**
	 * -ui_05.xml-
	 * 蓝色
	 */
	public static final String GAME_START_BLUE = "game_start_blue";
	/**
	 * -ui_05.xml-
	 * 蓝色特效
	 */
	public static final String GAME_START_BLUE_EF = "game_start_blue_ef";
	/**
	 * -ui_05.xml-
	 * 橙色
	 */
	public static final String GAME_START_ORANGE = "game_start_orange";
	/**
	 * -ui_05.xml-
	 * 橙色特效
	 */
	public static final String GAME_START_ORANGE_EF = "game_start_orange_ef";
	/**
	 * -ui_05.xml-
	 * 紫色
	 */
	public static final String GAME_START_PURPLE = "game_start_purple";
	/**
	 * -ui_05.xml-
	 * 紫色特效
	 */
	public static final String GAME_START_PURPLE_EF = "game_start_purple_ef";
	
	/**
	 * -ui_05.xml-
	 * 大泡泡
	 */
	public static final String MENU_PAOPAO_BIG    = "menu_paopao_big";
	/**
	 * -ui_05.xml-
	 * 大泡泡特效
	 */
	public static final String MENU_PAOPAO_BIG_EF = "menu_paopao_big_ef";
	
	/**
	 * -ui_05.xml-
	 * 当前
	 */
	public static final String GAME_WORD_LOGO_DANGQIAN = "game_word_logo_dangqian";
	/**
	 * -ui_05.xml-
	 * 剩余
	 */
	public static final String GAME_WORD_LOGO_SHENGYU = "game_word_logo_shengyu";
	/**
	 * -ui_05.xml-
	 */
	public static final String GAME_WORD_LOGO_KEXINGX = "game_word_logo_kexingx";

	/**
	 * -ui_06.xml-
	 * 7天登录提示文字
	 */
	public static final String SEVENDAY_CONTENT_WORD = "sevenday_content_word";
	
	
	/**
	 * -ui_06.xml-
	 * 7天登录点中奖泡泡
	 */
	public static final String SEVENDAY_PAOPAO = "sevenday_paopao";
	/**
	 * -ui_06.xml-
	 * 7天登录点中奖泡泡 炸弹
	 */
	public static final String SEVENDAY_BOMB = "sevenday_bomb";
	/**
	 * -ui_06.xml-
	 * 7天登录点中奖泡泡 刷新
	 */
	public static final String SEVENDAY_FLUSH = "sevenday_flush";
	/**
	 * -ui_06.xml-
	 * 7天登录点中奖泡泡 涂色
	 */
	public static final String SEVENDAY_PAINT = "sevenday_paint";
	/**
	 * -ui_06.xml-
	 * 7天登录点中奖泡泡 确认
	 */
	public static final String SEVENDAY_CONFIRM = "sevenday_confirm";
	
}
