package com.rallavia.seastar;

import static com.rallavia.seastar.Play.payDialog;
import static com.rallavia.seastar.Play.productId;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.kk.entity.Entity;
import com.kk.entity.sprite.AnimatedSprite;
import com.rallavia.seastar.entity.NumberGroup;
import com.rallavia.seastar.entity.PaopaoButtonGroup;
import com.rallavia.seastar.game.GameScene;
import com.rallavia.seastar.game.GameUtil;
import com.rallavia.seastar.game.dialog.PaintPropDialog;
import com.rallavia.seastar.game.entity.PropGroup;
import com.rallavia.seastar.game.entity.StarSpriteGroup;
import com.rallavia.seastar.game.entity.tip.ComboTip;
import com.rallavia.seastar.menu.MenuLayer;
import com.rallavia.seastar.menu.MenuScene;
import com.rallavia.seastar.menu.dialog.NewGameAlertDialog;
import com.rallavia.seastar.menu.entity.StartButtonGroup;
import com.rallavia.seastar.pay.PayManager;
import com.rallavia.seastar.pay.dialog.ContinuePayDialog;
import com.rallavia.seastar.pay.dialog.PausePayDialog;
import com.rallavia.seastar.sevenday.SevenDaysDialog;
import com.rallavia.seastar.util.DataUtil;
import com.rallavia.seastar.util.SevenDaysData;
import com.rallavia.seastar.vo.Vo_Player;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The board's rules played through the real game: scoring, falling, props, level end, saving. */
@RunWith(RobolectricTestRunner.class)
public class BoardRulesTest {
	private static final String EMPTY = "0000000000";

	/** A full board (rows top to bottom) with no empty column after any of the bombs below. */
	private static final String[] FULL = { "3241151351", "5211441215", "4151251554", "1215234251",
			"5352155231", "5151524543", "4543322215", "3543435115", "4232441155", "3335454113" };

	/**
	 * A board with gaps: a red L over columns 0-1 (tap 8,0), an all-purple column 2 and an
	 * all-green block over columns 4-5; the blue pair in column 7 keeps the board alive.
	 */
	private static final String[] GAPS = { EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, "4000000000", "3300000000",
			"5141000001", "5545223102", "1243225134" };

	// A group of n scores 5*n*n (also the tip's figure); combos tip 0/1/2 for 5/6/7+, none for 4.
	@Test
	public void groupScoresFiveNSquaredAndCombosStartAtFive() throws Exception {
		String[] rows = { EMPTY, EMPTY, EMPTY, "0004000000", "0034000000", "0234000000", "1234000000",
				"1234000000", "1234500000", "1234510000" };
		Play play = new Play().quietMenu().savedGame(1, 5000, 0, rows).launch().continueGame();
		Object tips = GameUtil.getInstance().getTipLayer();
		ComboTip combo = Play.get(tips, "mComboTip");
		AnimatedSprite comboSprite = Play.get(combo, "mComboTipSprite");
		Object scoreTip = Play.get(tips, "mScoreTipWordGroup");


		// Each group sits in the leftmost column once the one before has gone and the columns closed.
		int[] sizes = { 4, 5, 6, 7 };
		int[] tiles = { -1, 0, 1, 2 };
		int total = 0;
		for (int i = 0; i < sizes.length; i++) {
			int n = sizes[i];
			play.tap(play.star(9, 0));
			assertEquals("tip figure for " + n, 5 * n * n, shown(Play.get(scoreTip, "nFen")));
			assertEquals("tip count for " + n, n, shown(Play.get(scoreTip, "nLianXiao")));
			play.idle(n * 90 + 400);
			total += 5 * n * n;
			assertEquals("score after a group of " + n, total, play.score());
			if (tiles[i] < 0) {
				assertFalse("no combo for " + n, combo.isShowing());
			} else {
				assertTrue("combo for " + n, combo.isShowing());
				assertEquals("combo tile for " + n, tiles[i], comboSprite.getCurrentTileIndex());
			}
			play.idle(1600);
		}
		assertEquals(join(EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, "5000000000", "5100000000"),
				play.board());
	}

