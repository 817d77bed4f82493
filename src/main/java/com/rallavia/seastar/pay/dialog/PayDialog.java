/*
 * Base class for the pay pop-ups. It keeps the order and, before any subclass builds its view,
 * copies the price, service phone and SMS tag for its product id from the SDK record into the
 * order.
 */
package com.rallavia.seastar.pay.dialog;

import com.kk.entity.group.EntityGroup;
import com.rallavia.pay.KlwPaySdk;
import com.rallavia.pay.vo.Vo_PropSmsInfo;
import com.rallavia.seastar.entity.dialog.DialogGroup;
import com.rallavia.seastar.pay.Vo_Pay;
import com.rallavia.seastar.util.IConstant;

public abstract class PayDialog extends DialogGroup implements IConstant {
	protected Vo_Pay vo_Pay;

	public PayDialog(EntityGroup pParent, Vo_Pay vo_Pay) {
		super(pParent);
		this.vo_Pay = vo_Pay;
		// 填充道具信息
		Vo_PropSmsInfo voSmsInfo = KlwPaySdk.getVoPropSmsInfo(vo_Pay
				.getProductId());
		vo_Pay.setPrice(voSmsInfo.getPrice());
		vo_Pay.setServicesPhone(voSmsInfo.getServicesPhone());
		vo_Pay.setSmsTag(voSmsInfo.getSmsTag());
	}
}
