/*
 * Callbacks fired when the flush, bomb or paint prop is used, each receiving the PropGroup that
 * triggered it.
 */
package com.rallavia.seastar.game.impl;

import com.rallavia.seastar.game.entity.PropGroup;

public interface OnUsePropListener {

	public void onUseFlush(PropGroup pPropGroup);
	
	public void onUseBomb(PropGroup pPropGroup);
	
	public void onUsePaint(PropGroup pPropGroup);
}
