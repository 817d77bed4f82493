/*
 * A menu group whose settings button slides music, sound and help bubble buttons out vertically
 * and back again. initView stacks all three bubbles at the settings button's centre and records
 * that point as fromX/fromY, and the constructor then derives each bubble's target Y. onClick on
 * the settings button starts 0.2-second Y moves in the direction given by isMoveIn, then flips it.
 * onButtonClick handles taps on the bubbles: music and sound toggle their stored option and icon,
 * with tile 0 meaning on and tile 1 off, and help opens a dialog.
 */
package com.rallavia.seastar.menu.entity;

import com.kk.entity.IEntity;
import com.kk.entity.modifier.MoveYModifier;
import com.kk.entity.sprite.ButtonSprite;
import com.kk.util.modifier.ease.EaseBackIn;
import com.kk.util.modifier.ease.EaseBackOut;
import com.kk.util.modifier.ease.IEaseFunction;
import com.rallavia.seastar.entity.PackageButton;
import com.rallavia.seastar.entity.PackageGroup;
import com.rallavia.seastar.entity.PaopaoButtonGroup;
import com.rallavia.seastar.menu.MenuLayer;
import com.rallavia.seastar.menu.dialog.HelpDialog;
import com.rallavia.seastar.menu.impl.IOnClickCallBack;
import com.rallavia.seastar.res.AudioRes;
import com.rallavia.seastar.util.OptionsAudioData;

public class SetGroup extends PackageGroup implements ButtonSprite.OnClickListener,IOnClickCallBack{
	private static final float GAP=10;
	private PackageButton btn_set;
	private PaopaoButtonGroup btn_music;
	private PaopaoButtonGroup btn_sound;
	private PaopaoButtonGroup btn_help;
	
	private float fromX=0;
	private float fromY=0;
	private float toY_btn_sound;
	private float toY_btn_music;
	/**
	 * Help targets local Y 0, the group's top, so it ends farthest from the settings button's
	 * start point.
	 */
	private float toY_btn_help=0;
	private MenuLayer mMenuLayer;
	
	/**
	 * True while the bubbles sit at their targets. Each settings tap reads it to choose the
	 * direction and then flips it.
	 */
	private boolean isMoveIn=false;

	public SetGroup(MenuLayer pMenuLayer){
		super(105, 400,pMenuLayer.getScene());
		this.mMenuLayer=pMenuLayer;
		initView();
		refreshAudioState();
		
		// This runs after initView because it reads btn_help's height. Help goes to local Y 0,
		// sound one height plus GAP away, and music twice that. With a height of 60, sound goes to
		// 70 and music to 140.
		toY_btn_sound=btn_help.getHeight()+GAP;
		toY_btn_music=2*toY_btn_sound;
	}

	private void initView() { 
		btn_set=new PackageButton("menu_btn",pVertexBufferObjectManager,this);
		btn_set.setBottomPositionY(getBottomY());
		
		btn_music=new PaopaoButtonGroup("menu_music_btn",getScene(), this);
		btn_music.setCentrePosition(btn_set.getCentreX(), btn_set.getCentreY());
		attachChild(btn_music);
		
		// The point is read after music is centred on the settings button, so sound and help are
		// created at the same spot and start hidden in one stack.
		fromX=btn_music.getX();
		fromY=btn_music.getY();
		
		btn_sound=new PaopaoButtonGroup(fromX,fromY,"menu_sound_btn",getScene(), this);
		attachChild(btn_sound);
		
		btn_help=new PaopaoButtonGroup(fromX,fromY,"menu_set_help",getScene(), this);
		attachChild(btn_help);
		
		// Attached last so the settings button is drawn above the stacked bubbles.
		attachChild(btn_set);
	} 
	
