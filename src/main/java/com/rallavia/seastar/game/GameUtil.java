/*
 * Process-wide registry that lets the game's parts reach each other without passing references
 * around. For example, GameScene and LoseDialog fetch the DialogLayer from it, and PaintPropDialog
 * fetches the GameControl. Each field stays null until its setter runs, and each getter returns
 * whatever was last set. The instance lives in a static field, so the references it holds outlast
 * any one scene until they are replaced.
 */
package com.rallavia.seastar.game;

import com.rallavia.seastar.game.control.GameControl;
import com.rallavia.seastar.game.entity.BottomGroup;
import com.rallavia.seastar.game.entity.StarGroup;
import com.rallavia.seastar.game.entity.StarSpriteGroup;
import com.rallavia.seastar.game.entity.TopGroup;
import com.rallavia.seastar.game.layer.DialogLayer;
import com.rallavia.seastar.game.layer.GameLayer;
import com.rallavia.seastar.game.layer.StarLayer;
import com.rallavia.seastar.game.layer.TipLayer;
import com.rallavia.seastar.vo.Vo_Particle;
import com.rallavia.seastar.vo.Vo_Player;

public class GameUtil {
	private GameScene gameScene;
	private GameLayer gameLayer;
	private TopGroup topGroup;
	private BottomGroup bottomGroup;

	private StarLayer starLayer;

	private TipLayer tipLayer;
	private DialogLayer dialogLayer;

	private GameControl gameControl;

	/**
	 * Shared player state; GameScene builds its own Vo_Player, which reaches this field only
	 * through setVo_Player.
	 */
	private Vo_Player vo_Player;
	private StarGroup starGroup;
	private Vo_Particle vo_Particle;

	/**
	 * The grid is stored and returned as the same array reference, so a change made to its cells
	 * through one caller is seen by every other caller.
	 */
	private StarSpriteGroup[][] starTable;

	/**
	 * Created lazily on the first getInstance call and reused by every later call.
	 */
	private static GameUtil mGameUtil;

	/**
	 * Private, so getInstance is the only way to obtain an instance.
	 */
	private GameUtil() {
	}

	public static GameUtil getInstance() {
		if (mGameUtil == null) {
			mGameUtil = new GameUtil();
		}
		return mGameUtil;
	}

	public GameScene getGameScene() {
		return gameScene;
	}

	public void setGameScene(GameScene gameScene) {
		this.gameScene = gameScene;
	}

	public GameLayer getGameLayer() {
		return gameLayer;
	}

	public void setGameLayer(GameLayer gameLayer) {
		this.gameLayer = gameLayer;
	}

	public TopGroup getTopGroup() {
		return topGroup;
	}

	public void setTopGroup(TopGroup topGroup) {
		this.topGroup = topGroup;
	}

	public BottomGroup getBottomGroup() {
		return bottomGroup;
	}

	public void setBottomGroup(BottomGroup bottomGroup) {
		this.bottomGroup = bottomGroup;
	}

	public StarLayer getStarLayer() {
		return starLayer;
	}

	public void setStarLayer(StarLayer starLayer) {
		this.starLayer = starLayer;
	}

	public TipLayer getTipLayer() {
		return tipLayer;
	}

	public void setTipLayer(TipLayer tipLayer) {
		this.tipLayer = tipLayer;
	}

	public DialogLayer getDialogLayer() {
		return dialogLayer;
	}

	public void setDialogLayer(DialogLayer dialogLayer) {
		this.dialogLayer = dialogLayer;
	}

	public GameControl getGameControl() {
		return gameControl;
	}

	public void setGameControl(GameControl gameControl) {
		this.gameControl = gameControl;
	}

	public Vo_Player getVo_Player() {
		return vo_Player;
	}

	public void setVo_Player(Vo_Player vo_Player) {
		this.vo_Player = vo_Player;
	}

	public StarGroup getStarGroup() {
		return starGroup;
	}

	public void setStarGroup(StarGroup starGroup) {
		this.starGroup = starGroup;
	}

	public Vo_Particle getVo_Particle() {
		return vo_Particle;
	}

	public void setVo_Particle(Vo_Particle vo_Particle) {
		this.vo_Particle = vo_Particle;
	}

	public StarSpriteGroup[][] getStarTable() {
		return starTable;
	}

	public void setStarTable(StarSpriteGroup[][] starTable) {
		this.starTable = starTable;
	}
}