	// Stars above a group fall into its holes in order; emptied columns (one, then two side by side) close leftwards.
	@Test
	public void starsFallInOrderAndEmptyColumnsCloseLeft() throws Exception {
		Play play = new Play().quietMenu().savedGame(1, 5000, 0, GAPS).launch().continueGame();
		StarSpriteGroup orange = play.star(6, 0);
		StarSpriteGroup purple = play.star(5, 0);
		StarSpriteGroup lastColumn = play.star(7, 9);

		play.tap(play.star(8, 0));
		play.idle(800);
		assertEquals(join(EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, "4341000001", "3145223102", "1243225134"),
				play.board());
		assertSame(orange, play.star(8, 0));
		assertSame(purple, play.star(7, 0));
		assertEquals(45, play.score());
		assertPlaced(play);

		play.tap(play.star(9, 2));
		play.idle(800);
		assertEquals(join(EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, "4310000010", "3152231020", "1232251340"),
				play.board());
		assertSame(lastColumn, play.star(7, 8));
		assertPlaced(play);

		play.tap(play.star(9, 3));
		play.idle(800);
		assertEquals(join(EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, "4310001000", "3153102000", "1235134000"),
				play.board());
		assertSame(lastColumn, play.star(7, 6));
		assertEquals(45 + 45 + 80, play.score());
		assertPlaced(play);
	}

	// A dead board adds 1000 - 100 per star left (9 left: +100, which reaches the target exactly); the next level's target follows the factor table.
	@Test
	public void deadBoardBonusReachesTargetAndNextLevelFollowsTable() throws Exception {
		String[] rows = { EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, "0000000005", "1212121215" };
		Play play = new Play().quietMenu().savedGame(6, 120, 0, rows).launch().continueGame();

		play.tap(play.star(9, 9));
		play.idle(500);
		assertEquals(20 + 100, play.score());
		play.idle(1200 + 9 * 80 + 500);
		assertEquals(join(EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY), play.board());
		play.idle(2500);
		Vo_Player player = GameUtil.getInstance().getVo_Player();
		assertEquals(7, player.getLevel());
		assertEquals(120 + 2500, player.getTargetScore());
		assertFalse(PayManager.isPayDialogShow());
		play.idle(6000);
		assertFalse("a fresh full board", play.board().contains("0"));

		// Unit-digit factor plus the tens digit, times 1000, on top of the current target.
		int[][] table = { { 1, 1000 }, { 2, 1500 }, { 3, 2800 }, { 4, 1500 }, { 6, 1500 }, { 7, 2500 },
				{ 8, 1500 }, { 9, 1500 }, { 10, 2000 }, { 12, 2500 }, { 13, 3800 }, { 25, 3500 }, { 37, 5500 } };
		for (int[] row : table) {
			assertEquals("level " + row[0], row[1] + 700, DataUtil.getTargetScore(row[0], 700));
		}
	}

	// Ten or more stars left on a dead board earn nothing, and a missed target offers 101 to continue.
	@Test
	public void deadBoardWithTwelveLeftEarnsNothingAndOffersContinue() throws Exception {
		String[] rows = { EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, "0000000005", "2100000005",
				"1212121212" };
		Play play = new Play().quietMenu().savedGame(1, 1000, 0, rows).launch().continueGame();

		play.tap(play.star(8, 9));
		play.idle(500);
		assertEquals(20, play.score());
		play.idle(1200 + 12 * 80 + 2500 + 800);
		assertTrue(payDialog() instanceof ContinuePayDialog);
		assertTrue(PayManager.isPayDialogShow());
		assertEquals("101", productId(payDialog()));
		assertEquals(1, GameUtil.getInstance().getVo_Player().getLevel());
		assertEquals(20, play.score());
	}

