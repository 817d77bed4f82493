/*
 * Lays out a fixed 413 by 379 group holding a text sprite and seven reward cells at hand-placed
 * offsets in rows of three, three and one. List entries 0 to 6 go to the cells in order. The list
 * must hold at least seven items, and any beyond seven are ignored.
 */
package com.rallavia.seastar.sevenday;

import com.kk.entity.group.EntityGroup;
import com.kk.entity.scene.Scene;
import com.rallavia.seastar.entity.PackageSprite;

import java.util.List;

public class SevenDaysGridGroup extends EntityGroup {
	public SevenDaysGridGroup(float pX, float pY,Scene pScene,List<Vo_SevenDaysItem> pVoSevenDaysItems) {
		super(pX, pY,413,379,pScene);
		
		PackageSprite contentSprite =  new PackageSprite(0, 0, "sevenday_content_word",getVertexBufferObjectManager());
		this.attachChild(contentSprite);
		
		SevendayItemGroup item1 = new SevendayItemGroup(46, 78.5f,pScene,pVoSevenDaysItems.get(0));
		this.attachChild(item1);
		
		SevendayItemGroup item2 = new SevendayItemGroup(162, 76.5f,pScene,pVoSevenDaysItems.get(1));
		this.attachChild(item2);
		
		SevendayItemGroup item3 = new SevendayItemGroup(280, 74.5f,pScene,pVoSevenDaysItems.get(2));
		this.attachChild(item3);
		
		SevendayItemGroup item4 = new SevendayItemGroup(38, 167.5f,pScene,pVoSevenDaysItems.get(3));
		this.attachChild(item4);
		
		SevendayItemGroup item5 = new SevendayItemGroup(166, 169.5f,pScene,pVoSevenDaysItems.get(4));
		this.attachChild(item5);
		
		SevendayItemGroup item6 = new SevendayItemGroup(294, 170.5f,pScene,pVoSevenDaysItems.get(5));
		this.attachChild(item6);
		
		SevendayItemGroup item7 = new SevendayItemGroup(42, 261.5f,pScene,pVoSevenDaysItems.get(6));
		this.attachChild(item7);
		
		// Runs after every child is attached, so the wrap is computed over the text sprite and all
		// seven cells.
		setWrapSize();
	}

}
