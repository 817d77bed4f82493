/*
 * Builds the centred text block of the SMS purchase prompt from a payment object. The top line
 * shows the confirm-button name. The bottom line is assembled from three pieces, with the price in
 * red between them. An optional hotline line is added below. The group starts at 1 by 1 and takes
 * its size from its children through setWrapSize.
 */
package com.rallavia.seastar.pay.entity;

import com.kk.entity.group.EntityGroup;
import com.kk.entity.scene.Scene;
import com.kk.entity.text.Text;
import com.kk.res.FontRes;
import com.kk.util.color.Color;
import com.rallavia.seastar.pay.Vo_Pay;
import com.rallavia.seastar.util.IConstant;

/**
 * 购买提示界面上面一些文本信息。
 */
public class PayTextGroup extends EntityGroup implements IConstant{
	
	public PayTextGroup(Scene pScene, Vo_Pay pVoPay) {
		// The 1 by 1 size is temporary; setWrapSize later replaces it with the bounds of the
		// children.
		super(0, 0, 1, 1, pScene);
		EntityGroup topGroup = new EntityGroup(pScene);
		this.attachChild(topGroup);
		
		Text text1 = new Text(0, 0,  FontRes.getFont(FONT_SMALL), "点击" + pVoPay.getConfirmName() + "以发送短信的方式购买",this.getVertexBufferObjectManager());
		topGroup.attachChild(text1);
		
		EntityGroup bottomGroup = new EntityGroup(pScene);
		this.attachChild(bottomGroup);
		Text text2 = new Text(0, 0,  FontRes.getFont(FONT_SMALL), "信息费",this.getVertexBufferObjectManager());
		bottomGroup.attachChild(text2);
		
		// Each piece starts at the right edge of the previous one, so the line reads as one
		// sentence whatever the width of each piece.
		Text numberText = new Text(text2.getRightX(), 0,  FontRes.getFont(FONT_SMALL), " " + pVoPay.getPrice(),this.getVertexBufferObjectManager());
		numberText.setColor(Color.RED);
		bottomGroup.attachChild(numberText);
		
		Text text3 = new Text(numberText.getRightX(), 0,  FontRes.getFont(FONT_SMALL), " 元(不含通讯费)由运营商代收.",this.getVertexBufferObjectManager());
		bottomGroup.attachChild(text3);
		
		// Each line is wrapped first so its width is known, and the outer group is then wrapped so
		// both lines can be centred on its half width.
		topGroup.setWrapSize();
		bottomGroup.setWrapSize();
		
		this.setWrapSize();
		this.resetScaleCenter();
		
		topGroup.setCentrePositionX(this.getWidthHalf());
		
		bottomGroup.setY(topGroup.getBottomY());
		bottomGroup.setCentrePositionX(this.getWidthHalf());
		
		// The hotline line appears only for a non-null, non-empty number. It is centred on the
		// width measured before it was added.
		if (pVoPay.getServicesPhone() != null && pVoPay.getServicesPhone().length() > 0) {
			Text text4 = new Text(0, 0,  FontRes.getFont(FONT_SMALL), "客服热线:" + pVoPay.getServicesPhone() ,this.getVertexBufferObjectManager());
			text4.setColor(1.0f, 0.93333334f, 0.57254905f);
			
			text4.setCentrePositionX(this.getWidthHalf());
			text4.setY(bottomGroup.getBottomY());
			attachChild(text4);
		}
		
	
		// Wrapped again so the size includes the lower lines and the optional hotline.
		setWrapSize();
		resetScaleCenter();
	}
	
	
}
