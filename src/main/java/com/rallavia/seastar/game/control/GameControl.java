/*
 * Runs one round of a square-grid star-matching game. A touch in STATUS_WAIT flood-fills the
 * same-colored group around the touched star. A repeating timer registered on the star layer then
 * removes one star per tick and adds score. After that, stars fall, empty columns close leftward,
 * and a dead-end check may schedule timed removal of the leftover stars and a move to the next
 * level. starTable, the two removal lists, removeStatus and game_status are shared by these steps
 * and by the bomb, paint and flush props, and saveGameData writes the table out when the game
 * exits.
 */
package com.rallavia.seastar.game.control;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.kk.engine.handler.timer.ITimerCallback;
import com.kk.engine.handler.timer.TimerHandler;
import com.kk.entity.IEntity;
import com.kk.entity.modifier.MoveXModifier;
import com.kk.entity.modifier.MoveYModifier;
import com.kk.entity.modifier.ParallelEntityModifier;
import com.kk.entity.modifier.ScaleModifier;
import com.kk.util.modifier.ease.EaseLinear;
import com.rallavia.seastar.game.GameScene;
import com.rallavia.seastar.game.GameUtil;
import com.rallavia.seastar.game.entity.BottomGroup;
import com.rallavia.seastar.game.entity.PropGroup;
import com.rallavia.seastar.game.entity.StarGroup;
import com.rallavia.seastar.game.entity.StarSpriteGroup;
import com.rallavia.seastar.game.entity.TopGroup;
import com.rallavia.seastar.game.event.OnGameStartEntityModifierListener;
import com.rallavia.seastar.game.impl.IGameCycle;
import com.rallavia.seastar.game.impl.OnUsePropListener;
import com.rallavia.seastar.game.layer.DialogLayer;
import com.rallavia.seastar.game.layer.GameLayer;
import com.rallavia.seastar.game.layer.StarLayer;
import com.rallavia.seastar.game.layer.TipLayer;
import com.rallavia.seastar.pay.PayManager;
import com.rallavia.seastar.res.AudioRes;
import com.rallavia.seastar.util.DataUtil;
import com.rallavia.seastar.util.IConstant;
import com.rallavia.seastar.util.LogUtil;
import com.rallavia.seastar.util.RandomUtil;
import com.rallavia.seastar.vo.Vo_Particle;
import com.rallavia.seastar.vo.Vo_Player;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Drives one game: star-table state, timed star removal, falling and sliding, scoring, props and
 * saving. game_status gates touch input; only STATUS_WAIT, STATUS_PROP_BOMB and
 * STATUS_PROP_PAINT react in onTouchStar.
 */
