/*
 * Registers six fonts under string keys in FontRes, so layout code such as PayTextGroup2 can fetch
 * them with FontRes.getFont. Each font uses the default normal typeface at size 18. They differ in
 * colour and in the size pair, which is 512 by 512 for content fonts and 128 by 128 for number
 * fonts. loadFonts must run before any lookup by these keys.
 */
package com.rallavia.seastar.res;

import android.graphics.Color;
import android.graphics.Typeface;

import com.kk.res.FontRes;

/**
 * 字体定义: 每个字体以key注册到FontRes,通过key获取字体对象.
 */
public class Fnt {
	
	/**普通文本内容*/
	public static final String PAY_TEXT_CONTENT1 = "pay_text_content1";
	/**字体颜色是红色的*/
	public static final String PAY_TEXT_NUMBER1 = "pay_text_number1";
	/**普通文本内容*/
	public static final String PAY_TEXT_CONTENT2 = "pay_text_content2";
	/**字体颜色是红色的*/
	public static final String PAY_TEXT_NUMBER2 = "pay_text_number2";
	
	/**普通文本内容,暗色的字体*/
	public static final String PAY_TEXT_CONTENT3 = "pay_text_content3";
	/**暗色的字体*/
	public static final String PAY_TEXT_NUMBER3 = "pay_text_number3";
	
	
	/**
	 * 创建并注册所有字体
	 */
	public static void loadFonts(){
		// Content and number fonts alternate in pairs; the number fonts of pairs 1 and 2 use reds.
		FontRes.loadFont(
				   512, 512, Typeface.create(Typeface.DEFAULT, Typeface.NORMAL),
				   18, true, Color.parseColor("#ebe9e8"),
				   PAY_TEXT_CONTENT1);
		
		FontRes.loadFont(
				   128, 128, Typeface.create(Typeface.DEFAULT, Typeface.NORMAL),
				   18, true, Color.parseColor("#da0f14"),
				   PAY_TEXT_NUMBER1);
		
		FontRes.loadFont(
				   512, 512, Typeface.create(Typeface.DEFAULT, Typeface.NORMAL),
				   18, true, Color.parseColor("#d6d2d1"),
				   PAY_TEXT_CONTENT2);
		
		FontRes.loadFont(
				   128, 128, Typeface.create(Typeface.DEFAULT, Typeface.NORMAL),
				   18, true, Color.parseColor("#de2d31"),
				   PAY_TEXT_NUMBER2);
		
		FontRes.loadFont(
				   512, 512, Typeface.create(Typeface.DEFAULT, Typeface.NORMAL),
				   18, true, Color.parseColor("#706b6b"),
				   PAY_TEXT_CONTENT3);
		
		// Same colour as PAY_TEXT_CONTENT3, so with tag 5 the price matches the surrounding text.
		FontRes.loadFont(
				   128, 128, Typeface.create(Typeface.DEFAULT, Typeface.NORMAL),
				   18, true, Color.parseColor("#706b6b"),
				   PAY_TEXT_NUMBER3);
	}
	
}