	/**
	 * The isMoveIn parameter shadows the field and receives its value from before the flip. True
	 * means retracting, which uses EaseBackIn; false means extending, which uses EaseBackOut.
	 */
	private void moveYto(final IEntity pEntity,final float pDuration,float pFromY,float pToY,boolean isMoveIn){
		 IEaseFunction pEaseFunction;
		 if(isMoveIn){
			pEaseFunction= EaseBackIn.getInstance();
		 }else{
			pEaseFunction= EaseBackOut.getInstance();
		 }
		 MoveYModifier moveY=new MoveYModifier(pDuration,pFromY,pToY,pEaseFunction);
		 pEntity.registerEntityModifier(moveY);
	}

	@Override
	public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {
		// The click sound plays for every button routed to this listener, before the sender is
		// checked.
		AudioRes.playSound(AudioRes.BUTTON_CLICK);
		if(btn_set==pButtonSprite){
			if(isMoveIn){
			    moveYto(btn_help,0.2f,toY_btn_help,fromY,isMoveIn);
			    moveYto(btn_sound,0.2f,toY_btn_sound,fromY,isMoveIn);
			    moveYto(btn_music,0.2f,toY_btn_music,fromY,isMoveIn);
			    isMoveIn=false;
			}else{
				moveYto(btn_help,0.2f,fromY,toY_btn_help,isMoveIn);
			    moveYto(btn_sound,0.2f,fromY,toY_btn_sound,isMoveIn);
			    moveYto(btn_music,0.2f,fromY,toY_btn_music,isMoveIn);
			    isMoveIn=true;
			}
		}
		
	}

	@Override
	public void onButtonClick(PaopaoButtonGroup pPaopaoButtonGroup,ButtonSprite pButtonSprite, float pTouchAreaLocalX,float pTouchAreaLocalY) {
		if(btn_music==pPaopaoButtonGroup){
		// Tile 0 means music is on. A tap turns it off: the option is saved, the background track
		// is paused and the icon moves to tile 1. The else branch reverses all three.
		if(btn_music.getBtnSprite().getCurrentTileIndex()==0){
			OptionsAudioData.setMusicOn(getActivity(),false);
			AudioRes.pauseMusic(AudioRes.BACKGROUND);
			btn_music.getBtnSprite().setCurrentTileIndex(1);
		}else{
			OptionsAudioData.setMusicOn(getActivity(),true);
			AudioRes.playMusic(AudioRes.BACKGROUND);
			btn_music.getBtnSprite().setCurrentTileIndex(0);
		}
	   }else if(btn_sound==pPaopaoButtonGroup){
			// Unlike music, the sound toggle only saves the option and swaps the icon; it starts
			// or stops nothing here.
			if(btn_sound.getBtnSprite().getCurrentTileIndex()==0){
				OptionsAudioData.setSoundOn(getActivity(),false);
				btn_sound.getBtnSprite().setCurrentTileIndex(1);
			}else{
				OptionsAudioData.setSoundOn(getActivity(),true);
				btn_sound.getBtnSprite().setCurrentTileIndex(0);
			}
		}else if(btn_help==pPaopaoButtonGroup){
			 // A new HelpDialog is built on every tap.
			 HelpDialog aHelpDialog=new HelpDialog(mMenuLayer);
			 aHelpDialog.show();
		}
	}
	
	/**
	 * Syncs both icons with the stored options and starts background music if it is enabled. The
	 * constructor calls it only after initView has created the buttons.
	 */
	public void refreshAudioState(){
		if(OptionsAudioData.isSoundOn(getActivity())){
			btn_sound.getBtnSprite().setCurrentTileIndex(0);
		}else{
			btn_sound.getBtnSprite().setCurrentTileIndex(1); 
		}
		if(OptionsAudioData.isMusicOn(getActivity())){
			// Background music is started on every call while the option is on, not only on the
			// first call.
			AudioRes.playMusic(AudioRes.BACKGROUND);
			btn_music.getBtnSprite().setCurrentTileIndex(0);
		}else{
			btn_music.getBtnSprite().setCurrentTileIndex(1); 
		}
	}
  
}
