/*
 * Lays out the top score bar and keeps its numbers centred. Four panels are built in a fixed order
 * because each position is computed from an earlier panel: best score at the top, level below it,
 * target to the right of level, and current score below level. Every panel has a label image and a
 * NumberGroup. Each update method sets the number and then recentres it in the panel's free space.
 * The pause button opens a pay dialog of the pause-menu type.
 */
package com.rallavia.seastar.game.entity;

import com.kk.entity.group.EntityGroup;
import com.kk.entity.sprite.ButtonSprite;
import com.kk.opengl.vbo.VertexBufferObjectManager;
import com.rallavia.seastar.entity.NumberGroup;
import com.rallavia.seastar.entity.PackageButton;
import com.rallavia.seastar.entity.PackageSprite;
import com.rallavia.seastar.game.GameUtil;
import com.rallavia.seastar.game.layer.GameLayer;
import com.rallavia.seastar.pay.PayManager;

public class TopGroup extends EntityGroup  implements ButtonSprite.OnClickListener{
	private PackageSprite bestScoreBg;
	private PackageSprite levelBg;
	private PackageSprite targetBg;
	private PackageSprite currentBg;
	
	private NumberGroup nBestScore;
	private float numBestSCenterX ;
	private NumberGroup nLevel;
	private float numLevelSCenterX ;
	private NumberGroup nTarget;
	private float numTargetCenterX ;
	private NumberGroup nCurrent;
	private float numCurrentCenterX ;
	
	private PackageButton btn_pause;
	
	private VertexBufferObjectManager pVertexBufferObjectManager;
	public TopGroup(GameLayer pGameLayer){
		super(480f, 125, pGameLayer.getScene());
		pVertexBufferObjectManager = getVertexBufferObjectManager();
		initView();
		setWrapSize();
		resetScaleCenter();
		resetRotationCenter();
	}
	private void initView(){
		// Vertical gap between stacked panels, and the label's inset from its panel's left edge.
		final float marginHigh = 10f;
		final float paddingRight = 15f;
		bestScoreBg = new PackageSprite("game_score_bg_big", pVertexBufferObjectManager);
		attachChild(bestScoreBg);
		
		PackageSprite tBestScore = new PackageSprite(bestScoreBg.getX()+paddingRight,0,
				"game_gmlishizuigao", this.pVertexBufferObjectManager);
		tBestScore.setCentrePositionY(bestScoreBg.getCentreY());
		attachChild(tBestScore);
		
		nBestScore = new NumberGroup(tBestScore.getRightX()+20f,0,"num_White",0,getScene());
		nBestScore.setCentrePositionY(bestScoreBg.getCentreY());
		attachChild(nBestScore);
		// Midpoint of the space between the label's right edge and the panel's right edge; for
		// example, a label right edge of 100 and a panel right edge of 200 give 150.
		numBestSCenterX = tBestScore.getRightX()+(bestScoreBg.getRightX()-tBestScore.getRightX())*0.5f;
		
		levelBg = new PackageSprite(bestScoreBg.getX(), bestScoreBg.getBottomY()+marginHigh, "game_score_bg_small",pVertexBufferObjectManager);
		attachChild(levelBg);

		PackageSprite tLevel = new PackageSprite(levelBg.getX()+paddingRight,0,
				"game_guanshu", this.pVertexBufferObjectManager);
		tLevel.setCentrePositionY(levelBg.getCentreY());
		attachChild(tLevel);
		
		nLevel = new NumberGroup(tLevel.getRightX()+20f,0,"num_White",0,getScene());
		nLevel.setCentrePositionY(levelBg.getCentreY());
		attachChild(nLevel);
		numLevelSCenterX = tLevel.getRightX()+(levelBg.getRightX()-tLevel.getRightX())*0.5f;

		
		// Placed 20 to the right of the level panel at the same height, so the two share a row.
		targetBg = new PackageSprite(levelBg.getRightX()+20f, levelBg.getY(), "game_score_bg_big",pVertexBufferObjectManager);
		attachChild(targetBg);

		
		PackageSprite tTarget = new PackageSprite(targetBg.getX()+paddingRight,0,
				"game_word_logo_mbfenshu", this.pVertexBufferObjectManager);
		tTarget.setCentrePositionY(targetBg.getCentreY());
		attachChild(tTarget);
		
		nTarget = new NumberGroup(tTarget.getRightX()+20f,0,"num_blue",0,getScene());
		nTarget.setCentrePositionY(targetBg.getCentreY());
		attachChild(nTarget);
		numTargetCenterX = tTarget.getRightX()+(targetBg.getRightX()-tTarget.getRightX())*0.5f;
		
		// Stacked under the level panel and left-aligned with it, not under the target panel.
		currentBg = new PackageSprite(levelBg.getX(), levelBg.getBottomY()+marginHigh, "game_score_bg_big",pVertexBufferObjectManager);
		attachChild(currentBg);
		
		PackageSprite tCurrent = new PackageSprite(currentBg.getX()+paddingRight,0,
				"game_dangqian", this.pVertexBufferObjectManager);
		tCurrent.setCentrePositionY(currentBg.getCentreY());
		attachChild(tCurrent);
		
		nCurrent = new NumberGroup(tCurrent.getRightX()+20f,0,"num_yellow",0,getScene());
		nCurrent.setCentrePositionY(currentBg.getCentreY());
		attachChild(nCurrent);
		numCurrentCenterX = tCurrent.getRightX()+(currentBg.getRightX()-tCurrent.getRightX())*0.5f;
		
		btn_pause = new PackageButton(0, -10, "game_zanting", pVertexBufferObjectManager,this);
		// The right edge sits 10 in from the group's right edge as it stands during construction,
		// and y -10 lifts the button slightly above the top.
		btn_pause.setRightPositionX(getRightX()-10);
		attachChild(btn_pause);
		
	}
	
	//更新最高分
	public void updateBestScore(int bestScore){
		nBestScore.setNum(bestScore);
		// Recentring after setNum keeps the number centred as its digit count changes; the -5
		// shifts it 5 left, so a centre of 150 puts the number at 145.
		nBestScore.setCentrePositionX(numBestSCenterX-5);
	}
	//更新第几关
	public void updateLevel(int level){
		nLevel.setNum(level);
		nLevel.setCentrePositionX(numLevelSCenterX-5);
	}
	//更新目标分数
	public void updateTarget(int targetScore){
		nTarget.setNum(targetScore);
		nTarget.setCentrePositionX(numTargetCenterX-5);
	}
	//更新当前分数
	public void updateCurrent(int currentScore){
		nCurrent.setNum(currentScore);
		nCurrent.setCentrePositionX(numCurrentCenterX-5);
	}
	@Override
	public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {
		// Only the pause button is handled, and other buttons are ignored.
		if(pButtonSprite==btn_pause){
			PayManager
			.showPayDialog(GameUtil.getInstance().getDialogLayer(), PayManager.PAY_TYPE_PAUSE_MENU);
		}
		
	}

}