public class GameControl implements IConstant, IGameCycle, ITimerCallback,
		OnUsePropListener {
	/** 同色星星移除的状态 **/
	private static final int REMOVE_SAMECOLOR_STATU = 0;
	/** 残留星星移除的状态 **/
	private static final int REMOVE_RESIDUE_STATU = 1;
	/** 默认星星移除的状态 **/
	private static final int REMOVE_DEFAULT = 2;
	/** 同色星星移除的时间间隔 **/
	private static final float REMOVE_SAMECOLOR_TIME_DEFAULT = 0.09f;
	/** 残留星星移除的时间间隔 **/
	private static final float REMOVE_RESIDUE_TIME_DEFAULT = 0.08f;

	/**
	 * Per-star delay for the group removal; it is reset to the default on each touch, and
	 * onTimePassed writes it into the timer on the first tick.
	 */
	private float mTimerSeconds_removeSameColor = REMOVE_SAMECOLOR_TIME_DEFAULT;
	/**
	 * Per-star delay for leftover removal; removeResidue sets it on the timer before registering
	 * it.
	 */
	private float mTimerSeconds_residue = REMOVE_RESIDUE_TIME_DEFAULT;

	// 星星跌落动画的时间
	private static final float FALL_DOWN_DURATION = 0.18f;

	/**
	 * Indexed [row][column], with higher rows lower on screen because fallStar moves stars toward
	 * larger row indexes; null marks an empty cell.
	 */
	private StarSpriteGroup[][] starTable;// 星星矩阵组
	/**
	 * Both lists are drained from index 0 one star per timer tick, so their sizes shrink while
	 * removal runs; sameSize keeps the group's starting count.
	 */
	private List<StarSpriteGroup> sameColorList;
	private List<StarSpriteGroup> residueList;

	// 游戏状态: 0 游戏中, 1 移除星星, 2 默认/结束, 3 准备开始, 4 使用炸弹, 5 使用油漆
	private int game_status = STATUS_DIE;

	/**
	 * Chooses what each timer tick does; REMOVE_DEFAULT makes ticks do nothing.
	 */
	private int removeStatus = REMOVE_DEFAULT;

	/**
	 * Taken from the middle list entry at touch time and used only after the whole group has been
	 * removed.
	 */
	private float particleCenterX = 0;// 粒子中心
	private float particleCenterY = 0;

	private GameUtil mGameUtil;

	private GameLayer mGameLayer;

	private StarLayer mStarLayer;

	private StarGroup mStarGroup;

	private TipLayer mTipLayer;

	private DialogLayer mDialogLayer;

	private Vo_Player mVoPlayer;

	private Vo_Particle mVoParticle;

	private TopGroup mTopGroup;

	private BottomGroup mBottomGroup;

	private GameScene mGameScene;

	private Handler mHandler;

	private Activity activity;

	/**
	 * The 0.001 s start means the first tick after registration fires almost at once; the removal
	 * code switches to the real interval and restores 0.001 s when it finishes.
	 */
	private TimerHandler removeStarHandler;

	/**
	 * sameSize is the group size at touch time, read later by showComboTip. sameColorCount is the
	 * number of stars removed so far from the current group and is reset to 0 when the group is
	 * exhausted.
	 */
	int sameSize = 0;
	int sameColorCount = 0;

	/**
	 * Every collaborator comes from the GameUtil singleton, so those objects must already be set
	 * there before this constructor runs; it ends by entering the ready flow.
	 */
	public GameControl(GameLayer pGameLayer) {
		mGameUtil = GameUtil.getInstance();
		mGameLayer = pGameLayer;
		activity = pGameLayer.getActivity();
		mStarLayer = mGameUtil.getStarLayer();
		mStarGroup = mGameUtil.getStarGroup();
		mTipLayer = mGameUtil.getTipLayer();
		mDialogLayer = mGameUtil.getDialogLayer();
		mVoPlayer = mGameUtil.getVo_Player();
		mVoParticle = mGameUtil.getVo_Particle();
		mTopGroup = mGameUtil.getTopGroup();
		mBottomGroup = mGameUtil.getBottomGroup();
		mGameScene = mGameUtil.getGameScene();
		starTable = mGameUtil.getStarTable();

		mHandler = new Handler(Looper.getMainLooper());
		sameColorList = new ArrayList<StarSpriteGroup>();
		residueList = new ArrayList<StarSpriteGroup>();

		removeStarHandler = new TimerHandler(0.001f, true, this);
		showReadyGo(mVoPlayer);
	}

	public void showReadyGo(Vo_Player pVo_Player) {
		// 显示按钮
		if (!mVoPlayer.isNextLevel() && !mVoPlayer.isNewGame()) {
			// Only reached when the player is neither advancing a level nor starting fresh, that
			// is, when resuming.
			String gameData = DataUtil.getGameData(activity);
			// A non-empty saved board takes the empty branch and falls through to STATUS_READY.
			if (gameData != null && !gameData.equals("")) {

			} else {
				// The flag is set by saveGameData when an exit after game over had reached the
				// target. It is cleared here so the target raise happens once.
				if (DataUtil.isPassWhenExit(activity)) {
					DataUtil.setPassWhenExit(activity, false);
					pVo_Player.setTargetScore(DataUtil.getTargetScore(
							pVo_Player.getLevel(), pVo_Player.getTargetScore()));
				} else {
					if (pVo_Player.getCurrentScore() < pVo_Player
							.getTargetScore()) {
						PayManager.showPayDialog(mGameUtil.getDialogLayer(),
								PayManager.PAY_TYPE_GET_SCORE);
						// Returning here leaves game_status unchanged, so the board stays inert
						// until a pay callback continues the flow.
						return;
					}
				}
			}
		}
		game_status = STATUS_READY;
		mTipLayer.showReadyGo(pVo_Player);
	}

	/**
	 * 下一关卡
	 */
	private void onNextLevel() {
		// Set before the score check so that the showReadyGo call below skips the resume branch
		// and goes straight to STATUS_READY.
		mVoPlayer.setNextLevel(true);
		if (mVoPlayer.getCurrentScore() >= mVoPlayer.getTargetScore()) {
			int newLevel = mVoPlayer.getLevel() + 1;
			mVoPlayer.setLevel(newLevel);
			// The new target is derived from the new level and the previous target.
			int newTargetScore = DataUtil.getTargetScore(newLevel,
					mVoPlayer.getTargetScore());
			mVoPlayer.setTargetScore(newTargetScore);
			mTopGroup.updateLevel(newLevel);
			mTopGroup.updateTarget(newTargetScore);
			showReadyGo(mVoPlayer);
			AudioRes.playSound(AudioRes.NEXTGAMEROUND);
		} else {
			PayManager.showPayDialog(mDialogLayer, PayManager.PAY_TYPE_GET_SCORE);
		}
	}

	/**
	 * 游戏开始前星星下落
	 */
	public void dropDownAction(StarGroup pStarGroup) {
		// Moves the star group from its current Y down to rest on top of the bottom group: bottom
		// Y minus the bottom group's height minus its own height.
		MoveYModifier moveYModifier = new MoveYModifier(0.4f, pStarGroup.getY(),
				mGameLayer.getBottomY() - mBottomGroup.getHeight()
						- pStarGroup.getHeight());
		ScaleModifier scaleModifier = new ScaleModifier(0.4f, 1.0f, 1.0f, 0.0f,
				1.0f);
		// The listener receives this controller, and the move and scale run together for 0.4 s.
		ParallelEntityModifier parallelEntityModifier = new ParallelEntityModifier(
				new OnGameStartEntityModifierListener(this), moveYModifier,
				scaleModifier);

		pStarGroup.registerEntityModifier(parallelEntityModifier);
		mBottomGroup.showIn();

	}

	/**
	 * 游戏开始
	 */
	public void onGameStart() {
		LogUtil.d("------------onGameStart()-----------");
		// From here, touches can start group removal and props can be selected.
		game_status = STATUS_WAIT;
	}

	@Override
	public void startGame() {

	}

	@Override
	public void resetGame() {
	}

	@Override
	public void resumeGame() {

	}

	@Override
	public void pauseGame() {

	}

	@Override
	public void endGame() {

	}

	@Override
	public void onExitGame() {
		// Saving happens only through this exit hook.
		saveGameData();
	}

	public void continuePaySucc() {
		// Adds exactly the missing points so that onNextLevel sees score >= target. For example,
		// target 2000 and current 1700 adds 300.
		int addScore = mVoPlayer.getTargetScore() - mVoPlayer.getCurrentScore();
		addScore(addScore);
		onNextLevel();
	}

	public void continuePayFail() {
		mDialogLayer.showLoseDialog(mVoPlayer.getBestScore(),
				mVoPlayer.getCurrentScore());
	}

	public void onTouchStar(StarSpriteGroup starSpriteGroup) {
		if (game_status == STATUS_WAIT) {
			checkSameColorStars(starSpriteGroup);
			sameSize = sameColorList.size();
			// A lone star (size 1) does nothing: it stays in sameColorList, but the timer is not
			// registered.
			if (sameSize > 1) {
				mTimerSeconds_removeSameColor = REMOVE_SAMECOLOR_TIME_DEFAULT;
				// 移除同色星星
				removeStatus = REMOVE_SAMECOLOR_STATU;
				// Registering the timer starts one-star-per-tick removal; the first tick switches
				// game_status to STATUS_PLAY.
				mStarLayer.registerUpdateHandler(removeStarHandler);
				// 确定粒子中心位置
				int len = sameSize / 2;// 上下左右的情况
				StarSpriteGroup pStarSpriteGroup = sameColorList.get(len);
				// Adding the parent's position converts the star's center into the parent's
				// coordinate space for the particle emitter.
				particleCenterX = pStarSpriteGroup.getParent().getX()
						+ pStarSpriteGroup.getCentreX();
				particleCenterY = pStarSpriteGroup.getParent().getY()
						+ pStarSpriteGroup.getCentreY();
			}
		} else if (game_status == STATUS_PROP_BOMB) {
			// A 3x3 window centered on the touched star, [row][column] with the star at [1][1];
			// off-board cells stay null. Column bounds use starTable.length, which matches the row
			// count because the table is square.
			StarSpriteGroup[][] bombStars = new StarSpriteGroup[3][3];

			int currentRow = starSpriteGroup.getIndexOfRow();
			int currentColumn = starSpriteGroup.getIndexOfColumn();

			if (currentRow - 1 >= 0) {
				if (currentColumn - 1 >= 0) {
					bombStars[0][0] = starTable[currentRow - 1][currentColumn - 1];
				}
				if (currentColumn + 1 < starTable.length) {
					bombStars[0][2] = starTable[currentRow - 1][currentColumn + 1];
				}
				bombStars[0][1] = starTable[currentRow - 1][currentColumn];
			}

			if (currentRow + 1 < starTable.length) {
				if (currentColumn - 1 >= 0) {
					bombStars[2][0] = starTable[currentRow + 1][currentColumn - 1];
				}
				bombStars[2][1] = starTable[currentRow + 1][currentColumn];
				if (currentColumn + 1 < starTable.length) {
					bombStars[2][2] = starTable[currentRow + 1][currentColumn + 1];
				}
			}

			if (currentColumn - 1 >= 0) {
				bombStars[1][0] = starTable[currentRow][currentColumn - 1];
			}
			bombStars[1][1] = starSpriteGroup;
			if (currentColumn + 1 < starTable.length) {
				bombStars[1][2] = starTable[currentRow][currentColumn + 1];
			}

			removeBombStars(bombStars);
		} else if (game_status == STATUS_PROP_PAINT) {
			// Only opens the color dialog; the actual repaint happens later in usePaintSucc.
			mDialogLayer.showPaintPropDialog(starSpriteGroup,
					mStarGroup.getX() + starSpriteGroup.getCentreX(),
					mStarGroup.getY() + starSpriteGroup.getY());
		}
	}

	/**
	 * 检测同色星星
	 * 
	 * @param pStarSprite
	 *            指定选中的星星对象引用
	 * 
	 */
	private void checkSameColorStars(StarSpriteGroup pStarSprite) {
		// Breadth-first flood fill: sameColorList accumulates every star found, and
		// newSameColorList is the frontier still to expand.
		sameColorList.clear();
		sameColorList.add(pStarSprite);
		List<StarSpriteGroup> newSameColorList = new ArrayList<StarSpriteGroup>();
		newSameColorList.add(pStarSprite);
		int len;
		int mScore = 0;
		List<StarSpriteGroup> fourSide;
		StarSpriteGroup starSpriteGroup;
		while (!newSameColorList.isEmpty()) {
			for (int i = 0; i < newSameColorList.size(); i++) {
				starSpriteGroup = newSameColorList.get(i);
				fourSide = checkOneStarFourSide(starSpriteGroup);
				len = fourSide.size();
				for (int j = 0; j < len; j++) {
					// The contains check keeps each star listed once, including the touched star
					// already at index 0.
					if (!sameColorList.contains(fourSide.get(j))) {
						sameColorList.add(fourSide.get(j));
						newSameColorList.add(fourSide.get(j));
					}
				}
				// The outer while repeats until every frontier entry has been expanded and
				// removed.
				newSameColorList.remove(i);
			}
		}
		// 星星被点中的即添加到list中
		len = sameColorList.size();
		if (len > 1) {
			for (int i = 0; i < len; i++) {
				sameColorList.get(i).setSelect();
				// The preview total equals what removeSameColorStars will add, 5 + 10 per earlier
				// star. Three stars give 5 + 15 + 25 = 45, which is 5 times n squared.
				mScore += (5 + i * 10);
			}
			mTipLayer.showScoreTip(len, mScore);
		}
	}

	@Override
	public void onTimePassed(TimerHandler pTimerHandler) {
		if (removeStatus == REMOVE_SAMECOLOR_STATU) {
			// STATUS_PLAY during removal makes further touches and prop toggles do nothing until the
			// 180 ms reset posted after the fall.
			game_status = STATUS_PLAY;
			// After the first near-instant tick, later ticks use the per-star delay.
			removeStarHandler.setTimerSeconds(mTimerSeconds_removeSameColor);
			removeSameColorStars();
		} else if (removeStatus == REMOVE_RESIDUE_STATU) {
			// STATUS_DIE here means saveGameData treats an exit during residue clearing as game
			// over.
			game_status = STATUS_DIE;
			// Leftover stars are removed at their own interval, one per tick.
			removeStarHandler.setTimerSeconds(mTimerSeconds_residue);
			removeResidueStars();
		}
	}

	/** 移除同色星星 **/
	private void removeSameColorStars() {
		if (!sameColorList.isEmpty()) {
			// Nulling the table cell right away is what lets fallStar see the gap later.
			StarSpriteGroup prepareRemoveStar = sameColorList.get(0);
			prepareRemoveStar.playEf();
			starTable[prepareRemoveStar.getIndexOfRow()][prepareRemoveStar
					.getIndexOfColumn()] = null;
			sameColorList.remove(0);
			// 加分
			int fen = 5 + sameColorCount * 10;
			addScore(fen);
			AudioRes.playSound(AudioRes.CLEARPOP);
			sameColorCount++;
		} else {

			// Group exhausted: stop the timer, reset the counter, and restore the tiny interval so
			// the next registration fires at once.
			removeStatus = REMOVE_DEFAULT;
			sameColorCount = 0;
			mStarLayer.unregisterUpdateHandler(removeStarHandler);
			removeStarHandler.setTimerSeconds(0.001f);
			// 动画调用
			fallStar();
			AudioRes.playSound(AudioRes.POPSUP);
			mVoParticle.setCenter(particleCenterX, particleCenterY);
			mVoParticle.reset();
			mVoParticle.setParticlesSpawnEnabled(true);

			mHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					mVoParticle.setParticlesSpawnEnabled(false);
				}
			}, RandomUtil.getRandom(1, 3) * 1000);

			mHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					// 180 ms matches FALL_DOWN_DURATION (0.18 s), so new touches wait for the fall
					// animation to finish.
					game_status = STATUS_WAIT;
				}
			}, 180);

			// Checked after the last star's points have been added.
			doPassTip();
			showComboTip();
		}
	}

	private void showComboTip() {
		// No combo tip for groups under 5. Sizes 5 and 6 map to COMBO_TYPE_1 and COMBO_TYPE_2, and
		// anything larger maps to COMBO_TYPE_3.
		if (sameSize == 5) {
			mTipLayer.showComboTip(COMBO_TYPE_1);
		} else if (sameSize == 6) {
			mTipLayer.showComboTip(COMBO_TYPE_2);
		} else if (sameSize > 6) {
			mTipLayer.showComboTip(COMBO_TYPE_3);
		}
	}

	/** 移除残留星星 **/
	private void removeResidueStars() {
		// Leftover removal adds no per-star score; the bonus was already added in checkIfDeadStar.
		if (!residueList.isEmpty()) {
			StarSpriteGroup prepareRemoveStar = residueList.get(0);
			prepareRemoveStar.playEf();
			starTable[prepareRemoveStar.getIndexOfRow()][prepareRemoveStar
					.getIndexOfColumn()] = null;
			residueList.remove(0);
			AudioRes.playSound(AudioRes.CLEARPOP);
			mTipLayer.scoreGroupAction();
		} else {
			// All leftovers are gone: stop the timer and run the end-of-round sequence.
			removeStatus = REMOVE_DEFAULT;
			mStarLayer.unregisterUpdateHandler(removeStarHandler);
			removeStarHandler.setTimerSeconds(0.001f);

			AudioRes.playSound(AudioRes.POPSUP);
			// The burst is centered horizontally, 100 units above the star layer's bottom.
			mVoParticle.setCenter(mStarLayer.getWidthHalf(),
					mStarLayer.getBottomY() - 100);
			mVoParticle.reset();
			mVoParticle.setParticlesSpawnEnabled(true);

			mHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					mVoParticle.setParticlesSpawnEnabled(false);
				}
			}, RandomUtil.getRandom(1, 3) * 1000);

			// The surplus tip hides at 500 ms, and the level change follows at 2500 ms.
			mHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					mTipLayer.showSurplusTipOut();
				}
			}, 500);
			mBottomGroup.showOut();
			// Clears the pass tip that doPassTip may have set during the round.
			mTipLayer.setPassTip(false);

			mHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					onNextLevel();
				}
			}, 2500);
		}
	}

	/** 星星消除后，其他星星跌落的动画 **/
	private void fallStar() {
		// For each column, scans from the bottom up. An empty cell pulls down the nearest star
		// above it, and the cell that star vacates is filled later in the same upward scan. With
		// rows 7 and 8 empty and stars at rows 6 and 5, the star at row 6 goes to row 8 and then
		// the star at row 5 goes to row 7.
		int len = starTable.length;// 因为是正方形。所以行和列都一样
		StarSpriteGroup starSpriteGroup;
		for (int i = 0; i < len; i++) {
			for (int j = len - 1; j >= 0; j--) {
				starSpriteGroup = starTable[j][i];
				if (starSpriteGroup == null) {
					for (int k = j - 1; k >= 0; k--) {
						StarSpriteGroup topStarSprite = starTable[k][i];
						if (topStarSprite != null) {
							starTable[j][i] = topStarSprite;
							// 得到需要移动的距离
							float toYDistance = (j - topStarSprite
									.getIndexOfRow())
									* topStarSprite.getHeight();
							topStarSprite.setIndexOfRow(j);
							topStarSprite.setIndexOfColumn(i);
							// Resetting the old column lets combineStar measure only its own
							// shift.
							topStarSprite.setIndexOfOldColumn(i);
							starTable[k][i] = null;
							moveDown(topStarSprite, toYDistance);
							break;
						}
					}
				}
			}
		}
		// Runs after every column has fallen, because it detects empty columns by their bottom
		// cell.
		combineStar();
	}

	/**
	 * 
	 * @param pEntity
	 *            需要移动的星星对象
	 * @param pDistanceY
	 *            需要移动的距离
	 */
	private void moveDown(IEntity pEntity, float pDistanceY) {
		float pFromY = pEntity.getY();
		float pToY = pFromY + pDistanceY;
		// Linear easing over FALL_DOWN_DURATION.
		MoveYModifier moveYModifier = new MoveYModifier(FALL_DOWN_DURATION,
				pFromY, pToY, EaseLinear.getInstance());
		pEntity.registerEntityModifier(moveYModifier);
	}

	/**
	 * 
	 * @param pEntity
	 *            需要移动的星星对象
	 * @param pDistanceX
	 *            需要移动的距离
	 */
	private void moveLeft(IEntity pEntity, float pDistanceX) {
		float pFromX = pEntity.getX();
		float pToX = pFromX - pDistanceX;
		// Uses the same duration as the fall, with no easing argument.
		MoveXModifier moveXModifier = new MoveXModifier(FALL_DOWN_DURATION,
				pFromX, pToX);
		pEntity.registerEntityModifier(moveXModifier);
	}

	// 向左合并
	private void combineStar() {
		// Scans from the second-to-last column leftward. A column whose bottom cell is null is
		// empty after fallStar, so every column to its right shifts one step left. The last column
		// is never checked, since an empty last column needs no shift.
		List<StarSpriteGroup> moveLeftStarSprites = new ArrayList<StarSpriteGroup>();
		final int len = starTable.length;
		StarSpriteGroup bottomStarSprite;
		StarSpriteGroup rightStarSprite;
		for (int i = len - 2; i >= 0; i--) {
			bottomStarSprite = starTable[len - 1][i];
			if (bottomStarSprite == null) {
				for (int j = i + 1; j < len; j++) {// 整体左移
					for (int k = 0; k < len; k++) {// 逐列处理
						rightStarSprite = starTable[k][j];
						starTable[k][j - 1] = rightStarSprite;
						// Only the rightmost column is cleared; each inner column is overwritten
						// by its right neighbor.
						if (j == len - 1) {
							starTable[k][j] = null;
						}

						if (rightStarSprite != null) {
							// 标记星星新的列索引
							rightStarSprite.setIndexOfColumn(j - 1);
							if (!moveLeftStarSprites.contains(rightStarSprite))
								moveLeftStarSprites.add(rightStarSprite);
						}
					}
				}
			}
		}

		// A star shifted across several empty columns is listed once, so it moves the full distance
		// at once, e.g. old column 5 to column 3 is 2 widths.
		for (StarSpriteGroup starSpriteGroup : moveLeftStarSprites) {
			float toLeftDistance = (starSpriteGroup.getIndexOfOldColumn() - starSpriteGroup
					.getIndexOfColumn()) * starSpriteGroup.getWidth();
			starSpriteGroup.setIndexOfOldColumn(starSpriteGroup
					.getIndexOfColumn());
			moveLeft(starSpriteGroup, toLeftDistance);
		}
		moveLeftStarSprites.clear();
		// The dead-end check may add the bonus immediately, while leftover removal starts 1200 ms
		// later.
		if (checkIfDeadStar()) {
			mHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					removeResidue(len);
				}
			}, 1200);
		}
	}

	private void removeResidue(int len) {
		// 将残留的星星加入到list中
		for (int i = 0; i < len; i++) {
			for (int j = 0; j < len; j++) {// 逐列处理
				if (starTable[j][i] != null)
					residueList.add(starTable[j][i]);
			}
		}

		removeStatus = REMOVE_RESIDUE_STATU;
		mTimerSeconds_residue = REMOVE_RESIDUE_TIME_DEFAULT;
		// The interval is set before registration, so the first leftover star goes after one full
		// residue delay rather than at once.
		removeStarHandler.setTimerSeconds(mTimerSeconds_residue);
		mStarLayer.registerUpdateHandler(removeStarHandler);
	}

	/**
	 * 检测残局
	 * 
	 * @return
	 */
	private boolean checkIfDeadStar() {
		// Returns false as soon as any star has a same-colored neighbor. Only on a true result
		// does it count stars, add the bonus and show the tips.
		final int len = starTable.length;
		StarSpriteGroup starSpriteGroup;
		int deadStarNum = 0;
		for (int i = 0; i < len; i++) {
			for (int j = 0; j < len; j++) {
				starSpriteGroup = starTable[j][i];
				if (starSpriteGroup != null) {
					if (checkOneStarFourSide(starSpriteGroup).size() > 0)
						return false;
					deadStarNum++;
				}
			}
		}
		// 计算奖励的分数
		int deadStarScore = 0;
		// Bonus is 1000 minus 100 per remaining star: 3 left gives 700, 0 left gives 1000, and 10
		// or more gives 0.
		if (deadStarNum < 10) {
			deadStarScore = 1000 - deadStarNum * 100;
		}
		LogUtil.i("死局后剩余的星星:" + deadStarNum + "  奖励分数:" + deadStarScore);
		addScore(deadStarScore);
		doPassTip();
		mTipLayer.showSurplusTipIn(deadStarScore, deadStarNum);
		return true;
	}

	private void doPassTip() {
		// Only ever turns the tip on; removeResidueStars turns it off.
		if (mVoPlayer.getCurrentScore() >= mVoPlayer.getTargetScore()) {
			mTipLayer.setPassTip(true);
		}
	}

	/**
	 * 
	 * @param pStarSprite
	 *            指定检测的星星对象
	 * @return 指定星星四面中符合星星类型的星星对象集合，若指定星星为null则返回null
	 */
	private List<StarSpriteGroup> checkOneStarFourSide(
			StarSpriteGroup pStarSprite) {
		// Returns null for null input; the callers here pass stars taken from non-null table
		// cells. Neighbors are checked in the order up, down, left, right.
		if (pStarSprite == null) {
			return null;
		}
		List<StarSpriteGroup> fourSideSpriteList = new ArrayList<StarSpriteGroup>();
		int mColor = pStarSprite.getStarColor();
		int currentColumnIndex = pStarSprite.getIndexOfColumn();
		int currentRowIndex = pStarSprite.getIndexOfRow();
		// 上
		if (currentRowIndex > 0) {
			StarSpriteGroup topStarSprite = starTable[currentRowIndex - 1][currentColumnIndex];
			if (topStarSprite != null && topStarSprite.getStarColor() == mColor) {
				fourSideSpriteList.add(topStarSprite);
			}
		}
		// 下
		if (currentRowIndex < 9) {
			StarSpriteGroup bottomStarSprite = starTable[currentRowIndex + 1][currentColumnIndex];
			if (bottomStarSprite != null
					&& bottomStarSprite.getStarColor() == mColor) {
				fourSideSpriteList.add(bottomStarSprite);
			}
		}
		// 左
		if (currentColumnIndex > 0) {
			StarSpriteGroup leftStarSprite = starTable[currentRowIndex][currentColumnIndex - 1];
			if (leftStarSprite != null
					&& leftStarSprite.getStarColor() == mColor) {
				fourSideSpriteList.add(leftStarSprite);
			}
		}
		// 右
		if (currentColumnIndex < 9) {
			StarSpriteGroup rightStarSprite = starTable[currentRowIndex][currentColumnIndex + 1];
			if (rightStarSprite != null
					&& rightStarSprite.getStarColor() == mColor) {
				fourSideSpriteList.add(rightStarSprite);
			}
		}
		return fourSideSpriteList;
	}

	/**
	 * Updates the player's score and the top display, and raises the best score only when it is
	 * strictly exceeded.
	 */
	private void addScore(int pAddScore) {
		int currentScore = mVoPlayer.getCurrentScore();
		currentScore += pAddScore;
		mVoPlayer.setCurrentScore(currentScore);
		mTopGroup.updateCurrent(currentScore);
		if (currentScore > mVoPlayer.getBestScore()) {
			mVoPlayer.setBestScore(currentScore);
			mTopGroup.updateBestScore(currentScore);
		}
	}

	/**
	 * 保存用户数据
	 */
	private void saveGameData() {
		// The best score is persisted only when the current score equals it.
		if (mVoPlayer.getCurrentScore() == mVoPlayer.getBestScore()) {
			DataUtil.setBestScore(activity, mVoPlayer.getBestScore());
		}

		// 单机保存游戏
		if (game_status != STATUS_DIE) {
			// Not yet started: writes a fresh random color from RandomUtil.getRandom(1, 5) for
			// every cell, not the table's actual colors.
			if (game_status == STATUS_READY) {// 星星表满没开始游戏
				int len = starTable.length;
				StringBuffer data = new StringBuffer();
				for (int i = 0; i < len; i++) {
					for (int j = 0; j < len; j++) {// 逐列处理
						data.append(RandomUtil.getRandom(1, 5) + "_");
					}
				}
				DataUtil.saveGameData(activity, data.toString());
			} else {// 游戏中
				int len = starTable.length;
				StringBuffer data = new StringBuffer();
				StarSpriteGroup starSprite;
				// Column-major, one color followed by an underscore per cell, and 0 for an empty
				// cell. A column holding color 2 above an empty cell starts "2_0_".
				for (int i = 0; i < len; i++) {
					for (int j = 0; j < len; j++) {// 逐列处理
						starSprite = starTable[j][i];
						if (starSprite == null) {
							data.append("0_");
						} else
							data.append(starSprite.getStarColor() + "_");
					}
				}
				DataUtil.saveGameData(activity, data.toString());
			}
		} else {// 游戏结束
			// After game over the saved board is cleared. A passing score bumps the level and sets
			// the flag that showReadyGo consumes.
			DataUtil.saveGameData(activity, "");
			if (mVoPlayer.getCurrentScore() >= mVoPlayer.getTargetScore()) {
				mVoPlayer.setLevel(mVoPlayer.getLevel() + 1);
				DataUtil.setPassWhenExit(activity, true);
			}
		}
		// Level, score and target are written on every exit path.
		mVoPlayer.setNextLevel(false);
		DataUtil.setFirstPlayGame(activity, false);
		DataUtil.setLevel(activity, mVoPlayer.getLevel());
		DataUtil.setScore(activity, mVoPlayer.getCurrentScore());
		DataUtil.setTarget(activity, mVoPlayer.getTargetScore());
	}

	@Override
	public void onUseBomb(PropGroup bombProp) {
		// With no bombs in stock only the pay dialog shows. In STATUS_PLAY, STATUS_READY or
		// STATUS_DIE a press with stock does nothing.
		if (DataUtil.getPropBombNum(activity) <= 0) {
			PayManager.showPayDialog(mDialogLayer, PayManager.PAY_TYPE_PROP_BOMB);
		} else {
			if (game_status == STATUS_WAIT
					|| game_status == STATUS_PROP_BOMB) {
				if (!bombProp.isSelect) {
					startBombSelect(bombProp);
				} else {
					cancelBombSelect(bombProp);
				}
			} else if (game_status == STATUS_PROP_PAINT) {
				// Switching from paint to bomb cancels the remembered paint button first.
				cancelPaintSelect(paintProp);
				startBombSelect(bombProp);
			}
		}
	}

	/**
	 * These remember the last selected buttons so other handlers, removeBombStars and usePaintSucc
	 * can reset them; both are null until first selected.
	 */
	private PropGroup bombProp, paintProp;

	/**
	 * Tile index 1 shows the selected look, and cancel restores index 0.
	 */
	private void startBombSelect(PropGroup bombProp) {
		game_status = STATUS_PROP_BOMB;
		this.bombProp = bombProp;
		bombProp.isSelect = true;
		bombProp.btnLogo.setCurrentTileIndex(1);
		bombProp.selectAction();
		mTipLayer.setPropTip(PROP_BOMB, true);
		AudioRes.playSound(AudioRes.BUTTON_CLICK);
	}

	/**
	 * The null guard covers cancel calls made before any bomb has been selected.
	 */
	private void cancelBombSelect(PropGroup bombProp) {
		if (bombProp != null) {
			game_status = STATUS_WAIT;
			bombProp.btnLogo.setCurrentTileIndex(0);
			bombProp.stopAction();
			mTipLayer.setPropTip(PROP_BOMB, false);
			bombProp.isSelect = false;
		}
	}

	@Override
	public void onUsePaint(PropGroup paintProp) {
		// Mirrors onUseBomb, with bomb and paint swapped.
		if (DataUtil.getPropPaintNum(activity) <= 0) {
			PayManager.showPayDialog(mDialogLayer, PayManager.PAY_TYPE_PROP_PAINT);
		} else {
			if (game_status == STATUS_WAIT
					|| game_status == STATUS_PROP_PAINT) {
				if (!paintProp.isSelect) {
					startPaintSelect(paintProp);
				} else {
					cancelPaintSelect(paintProp);
				}
			} else if (game_status == STATUS_PROP_BOMB) {
				cancelBombSelect(bombProp);
				startPaintSelect(paintProp);
			}
		}
	}

	private void startPaintSelect(PropGroup paintProp) {
		game_status = STATUS_PROP_PAINT;
		this.paintProp = paintProp;
		paintProp.btnLogo.setCurrentTileIndex(1);
		paintProp.isSelect = true;
		paintProp.selectAction();
		mTipLayer.setPropTip(PROP_PAINT, true);
		AudioRes.playSound(AudioRes.BUTTON_CLICK);
	}

	private void cancelPaintSelect(PropGroup paintProp) {
		if (paintProp != null) {
			game_status = STATUS_WAIT;
			paintProp.btnLogo.setCurrentTileIndex(0);
			paintProp.stopAction();
			mTipLayer.setPropTip(PROP_PAINT, false);
			paintProp.isSelect = false;
		}
	}

	@Override
	public void onUseFlush(PropGroup flushProp) {
		// Flush acts at once, with no selected state, after cancelling any other active selection.
		if (DataUtil.getPropFlushNum(activity) <= 0) {
			PayManager.showPayDialog(mDialogLayer, PayManager.PAY_TYPE_PROP_FLUSH);
		} else {
			if (game_status == STATUS_WAIT) {
				startFlushSelect(flushProp);
			} else if (game_status == STATUS_PROP_BOMB) {
				cancelBombSelect(bombProp);
				startFlushSelect(flushProp);
			} else if (game_status == STATUS_PROP_PAINT) {
				cancelPaintSelect(paintProp);
				startFlushSelect(flushProp);
			}
		}
	}

	/**
	 * 爆泡泡粒子删除
	 * 
	 * @param bombStars
	 */
	private void removeBombStars(StarSpriteGroup[][] bombStars) {
		// Nulls up to nine table cells. mstar ends as the last non-null cell in a column-major
		// scan, for example the lower-right neighbor when present, and the particle burst is
		// centered on it. Bomb removals add no score.
		StarSpriteGroup mstar = null;
		StarSpriteGroup prepareRemoveStar;
		int len = bombStars.length;
		for (int i = 0; i < len; i++) {
			for (int j = 0; j < len; j++) {// 逐列处理
				prepareRemoveStar = bombStars[j][i];
				if (prepareRemoveStar != null) {
					mstar = prepareRemoveStar;
					prepareRemoveStar.playEf();
					starTable[prepareRemoveStar.getIndexOfRow()][prepareRemoveStar
							.getIndexOfColumn()] = null;
				}
			}
		}

		AudioRes.playSound(AudioRes.PROPS_BOMB);
		AudioRes.playSound(AudioRes.POPSUP);
		mVoParticle.setCenter(mStarGroup.getX() + mstar.getCentreX(),
				mStarGroup.getY() + mstar.getCentreY());

		mVoParticle.reset();
		mVoParticle.setParticlesSpawnEnabled(true);

		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				mVoParticle.setParticlesSpawnEnabled(false);
			}
		}, RandomUtil.getRandom(1, 3) * 1000);

		if (bombProp != null) {
			// Consumes one bomb and clears the selection, which also sets STATUS_WAIT.
			bombProp.doUseProp(PROP_BOMB);
			cancelBombSelect(bombProp);
		}

		// fallStar also closes columns and may begin leftover removal.
		fallStar();
		// 让星星先跌落
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				game_status = STATUS_WAIT;
			}
		}, 180);

	}

	public void usePaintSucc(StarSpriteGroup mTouchStar, int type) {
		// Replaces the touched star with a new sprite of the chosen color at the same position and
		// indexes; type 0 and unknown types both give red.
		game_status = STATUS_WAIT;
		String mRegionName;
		switch (type) {
		case 0:
			mRegionName = "game_start_red";
			break;
		case COLOR_BLUE:
			mRegionName = "game_start_blue";
			break;
		case COLOR_GREEN:
			mRegionName = "game_start_green";
			break;
		case COLOR_ORANGE:
			mRegionName = "game_start_orange";
			break;
		case COLOR_PURPLE:
			mRegionName = "game_start_purple";
			break;
		default:
			mRegionName = "game_start_red";
			break;
		}
		StarSpriteGroup newStarSprite = new StarSpriteGroup(mTouchStar.getX(),
				mTouchStar.getY(), mRegionName, mGameScene);

		newStarSprite.setIndexOfRow(mTouchStar.getIndexOfRow());
		newStarSprite.setIndexOfColumn(mTouchStar.getIndexOfColumn());

		newStarSprite.setIndexOfOldColumn(mTouchStar.getIndexOfOldColumn());
		// The table must point to the new sprite so that group and dead-end checks see its color.
		starTable[mTouchStar.getIndexOfRow()][mTouchStar.getIndexOfColumn()] = newStarSprite;
		mStarGroup.detachChild(mTouchStar);
		mStarGroup.attachChild(newStarSprite);

		if (paintProp != null) {
			paintProp.doUseProp(PROP_PAINT);
			cancelPaintSelect(paintProp);
		}

		AudioRes.playSound(AudioRes.PROPS_PAINT);
	}

	private void startFlushSelect(PropGroup flushProp) {
		// Replaces every star with a new sprite of a random one of the five colors, keeping each
		// star's position and indexes. game_status is not changed here.
		int len = starTable.length;
		StarSpriteGroup starSprite;
		for (int i = 0; i < len; i++) {
			for (int j = 0; j < len; j++) {// 逐列处理
				starSprite = starTable[j][i];
				if (starSprite != null) {
					String[] regionName = { "game_start_blue",
							"game_start_green", "game_start_orange",
							"game_start_purple", "game_start_red" };
					Random random = new Random();
					StarSpriteGroup newStarSprite = new StarSpriteGroup(
							starSprite.getX(), starSprite.getY(),
							regionName[random.nextInt(5)], mGameScene);

					newStarSprite.setIndexOfRow(starSprite.getIndexOfRow());
					newStarSprite
							.setIndexOfColumn(starSprite.getIndexOfColumn());

					newStarSprite.setIndexOfOldColumn(starSprite
							.getIndexOfOldColumn());
					starTable[j][i] = newStarSprite;
					mStarGroup.detachChild(starSprite);
					mStarGroup.attachChild(newStarSprite);
				}
			}
		}
		if (flushProp != null) {
			flushProp.doUseProp(PROP_FLUSH);
		}
		// The flush tip shows for 2 seconds.
		mTipLayer.setPropTip(PROP_FLUSH, true);
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				mTipLayer.setPropTip(PROP_FLUSH, false);
			}
		}, 2000);
		AudioRes.playSound(AudioRes.PROPS_RAINBOW);
	}
}
