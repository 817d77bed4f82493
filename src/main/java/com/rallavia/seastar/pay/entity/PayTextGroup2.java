/*
 * Builds a left-aligned, two-line SMS purchase prompt whose fonts are picked by the payment's SMS
 * tag. The top line chains the prompt text, the price and the currency word. The bottom line holds
 * the carrier note. Font keys refer to fonts registered by Fnt.loadFonts, which must run before
 * this is built.
 */
package com.rallavia.seastar.pay.entity;

import com.kk.entity.group.EntityGroup;
import com.kk.entity.scene.Scene;
import com.kk.entity.text.Text;
import com.kk.res.FontRes;
import com.rallavia.seastar.pay.Vo_Pay;
import com.rallavia.seastar.res.Fnt;
import com.rallavia.seastar.util.IConstant;

/**
 * 购买提示界面上面一些文本信息。
 */
public class PayTextGroup2 extends EntityGroup implements IConstant{
	/**
	 * Values compared against Vo_Pay.getSmsTag() to choose the font pair.
	 */
	public static final int SMS_TAG_1 = 1;
	public static final int SMS_TAG_2 = 2;
	public static final int SMS_TAG_3 = 3;
	public static final int SMS_TAG_4 = 4;
	public static final int SMS_TAG_5 = 5;
	
	public PayTextGroup2(Scene pScene, Vo_Pay pVoPay) {
		super(0, 0, 1, 1, pScene);
		EntityGroup topGroup = new EntityGroup(pScene);
		this.attachChild(topGroup);
		String contentTextKey = Fnt.PAY_TEXT_CONTENT1;
		String numberTextKey = Fnt.PAY_TEXT_NUMBER1;
		// Tag 1 and any unknown tag give CONTENT1/NUMBER1, and tag 2 uses CONTENT1 for both. Tag 3
		// gives CONTENT2/NUMBER2, tag 4 uses CONTENT2 for both, and tag 5 gives CONTENT3/NUMBER3.
		// With tags 2 and 4 the price is drawn in the same font as the text.
		switch (pVoPay.getSmsTag()) {
			case SMS_TAG_1:
			default:
				contentTextKey = Fnt.PAY_TEXT_CONTENT1;
				numberTextKey = Fnt.PAY_TEXT_NUMBER1;
				break;
			case SMS_TAG_2:
				contentTextKey = Fnt.PAY_TEXT_CONTENT1;
				numberTextKey = Fnt.PAY_TEXT_CONTENT1;
				break;
				
			case SMS_TAG_3:
				contentTextKey = Fnt.PAY_TEXT_CONTENT2;
				numberTextKey = Fnt.PAY_TEXT_NUMBER2;
				break;
				
			case SMS_TAG_4:
				contentTextKey = Fnt.PAY_TEXT_CONTENT2;
				numberTextKey = Fnt.PAY_TEXT_CONTENT2;
				break;
			case SMS_TAG_5:
				contentTextKey = Fnt.PAY_TEXT_CONTENT3;
				numberTextKey = Fnt.PAY_TEXT_NUMBER3;
				break;
		}
		
		Text text1 = new Text(0, 0,  FontRes.getFont(contentTextKey)
						  ,"点击" + pVoPay.getConfirmName() + "以发送短信的方式购买,信息费"
						  ,this.getVertexBufferObjectManager());
		topGroup.attachChild(text1);
		
		// Placed at text1's right edge so the price continues the sentence. The currency word
		// below follows the price's right edge in the same way.
		Text numberText = new Text(text1.getRightX(), 0,  FontRes.getFont(numberTextKey)
								 ," " + pVoPay.getPrice()
								 ,this.getVertexBufferObjectManager());
		topGroup.attachChild(numberText);
		
		Text text2 = new Text(numberText.getRightX(), 0,  FontRes.getFont(contentTextKey)
							," 元"
							,this.getVertexBufferObjectManager());
		topGroup.attachChild(text2);
		
		EntityGroup bottomGroup = new EntityGroup(pScene);
		this.attachChild(bottomGroup);
		Text text3 = new Text(0, 0,  FontRes.getFont(contentTextKey)
							,"(不含通讯费)由运营商代收."
							,this.getVertexBufferObjectManager());
		bottomGroup.attachChild(text3);
		
		// Both lines are sized while still at y 0. The outer wrap taken here is therefore only as
		// tall as one line.
		topGroup.setWrapSize();
		bottomGroup.setWrapSize();
		
		this.setWrapSize();
		
		// Moves the carrier note directly under the top line; the two lines stay left-aligned at x
		// 0.
		bottomGroup.setY(topGroup.getBottomY());
		
		// Sized again because the first wrap was taken with both lines at y 0; the scale centre
		// follows the final size.
		setWrapSize();
		this.resetScaleCenter();
	}
	
	
}
