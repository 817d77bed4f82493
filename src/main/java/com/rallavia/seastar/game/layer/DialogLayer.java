/*
 * Holds the game's pop-up dialogs on the game layer's scene. It builds a paint-prop dialog and a
 * lose dialog once, at construction, each with this layer as its parent. Its two show methods pass
 * their arguments straight to those dialogs.
 */
package com.rallavia.seastar.game.layer;

import com.rallavia.seastar.entity.PackageLayer;
import com.rallavia.seastar.game.dialog.LoseDialog;
import com.rallavia.seastar.game.dialog.PaintPropDialog;
import com.rallavia.seastar.game.entity.StarSpriteGroup;

public class DialogLayer extends PackageLayer{

	private PaintPropDialog mPaintPropDialog;
	private LoseDialog mLoseDialog;
	
	public DialogLayer(GameLayer pGameLayer) {
		super(pGameLayer.getScene());
		initView();
	}
	
	private void initView(){
		mPaintPropDialog = new PaintPropDialog(this);
		mLoseDialog = new LoseDialog(this);
	}
	
	/**
	 * Passes the touched star plus the arrow x and content y so the paint dialog can point at that
	 * star.
	 */
	public void showPaintPropDialog(StarSpriteGroup touchStar,float pArrowX,float pContentGroupY){
		mPaintPropDialog.show(touchStar, pArrowX, pContentGroupY);
	}
	
	public void showLoseDialog(int bestScore,int currentScore){
		mLoseDialog.show(bestScore, currentScore);
	}
}
