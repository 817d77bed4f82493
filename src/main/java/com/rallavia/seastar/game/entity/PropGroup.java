/*
 * Renders one prop slot and handles its taps. A click hands the slot to the game control method
 * that matches its type, and selectAction starts an endless pulse on the logo. doUseProp
 * decrements the stored count, refreshes the badge and ends the pulse through stopAction. The
 * shown number is only ever set through updatePropNum, which BottomGroup also calls at start-up
 * with the saved value.
 */
package com.rallavia.seastar.game.entity;

import com.kk.entity.group.EntityGroup;
import com.kk.entity.modifier.DelayModifier;
import com.kk.entity.modifier.LoopEntityModifier;
import com.kk.entity.modifier.ScaleModifier;
import com.kk.entity.modifier.SequenceEntityModifier;
import com.kk.entity.scene.Scene;
import com.kk.entity.sprite.AnimatedSprite;
import com.kk.entity.sprite.ButtonSprite;
import com.kk.entity.text.Text;
import com.kk.res.FontRes;
import com.rallavia.seastar.entity.ScaleButtonSprite;
import com.rallavia.seastar.game.GameUtil;
import com.rallavia.seastar.util.DataUtil;
import com.rallavia.seastar.util.IConstant;

/**
 * One prop slot made of a logo button, a count badge and the count text. mPropType selects the
 * prop: PROP_BOMB, PROP_PAINT or PROP_FLUSH (rainbow image).
 */
public class PropGroup extends EntityGroup  implements IConstant,ButtonSprite.OnClickListener{
	public ScaleButtonSprite btnLogo;
	
	private AnimatedSprite numBg;
	
	private Text tPropNum;
	
	private int mPropType = 0 ;  //道具标识
	public boolean isSelect = false; //使用前是否需要选中
	
	private GameUtil mGameUtil = GameUtil.getInstance();
	
	public PropGroup(float pX, float pY, Scene pScene,int pPropType) {
		super(pX, pY, 100f , 100f , pScene);
		mPropType = pPropType;
		initView();
		setWrapSize();
		resetScaleCenter();
	}
	
	private void initView(){
		
		// Any type other than PROP_PAINT or PROP_FLUSH keeps the bomb image.
		String logoRegionName = "game_btn_Props_Bomb";
		if(mPropType==PROP_BOMB){
			logoRegionName = "game_btn_Props_Bomb";
		}
		else if(mPropType==PROP_PAINT){
			logoRegionName = "game_btn_Props_Paint";
		}
		else if(mPropType==PROP_FLUSH){
			logoRegionName = "game_btn_Props_Rainbow";
		}
		
		btnLogo = new ScaleButtonSprite(0, 0,logoRegionName,getVertexBufferObjectManager(),this);
		attachChild(btnLogo);

		numBg = new AnimatedSprite(0,0,"game_props_numbg",getVertexBufferObjectManager());
		// The badge's right edge lines up with the logo's right edge, 15 below the logo's top.
		numBg.setRightPositionX(btnLogo.getRightX());
		numBg.setY(btnLogo.getY()+15);
		attachChild(numBg);

		tPropNum = new Text(0,0,FontRes.getFont(FONT_SMALL),"",4,getVertexBufferObjectManager());

		attachChild(tPropNum);
	}
	
	//更新道具数量
	public void updatePropNum(int num){
		tPropNum.setText(num+"");
		// The text is recentred after each change because its width grows with the digit count;
		// the -1 nudges it one unit left of the badge centre.
		tPropNum.setCentrePosition(numBg.getCentreX()-1,numBg.getCentreY());
	}

	@Override
	public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {
		if(mPropType==PROP_BOMB){  //炸弹
			// Each branch passes this slot to the game control; a type that matches none of the
			// three does nothing.
			mGameUtil.getGameControl().onUseBomb(this);
		}
		else if(mPropType==PROP_PAINT){  //小刷子
			mGameUtil.getGameControl().onUsePaint(this);
		}
		else if(mPropType==PROP_FLUSH){
			mGameUtil.getGameControl().onUseFlush(this);
		}
	}
	
	public void selectAction(){
		ScaleModifier scaleM1 = new ScaleModifier(0.8f, 1, 0.8f);
		ScaleModifier scaleM2 = new ScaleModifier(0.8f, 0.8f, 1);
		// One cycle shrinks the logo to 0.8 over 0.8, grows it back to 1 over 0.8, then waits 0.5,
		// which makes 2.1 in all; the loop repeats until stopAction clears it.
		SequenceEntityModifier seqM = new SequenceEntityModifier(scaleM1, scaleM2,new DelayModifier(0.5f));
		LoopEntityModifier loopM = new LoopEntityModifier(seqM);
		btnLogo.registerEntityModifier(loopM);
	}
	
	/**
	 * Uses the pPropType argument, not mPropType, to pick which saved count to change; for
	 * example, a stored bomb count of 3 becomes 2 both in DataUtil and on the badge.
	 */
	public void doUseProp(int pPropType){
		if(pPropType==PROP_BOMB){
			int currentNum = DataUtil.getPropBombNum(getActivity())-1;
			DataUtil.setPropBombNum(getActivity(), currentNum);
			updatePropNum(currentNum);
		}
		else if(pPropType==PROP_PAINT){
			int currentNum = DataUtil.getPropPaintNum(getActivity())-1;
			DataUtil.setPropPaintNum(getActivity(), currentNum);
			updatePropNum(currentNum);
		}
		else if(pPropType==PROP_FLUSH){
			int currentNum = DataUtil.getPropFlushNum(getActivity())-1;
			DataUtil.setPropFlushNum(getActivity(), currentNum);
			updatePropNum(currentNum);
		}
		// Runs for any type, so the pulse stops even when no count changed.
		this.stopAction();
	}
	
	public void stopAction(){
		btnLogo.clearEntityModifiers();
		// Clearing the loop can leave the logo part-way through a shrink, so the scale is reset to
		// 1 explicitly.
		btnLogo.setScale(1f);
	}
}
