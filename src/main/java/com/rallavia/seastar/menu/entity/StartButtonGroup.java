/*
 * A menu group that shows a large bubble with a start button centred on it. Tapping start runs the
 * bubble effect animation with this group as the listener. While the animation runs, the button is
 * disabled and the plain bubble is swapped for the effect sprite. When it finishes, both sprites
 * are restored and the effect is rewound to frame 0. The group then either starts a new game on
 * first play or shows the menu layer's new-game dialog.
 */
package com.rallavia.seastar.menu.entity;

import com.kk.entity.sprite.AnimatedSprite;
import com.kk.entity.sprite.ButtonSprite;
import com.rallavia.seastar.entity.PackageGroup;
import com.rallavia.seastar.entity.PackageSprite;
import com.rallavia.seastar.entity.ScaleButtonSprite;
import com.rallavia.seastar.menu.MenuLayer;
import com.rallavia.seastar.res.AudioRes;
import com.rallavia.seastar.util.DataUtil;

public class StartButtonGroup extends PackageGroup implements ButtonSprite.OnClickListener,AnimatedSprite.IAnimationListener{
	private ScaleButtonSprite btn_start;
	private PackageSprite paopao_bg;
	private PackageSprite paopao_ef;
    private MenuLayer mMenuLayer;
	
	public StartButtonGroup(MenuLayer pMenuLayer) {
		super(178,178 , pMenuLayer.getScene());
		this.mMenuLayer=pMenuLayer;
		initView();
	}

	private void initView() {
		paopao_bg=new PackageSprite("menu_paopao_big",pVertexBufferObjectManager);
		this.attachChild(paopao_bg);
		paopao_ef=new PackageSprite("menu_paopao_big_ef",pVertexBufferObjectManager);
		// The effect sits exactly over the plain bubble and stays hidden until a tap, so swapping
		// visibility looks like the same bubble animating.
		paopao_ef.setCentrePosition(paopao_bg.getCentreX(), paopao_bg.getCentreY()); 
		paopao_ef.setVisible(false);
		this.attachChild(paopao_ef);
		
		btn_start=new ScaleButtonSprite(0, 0, "menu_start_btn", pVertexBufferObjectManager, this);
		btn_start.setCentrePosition(paopao_bg.getCentreX(), paopao_bg.getCentreY());
		this.attachChild(btn_start);  
	}

	@Override
	public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX,float pTouchAreaLocalY) {
		AudioRes.playSound(AudioRes.BUTTON_CLICK);
		if(pButtonSprite==btn_start){
			paopao_ef.animate(50, false,this);
		}
	}

	@Override
	public void onAnimationStarted(AnimatedSprite pAnimatedSprite,int pInitialLoopCount) {
		// Disabling start here prevents a second tap from restarting the effect while it plays.
		btn_start.setEnabled(false);
		paopao_bg.setVisible(false);
		paopao_ef.setVisible(true);
		
	}

	@Override
	public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite,int pOldFrameIndex, int pNewFrameIndex) {
		
	}

	@Override
	public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite,int pRemainingLoopCount, int pInitialLoopCount) {
		
	}

	@Override
	public void onAnimationFinished(AnimatedSprite pAnimatedSprite) {
		btn_start.setEnabled(true); 
		paopao_bg.setVisible(true);
		paopao_ef.setVisible(false);
		// Rewinding makes the next tap start from the first frame.
		paopao_ef.setCurrentTileIndex(0);
		
		// On first play the game starts directly as new; otherwise the player is asked through the
		// new-game dialog.
		if(DataUtil.isFirstPlayGame(getActivity())){
			mMenuLayer.onStartGame(true);
		}else{
			mMenuLayer.getNewGameAlertDialog().show();
		}
	} 

}
