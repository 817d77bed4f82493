/*
 * Draws one reward cell: a bubble sprite with the item's icon centred on it, whose tiles follow
 * the item's flags. Today's cell shows bubble tile 1; a claimed cell hides the bubble and shows
 * icon tile 1. The flags are read once when the cell is built, so later changes to the item do not
 * redraw it.
 */
package com.rallavia.seastar.sevenday;

import com.kk.entity.group.EntityGroup;
import com.kk.entity.scene.Scene;
import com.kk.opengl.vbo.VertexBufferObjectManager;
import com.rallavia.seastar.entity.PackageSprite;
import com.rallavia.seastar.util.IConstant;

public class SevendayItemGroup extends EntityGroup implements IConstant {

	private Vo_SevenDaysItem mVoSevenDaysItem;

	private PackageSprite paopao;

	private PackageSprite propIcon;

	/**
	 * Initialised after the super constructor returns and before the constructor body calls
	 * initView(), so the sprites can use it.
	 */
	private VertexBufferObjectManager mVertexBufferObjectManager = getVertexBufferObjectManager();

	public SevendayItemGroup(float pX, float pY, Scene pScene,
			Vo_SevenDaysItem pVoSevenDaysItem) {
		super(pX, pY, 84, 85, pScene);
		this.mVoSevenDaysItem = pVoSevenDaysItem;

		initView();
	}

	private void initView() {
		paopao = new PackageSprite("sevenday_paopao", mVertexBufferObjectManager);
		this.attachChild(paopao);

		propIcon = new PackageSprite(mVoSevenDaysItem
				.getIconTextureRegionName(), mVertexBufferObjectManager);
		// Placed by the bubble's centre, so the bubble must be created first.
		propIcon.setCentrePosition(paopao.getCentreX(), paopao.getCentreY());
		this.attachChild(propIcon);

		if (mVoSevenDaysItem.isIsToday()) {
			paopao.setCurrentTileIndex(1);
		}

		if (mVoSevenDaysItem.isIsAlready()) {
			paopao.setVisible(false);
			propIcon.setCurrentTileIndex(1);
		}
	}
}