	// The bomb clears the 3x3 clipped to the board at corners and an edge, stars above fall in, a bomb is used each time.
	@Test
	public void bombClearsTheSquareClippedAtCornersAndEdges() throws Exception {
		Play play = new Play().quietMenu().savedGame(1, 50000, 0, FULL);
		DataUtil.setPropBombNum(play.app, 3);
		play.launch().continueGame();
		PropGroup bomb = prop("mPropsBomb");

		play.tap(bomb.btnLogo);
		assertTrue(bomb.isSelect);
		play.tap(play.star(0, 9));
		play.idle(500);
		assertEquals(join("3241151300", "5211441200", "4151251554", "1215234251", "5352155231", "5151524543",
				"4543322215", "3543435115", "4232441155", "3335454113"), play.board());
		assertEquals(2, DataUtil.getPropBombNum(play.app));
		assertFalse(bomb.isSelect);

		play.tap(bomb.btnLogo);
		play.tap(play.star(9, 0));
		play.idle(500);
		assertEquals(join("0041151300", "0011441200", "3251251554", "5215234251", "4152155231", "1251524543",
				"5343322215", "5143435115", "4532441155", "3535454113"), play.board());
		assertEquals(1, DataUtil.getPropBombNum(play.app));
		assertPlaced(play);

		play.tap(bomb.btnLogo);
		play.tap(play.star(5, 9));
		play.idle(500);
		assertEquals(join("0041151300", "0011441200", "3251251500", "5215234200", "4152155200", "1251524554",
				"5343322251", "5143435115", "4532441155", "3535454113"), play.board());
		assertEquals(0, DataUtil.getPropBombNum(play.app));
		assertPlaced(play);
		assertEquals(0, play.score());
	}

	// Paint opens the picker on the touched star; each colour button paints its own code; back closes it without painting or using a paint.
	@Test
	public void paintButtonsRepaintToTheirOwnColourAndBackPaintsNothing() throws Exception {
		Play play = new Play().quietMenu().savedGame(1, 50000, 0, FULL);
		DataUtil.setPropPaintNum(play.app, 6);
		play.launch().continueGame();
		PropGroup paint = prop("mPropsPaint");
		PaintPropDialog picker = Play.get(GameUtil.getInstance().getDialogLayer(), "mPaintPropDialog");
		StarSpriteGroup before = play.star(9, 9);

		play.tap(paint.btnLogo);
		play.tap(before);
		assertTrue(picker.isShowing());
		play.tap(Play.get(picker, "btnBack"));
		assertFalse(picker.isShowing());
		assertSame(before, play.star(9, 9));
		assertEquals(join(FULL), play.board());
		assertEquals(6, DataUtil.getPropPaintNum(play.app));

		String[] buttons = { "btnRedStar", "btnOrangeStar", "btnBlueStar", "btnGreenStar", "btnPurpleStar" };
		int[] codes = { 5, 3, 1, 2, 4 };
		for (int i = 0; i < buttons.length; i++) {
			if (i > 0) {
				play.tap(paint.btnLogo); // back left paint selected, so the first colour needs no new selection
			}
			assertTrue(paint.isSelect);
			play.tap(play.star(9, 9));
			assertTrue(picker.isShowing());
			play.tap(Play.get(picker, buttons[i]));
			play.idle(300);
			assertFalse(picker.isShowing());
			assertEquals(buttons[i], codes[i], play.star(9, 9).getStarColor());
			assertEquals(buttons[i], FULL[9].substring(0, 9) + codes[i], play.board().substring(99));
			assertEquals(join(FULL).substring(0, 99), play.board().substring(0, 99));
			assertEquals(5 - i, DataUtil.getPropPaintNum(play.app));
			assertFalse(paint.isSelect);
		}
		assertPlaced(play);
	}

	// Flush draws every star again in the same cells and uses a flush.
	@Test
	public void flushRedrawsEveryStarInPlace() throws Exception {
		Play play = new Play().quietMenu().savedGame(1, 50000, 0, GAPS);
		DataUtil.setPropFlushNum(play.app, 1);
		play.launch().continueGame();
		PropGroup flush = prop("mPropsFlush");
		StarSpriteGroup[][] before = new StarSpriteGroup[10][10];
		for (int r = 0; r < 10; r++) {
			for (int c = 0; c < 10; c++) {
				before[r][c] = play.star(r, c);
			}
		}

		play.tap(flush.btnLogo);
		play.idle(300);
		String occupied = join(GAPS).replaceAll("[1-5]", "x");
		assertEquals(occupied, play.board().replaceAll("[1-5]", "x"));
		int stars = 0;
		for (int r = 0; r < 10; r++) {
			for (int c = 0; c < 10; c++) {
				if (before[r][c] != null) {
					assertNotSame("redrawn at " + r + "," + c, before[r][c], play.star(r, c));
					stars++;
				}
			}
		}
		assertEquals(stars, GameUtil.getInstance().getStarGroup().getChildCount());
		assertEquals(0, DataUtil.getPropFlushNum(play.app));
		assertPlaced(play);
	}

