/*
 * Receives taps from a PaopaoButtonGroup, passing the group, its inner button sprite and the touch
 * point.
 */
package com.rallavia.seastar.menu.impl;

import com.kk.entity.sprite.ButtonSprite;
import com.rallavia.seastar.entity.PaopaoButtonGroup;

public interface IOnClickCallBack {
	 void onButtonClick(PaopaoButtonGroup pPaoPaoButtonGroup,ButtonSprite pButtonSprite, float pTouchAreaLocalX,float pTouchAreaLocalY);
}