	// Job 6. Leaving a running game saves the board column by column with 0_ for gaps, plus score, level and target; continuing restores it.
	@Test
	public void leavingSavesBoardWithGapsAndContinuingRestoresIt() throws Exception {
		Play play = new Play().quietMenu().savedGame(3, 7000, 1234, GAPS).launch().continueGame();
		play.tap(play.star(8, 0));
		play.idle(800);
		play.tap(play.star(9, 2));
		play.idle(800);
		String board = play.board();
		assertEquals(join(EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, "4310000010", "3152231020", "1232251340"),
				board);

		play.back();
		play.idle(700);
		PausePayDialog pause = (PausePayDialog) payDialog();
		assertEquals("401", productId(payDialog()));
		play.tap(((PaopaoButtonGroup) Play.get(pause, "btnBackGroup")).getBtnSprite());
		play.idle(1500);
		assertTrue(play.top() instanceof MenuScene);

		StringBuilder columns = new StringBuilder();
		for (int c = 0; c < 10; c++) {
			for (int r = 0; r < 10; r++) {
				columns.append(board.charAt(r * 11 + c)).append('_');
			}
		}
		assertEquals(columns.toString(), DataUtil.getGameData(play.app));
		assertTrue(DataUtil.getGameData(play.app).startsWith("0_0_0_0_0_0_0_4_3_1_0_0_0_0_0_0_0_3_1_2_"));
		assertEquals(1234 + 45 + 45, DataUtil.getScore(play.app));
		assertEquals(3, DataUtil.getLevel(play.app));
		assertEquals(7000, DataUtil.getTarget(play.app));

		play.continueGame();
		assertTrue(play.top() instanceof GameScene);
		assertEquals(board, play.board());
		assertEquals(1234 + 90, play.score());
		assertPlaced(play);
	}

	// Confirming the seven-day reward on day index 6 grants its 3 bombs and wraps the stored index to 0.
	@Test
	public void sevenDayConfirmOnLastDayGrantsThreeBombsAndWrapsIndex() throws Exception {
		Play play = openSevenDays();
		SevenDaysDialog dialog = sevenDaysDialog(play);
		play.tap(Play.get(dialog, "mConfirmButton"));
		play.idle(500);
		assertFalse(dialog.isShowing());
		assertEquals(1 + 3, DataUtil.getPropBombNum(play.app));
		assertEquals(1, DataUtil.getPropPaintNum(play.app));
		assertEquals(1, DataUtil.getPropFlushNum(play.app));
		assertEquals(0, SevenDaysData.getDayIndex(play.app, -1));
		assertEquals(Play.today(), SevenDaysData.getLastDate(play.app, -1));
	}

	// Cancelling the seven-day reward grants nothing and keeps the day index and the last date.
	@Test
	public void sevenDayCancelGrantsNothingAndKeepsIndex() throws Exception {
		Play play = openSevenDays();
		SevenDaysDialog dialog = sevenDaysDialog(play);
		play.tap(Play.get(dialog, "btnCancel"));
		play.idle(500);
		assertFalse(dialog.isShowing());
		assertEquals(1, DataUtil.getPropBombNum(play.app));
		assertEquals(6, SevenDaysData.getDayIndex(play.app, -1));
		assertEquals(notToday(), SevenDaysData.getLastDate(play.app, -1));
	}

	// With a saved game, start asks first: continue resumes the saved level, score and board; new game starts level 1 at 0.
	@Test
	public void startAsksAndNewGameIgnoresTheSavedGame() throws Exception {
		Play play = new Play().quietMenu().savedGame(4, 9000, 3210, GAPS).launch();
		NewGameAlertDialog alert = ((MenuLayer) Play.get(play.top(), "mMenuLayer"))
				.getNewGameAlertDialog();

		tapStart(play);
		assertTrue(alert.isShowing());
		play.tap(Play.get(alert, "btn_continueGame"));
		play.idle(6000);
		assertFalse(alert.isShowing());
		Vo_Player player = GameUtil.getInstance().getVo_Player();
		assertEquals(4, player.getLevel());
		assertEquals(3210, player.getCurrentScore());
		assertEquals(9000, player.getTargetScore());
		assertEquals(join(GAPS), play.board());

		play.back();
		play.idle(700);
		play.tap(((PaopaoButtonGroup) Play.get(payDialog(), "btnBackGroup")).getBtnSprite());
		play.idle(1500);
		assertTrue(play.top() instanceof MenuScene);
		assertEquals(join(GAPS), columnsToRows(DataUtil.getGameData(play.app)));

		tapStart(play);
		assertTrue(alert.isShowing());
		play.tap(Play.get(alert, "btn_newGame"));
		play.idle(6000);
		player = GameUtil.getInstance().getVo_Player();
		assertEquals(1, player.getLevel());
		assertEquals(0, player.getCurrentScore());
		assertEquals(1000, player.getTargetScore());
		assertFalse("a fresh full board", play.board().contains("0"));
	}

	// ---- helpers ----

	private static String join(String... rows) {
		return String.join(" ", rows);
	}

	/** Every star knows its own cell and, once the animations are over, is drawn there (48 px cells). */
	private static void assertPlaced(Play play) {
		for (int pass = 0; pass < 2; pass++) {
			for (int r = 0; r < 10; r++) {
				for (int c = 0; c < 10; c++) {
					StarSpriteGroup star = play.star(r, c);
					String at = " of the star at " + r + "," + c;
					if (star != null && pass == 0) {
						assertEquals("row" + at, r, star.getIndexOfRow());
						assertEquals("column" + at, c, star.getIndexOfColumn());
					} else if (star != null) {
						assertEquals("x" + at, c * 48f, star.getX(), 0.01f);
						assertEquals("y" + at, r * 48f, star.getY(), 0.01f);
					}
				}
			}
		}
	}

	/** The number a NumberGroup shows, read from its digit tiles. */
	private static int shown(NumberGroup number) throws Exception {
		List<AnimatedSprite> digits = Play.get(number, "numSpriteList");
		int value = 0;
		for (AnimatedSprite digit : digits) {
			value = value * 10 + digit.getCurrentTileIndex();
		}
		return value;
	}

	private static PropGroup prop(String name) throws Exception {
		return Play.get(GameUtil.getInstance().getBottomGroup(), name);
	}

	private static String columnsToRows(String data) {
		String[] cells = data.split("_");
		StringBuilder rows = new StringBuilder();
		for (int r = 0; r < 10; r++) {
			for (int c = 0; c < 10; c++) {
				rows.append(cells[c * 10 + r]);
			}
			rows.append(r < 9 ? " " : "");
		}
		return rows.toString();
	}

	private static int notToday() {
		return Play.today() - 1;
	}

	/** The menu as it opens on a new day with the last reward (index 6) due; the 204 gift is already had. */
	private static Play openSevenDays() throws Exception {
		Play play = new Play();
		DataUtil.setPayNewGameGift(play.app, true);
		DataUtil.setPropBombNum(play.app, 1);
		SevenDaysData.setDayIndex(play.app, 6);
		SevenDaysData.setLastDate(play.app, notToday());
		return play.launch();
	}

	private static SevenDaysDialog sevenDaysDialog(Play play) throws Exception {
		Entity layer = Play.get(play.top(), "mMenuLayer");
		Object last = layer.getChildByIndex(layer.getChildCount() - 1);
		assertTrue("the seven-day dialog is on top of the menu", last instanceof SevenDaysDialog);
		SevenDaysDialog dialog = (SevenDaysDialog) last;
		assertTrue(dialog.isShowing());
		return dialog;
	}

	/** Taps the menu's start button and waits through its bubble and the alert's pop-in. */
	private static void tapStart(Play play) throws Exception {
		play.tap(Play.get(Play.find(play.top(), StartButtonGroup.class), "btn_start"));
		play.idle(1500 + 700);
	}
}
