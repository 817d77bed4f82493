/*
 * Drives the game through Robolectric, one test per player-facing job, using Play to seed saved
 * state, launch, tap entities, press back and advance time with idle. Tests reach scene objects by
 * private field name through get and find. They assert on visibility, scores, board strings,
 * stored prop counts and which pay dialog is on top. Board strings are ten ten-character rows, top
 * first, joined by spaces, with '0' for an empty cell and row 9 at the bottom. Data stored by one
 * Play, such as audio options or reward dates, is read back by a second Play in the same test.
 */
package com.rallavia.seastar;

import static com.rallavia.seastar.Play.find;
import static com.rallavia.seastar.Play.get;
import static com.rallavia.seastar.Play.productId;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.kk.entity.Entity;
import com.kk.entity.IEntity;
import com.kk.entity.sprite.AnimatedSprite;
import com.kk.entity.text.Text;
import com.kk.res.FontRes;
import com.kk.res.MusicRes;
import com.kk.res.RegionRes;
import com.kk.res.SoundRes;
import com.rallavia.pay.sms.SmsSdk;
import com.rallavia.pay.util.InfoUtil;
import com.rallavia.seastar.entity.PaopaoButtonGroup;
import com.rallavia.seastar.entity.dialog.DialogGroup;
import com.rallavia.seastar.game.GameScene;
import com.rallavia.seastar.game.GameUtil;
import com.rallavia.seastar.game.entity.BottomGroup;
import com.rallavia.seastar.game.entity.StarSpriteGroup;
import com.rallavia.seastar.game.entity.tip.ComboTip;
import com.rallavia.seastar.menu.MenuLayer;
import com.rallavia.seastar.menu.MenuScene;
import com.rallavia.seastar.menu.dialog.HelpDialog;
import com.rallavia.seastar.menu.entity.SetGroup;
import com.rallavia.seastar.menu.entity.StartButtonGroup;
import com.rallavia.seastar.pay.PayManager;
import com.rallavia.seastar.pay.dialog.ContinuePayDialog;
import com.rallavia.seastar.pay.dialog.GiftPayDialog;
import com.rallavia.seastar.pay.dialog.PausePayDialog;
import com.rallavia.seastar.pay.dialog.PayDialog;
import com.rallavia.seastar.pay.dialog.PropPayDialog;
import com.rallavia.seastar.pay.entity.PaySuccTip;
import com.rallavia.seastar.res.AudioRes;
import com.rallavia.seastar.res.Fnt;
import com.rallavia.seastar.sevenday.SevenDaysDialog;
import com.rallavia.seastar.util.DataUtil;
import com.rallavia.seastar.util.OptionsAudioData;
import com.rallavia.seastar.util.SevenDaysData;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** One test for each job the game offers, played from MainActivity by touches and keys. */
@RunWith(RobolectricTestRunner.class)
public class GameJobsTest {
	/**
	 * One board row with all ten cells empty; saved boards below pass ten row strings, top row
	 * first.
	 */
	private static final String EMPTY = "0000000000";

	/**
	 * sPaid is static, so a value set in one test would outlive it; clearing it afterwards makes
	 * every test start unpaid.
	 */
	@After
	public void unpaid() {
		SmsSdk.sPaid = false;
	}

	@Test
	public void launchLoadsEverythingThenOpensTheMenu() throws Exception {
		// Once the menu is on top, a region size, two fonts and the playing background music show
		// that loading finished before the menu opened.
		Play play = new Play().launch();
		assertTrue(play.top() instanceof MenuScene);
		assertTrue(RegionRes.getRegionSize("sevenday_bomb")[0] > 0);
		assertNotNull(FontRes.getFont("Font_small"));
		assertNotNull(FontRes.getFont(Fnt.PAY_TEXT_NUMBER3));
		assertTrue(MusicRes.isPlaying(AudioRes.BACKGROUND));
	}

	@Test
	public void newGameOnTheFirstPlayShowsReadyGoThenDropsTheStars() throws Exception {
		Play play = new Play().quietMenu().launch();
		play.tap(get(find(play.top(), StartButtonGroup.class), "btn_start"));
		// After 600 ms only the level part of the ready tip is visible; the target part appears a
		// second later while game_status is 3.
		play.idle(600);
		assertTrue(play.top() instanceof GameScene);
		Entity level = get(GameUtil.getInstance().getTipLayer(), "mReadyLevelGroup");
		Entity target = get(GameUtil.getInstance().getTipLayer(), "mReadyTargetGroup");
		assertTrue(level.isVisible());
		assertFalse(target.isVisible());
		play.idle(1000);
		assertTrue(target.isVisible());
		assertEquals(3, (int) get(play.control(), "game_status"));
		// Three more seconds bring game_status back to 0, and no '0' cell is left once the stars
		// have dropped.
		play.idle(3000);
		assertEquals(0, (int) get(play.control(), "game_status"));
		assertFalse(play.board().contains("0"));
	}

	@Test
	public void tappingAGroupRemovesItScoresFallsAndClosesColumns() throws Exception {
		// The bottom row is 1111123455 with 3 and 4 above its first two cells, giving a lone 2 at
		// column 5 and a group of five 1s at columns 0 to 4.
		Play play = new Play().quietMenu().savedGame(1, 5000, 0, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY,
				EMPTY, "3400000000", "1111123455").launch().continueGame();
		String before = play.board();
		// A single star whose neighbours all differ is not a group, so the tap changes neither the
		// board nor the score.
		play.tap(play.star(9, 5));
		play.idle(1000);
		assertEquals(before, play.board());
		assertEquals(0, play.score());

		// Removing the five 1s shows the score tip at once, and after a second the score is 125
		// and the combo tip shows its first frame.
		play.tap(play.star(9, 0));
		Entity scoreTip = get(GameUtil.getInstance().getTipLayer(), "mScoreTipWordGroup");
		assertTrue(scoreTip.isVisible());
		play.idle(1000);
		assertEquals(125, play.score());
		ComboTip combo = get(GameUtil.getInstance().getTipLayer(), "mComboTip");
		assertTrue(combo.isShowing());
		assertEquals(0, ((AnimatedSprite) get(combo, "mComboTipSprite")).getCurrentTileIndex());
		// Trace: 3 and 4 fall from row 8 into row 9 columns 0 and 1, columns 2 to 4 are left empty
		// and close leftward, so 23455 slides next to 34 and row 9 reads 3423455000.
		assertEquals(EMPTY + " " + EMPTY + " " + EMPTY + " " + EMPTY + " " + EMPTY + " " + EMPTY + " " + EMPTY + " "
				+ EMPTY + " " + EMPTY + " 3423455000", play.board());
	}

	@Test
	public void aBoardEndingShortOfTheTargetOffersToContinueThenLoses() throws Exception {
		// Only two adjacent 1s are on the board, so one tap empties it and the six-second idle
		// lets the level end.
		Play play = new Play().quietMenu().savedGame(1, 5000, 0, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY,
				EMPTY, EMPTY, "1100000000").launch().continueGame();
		play.tap(play.star(9, 0));
		play.idle(6000);
		PayDialog offer = play.payDialog();
		assertTrue(offer instanceof ContinuePayDialog && offer.isShowing());
		// Declining the continue offer shows the lose dialog; confirming that brings a gift offer,
		// and cancelling the gift returns to the menu.
		play.tap(get(offer, "btnCancel"));
		DialogGroup lose = get(GameUtil.getInstance().getDialogLayer(), "mLoseDialog");
		assertTrue(lose.isShowing());
		play.idle(1000);
		play.tap(get(lose, "btn_Confirm"));
		play.idle(1000);
		offer = play.payDialog();
		assertTrue(offer instanceof GiftPayDialog && offer.isShowing());
		play.tap(get(offer, "btn_cancel"));
		play.idle(200);
		assertTrue(play.top() instanceof MenuScene);
	}

	@Test
	public void propsBombPaintAndFlushEachCostOneThenOpenTheirOffer() throws Exception {
		// In this board the only same-colour neighbours are the pairs of 3s at the left of even
		// rows; the cell at row 9 column 0 holds a 2.
		String[] rows = new String[10];
		for (int row = 0; row < 10; row++) {
			rows[row] = row % 2 == 0 ? "3312121212" : "2121212121";
		}
		Play play = new Play().quietMenu().savedGame(1, 5000, 0, rows).launch().continueGame();
		BottomGroup bottom = GameUtil.getInstance().getBottomGroup();
		Entity bomb = get(get(bottom, "mPropsBomb"), "btnLogo");
		Entity paint = get(get(bottom, "mPropsPaint"), "btnLogo");
		Entity flush = get(get(bottom, "mPropsFlush"), "btnLogo");

		play.tap(bomb);
		// The bomb takes three stars from each of columns 4 to 6 and the stars above fall, so
		// exactly rows 0 to 2 of those columns end up empty.
		play.tap(play.star(5, 5));
		play.idle(1000);
		for (int row = 0; row < 10; row++) {
			for (int column = 4; column <= 6; column++) {
				assertEquals("row " + row + " column " + column, row < 3, play.star(row, column) == null);
			}
		}
		// Each prop count starts at one, so one use brings it to zero.
		assertEquals(0, DataUtil.getPropBombNum(play.app));

		play.tap(paint);
		play.tap(play.star(9, 0));
		play.idle(1000);
		// Painting the tapped star with the purple button sets its colour to 4.
		play.tap(get(get(GameUtil.getInstance().getDialogLayer(), "mPaintPropDialog"), "btnPurpleStar"));
		assertEquals(4, play.star(9, 0).getStarColor());
		assertEquals(0, DataUtil.getPropPaintNum(play.app));

		// stars() lists cells row by row, so the lists pair up by position and every star must be
		// a new object after the flush.
		List<StarSpriteGroup> old = stars(play);
		play.tap(flush);
		List<StarSpriteGroup> flushed = stars(play);
		assertEquals(old.size(), flushed.size());
		for (int i = 0; i < old.size(); i++) {
			assertNotSame(old.get(i), flushed.get(i));
		}
		assertEquals(0, DataUtil.getPropFlushNum(play.app));

		// With all three counts at zero, tapping a prop opens a prop offer whose product id
		// follows the bomb, paint, flush order.
		String[] offers = { "301", "302", "303" };
		Entity[] props = { bomb, paint, flush };
		for (int i = 0; i < 3; i++) {
			play.tap(props[i]);
			play.idle(1000);
			PayDialog offer = play.payDialog();
			assertTrue(offer instanceof PropPayDialog && offer.isShowing());
			assertEquals(offers[i], productId(offer));
			play.tap(get(offer, "btn_cancel"));
		}
	}

	@Test
	public void pauseAndBackOpenThePauseOffersAndLeave() throws Exception {
		Play play = new Play().quietMenu().savedGame(1, 5000, 0, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY,
				EMPTY, EMPTY, "1100000000").launch().continueGame();
		// The pause button opens the pause offer with product 401; its continue button closes it
		// and the game scene stays on top.
		play.tap(get(GameUtil.getInstance().getTopGroup(), "btn_pause"));
		play.idle(1000);
		PayDialog pause = play.payDialog();
		assertTrue(pause instanceof PausePayDialog && pause.isShowing());
		assertEquals("401", productId(pause));
		play.tap(((PaopaoButtonGroup) get(pause, "btnContinueGroup")).getBtnSprite());
		play.idle(1000);
		assertFalse(pause.isShowing());
		assertTrue(play.top() instanceof GameScene);

		// Back during play opens the same offer, a second back while it shows leaves that dialog
		// on top, and its back button returns to the menu.
		play.back();
		play.idle(1000);
		pause = play.payDialog();
		assertTrue(pause.isShowing());
		play.back();
		assertTrue(pause == play.payDialog());
		play.tap(((PaopaoButtonGroup) get(pause, "btnBackGroup")).getBtnSprite());
		play.idle(1000);
		assertTrue(play.top() instanceof MenuScene);

		// Start opens the new-game alert; back closes it without opening any pay dialog.
		DialogGroup alert = ((MenuLayer) get(play.top(), "mMenuLayer")).getNewGameAlertDialog();
		play.tap(get(find(play.top(), StartButtonGroup.class), "btn_start"));
		play.idle(1000);
		assertTrue(alert.isShowing());
		play.back();
		assertFalse(alert.isShowing());
		assertFalse(PayManager.isPayDialogShow());

		// Back on the bare menu opens the exit offer, product 402, whose back button finishes the
		// activity.
		play.back();
		play.idle(1000);
		PayDialog exit = play.payDialog();
		assertTrue(exit instanceof PausePayDialog && exit.isShowing());
		assertEquals("402", productId(exit));
		play.tap(((PaopaoButtonGroup) get(exit, "btnBackGroup")).getBtnSprite());
		play.idle(1000);
		assertTrue(play.activity.isFinishing());
	}

	@Test
	public void settingsSwitchMusicAndSoundAndShowHelp() throws Exception {
		Play play = new Play().quietMenu().launch();
		SetGroup set = find(play.top(), SetGroup.class);
		PaopaoButtonGroup music = get(set, "btn_music");
		PaopaoButtonGroup sound = get(set, "btn_sound");
		PaopaoButtonGroup help = get(set, "btn_help");
		// Holds the music button's folded position for comparison after the set group folds again.
		float folded = music.getY();
		play.tap(get(set, "btn_set"));
		play.idle(500);
		// Unfolding moves the button to the target stored in toY_btn_music.
		assertEquals((float) get(set, "toY_btn_music"), music.getY(), 0.01f);

		play.tap(music.getBtnSprite());
		play.idle(1000);
		assertFalse(OptionsAudioData.isMusicOn(play.app));
		assertFalse(MusicRes.isPlaying(AudioRes.BACKGROUND));
		play.tap(sound.getBtnSprite());
		play.idle(1000);
		assertFalse(OptionsAudioData.isSoundOn(play.app));

		// The help dialog shows the device id set on the telephony shadow and then the IMSI, as
		// its only two Text children.
		TelephonyManager telephony = (TelephonyManager) play.app.getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(telephony).setDeviceId("866000000000001");
		play.tap(help.getBtnSprite());
		play.idle(1000);
		HelpDialog helpDialog = find(play.top(), HelpDialog.class);
		assertTrue(helpDialog.isShowing());
		List<String> texts = new ArrayList<String>();
		Entity content = get(helpDialog, "mContentGroup");
		for (int i = 0; i < content.getChildCount(); i++) {
			IEntity child = content.getChildByIndex(i);
			if (child instanceof Text) {
				texts.add(((Text) child).getText());
			}
		}
		assertEquals(2, texts.size());
		assertEquals("866000000000001", texts.get(0));
		assertEquals(InfoUtil.getIMSI(play.app), texts.get(1));
		Entity close = get(helpDialog, "btnCancel");
		// The tap point is the close button's horizontal centre, five units above its bottom edge,
		// converted to scene coordinates for tapAt.
		float[] visible = close.convertLocalToSceneCoordinates(close.getWidth() / 2, close.getHeight() - 5);
		play.tapAt(visible[0], visible[1]);
		play.idle(500);
		assertFalse(helpDialog.isShowing());

		play.tap(get(set, "btn_set"));
		play.idle(500);
		assertEquals(folded, music.getY(), 0.01f);

		// A fresh launch reads the stored options: both buttons show tile 1 and background music
		// stays off.
		Play again = new Play().launch();
		SetGroup remembered = find(again.top(), SetGroup.class);
		assertEquals(1, ((PaopaoButtonGroup) get(remembered, "btn_music")).getBtnSprite().getCurrentTileIndex());
		assertEquals(1, ((PaopaoButtonGroup) get(remembered, "btn_sound")).getBtnSprite().getCurrentTileIndex());
		assertFalse(MusicRes.isPlaying(AudioRes.BACKGROUND));
	}

	@Test
	public void theSevenDayRewardGrantsTodaysPropsOnce() throws Exception {
		// The gift flag is stored through a separate Play before launch, and the launched game
		// shows the reward dialog at once.
		DataUtil.setPayNewGameGift(new Play().app, true);
		Play play = new Play().launch();
		SevenDaysDialog reward = find(get(play.top(), "mMenuLayer"), SevenDaysDialog.class);
		assertTrue(reward.isShowing());
		play.tap(get(reward, "mConfirmButton"));
		assertFalse(reward.isShowing());
		assertTrue(find(get(play.top(), "mMenuLayer"), PaySuccTip.class).isShowing());
		// Confirming grants today's props: the bomb count goes from one to two, day index for slot
		// 0 becomes 1 and the last date becomes today.
		assertEquals(2, DataUtil.getPropBombNum(play.app));
		assertEquals(1, SevenDaysData.getDayIndex(play.app, 0));
		assertEquals(Play.today(), SevenDaysData.getLastDate(play.app, 0));

		// A second launch on the same date shows no reward dialog, while the reward table still
		// lists seven items.
		Play again = new Play().launch();
		assertNull(find(get(again.top(), "mMenuLayer"), SevenDaysDialog.class));
		assertEquals(7, SevenDaysData.getVoSevenDays().getVoSevenDaysItems().size());
	}

	@Test
	public void giftOffersOpenFromTheMenuTheNewGameTimerAndTheGame() throws Exception {
		Play play = new Play();
		// Marking the reward as taken today keeps the seven-day dialog off the menu at launch.
		SevenDaysData.setLastDate(play.app, Play.today());
		play.savedGame(1, 5000, 0, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, "1100000000");
		play.launch();
		// Each gift entry point opens a gift offer with its own product id: 204 at launch with a
		// saved game, 201 from the menu button, 202 from the bottom button in game.
		PayDialog gift = play.payDialog();
		assertTrue(gift instanceof GiftPayDialog && gift.isShowing());
		assertEquals("204", productId(gift));
		play.tap(get(gift, "btn_cancel"));

		play.tap(get(get(play.top(), "mMenuLayer"), "btnGift"));
		play.idle(1000);
		gift = play.payDialog();
		assertTrue(gift.isShowing());
		assertEquals("201", productId(gift));
		play.tap(get(gift, "btn_cancel"));

		play.continueGame();
		play.tap(get(GameUtil.getInstance().getBottomGroup(), "btnGift"));
		play.idle(1000);
		gift = play.payDialog();
		assertTrue(gift.isShowing());
		assertEquals("202", productId(gift));
	}

	@Test
	public void payingAnOfferUnpaidFailsAndGrantsNothing() throws Exception {
		Play play = new Play().quietMenu().launch();
		play.tap(get(get(play.top(), "mMenuLayer"), "btnGift"));
		play.idle(1000);
		PayDialog gift = play.payDialog();
		// With sPaid false the accepted SDK dialog leads to the payment-failure toast, the offer
		// stays open and the bomb count stays at one.
		play.tap(get(gift, "btn_Confirm"));
		play.confirmSdkDialog();
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("支付失败"));
		assertTrue(gift.isShowing());
		assertEquals(1, DataUtil.getPropBombNum(play.app));
	}

	@Test
	public void musicFollowsTheOptionAndSoundsPlayOnlyWhenOn() throws Exception {
		Play play = new Play().quietMenu().launch();
		assertTrue(MusicRes.isPlaying(AudioRes.BACKGROUND));
		// Pausing the activity stops the background music and resuming starts it again.
		play.controller.pause();
		assertFalse(MusicRes.isPlaying(AudioRes.BACKGROUND));
		play.controller.resume();
		assertTrue(MusicRes.isPlaying(AudioRes.BACKGROUND));

		SetGroup set = find(play.top(), SetGroup.class);
		// While sound is on, each set button tap plays exactly one click.
		int clicks = SoundRes.getPlayCount(AudioRes.BUTTON_CLICK);
		play.tap(get(set, "btn_set"));
		assertEquals(clicks + 1, SoundRes.getPlayCount(AudioRes.BUTTON_CLICK));
		play.idle(500);
		play.tap(((PaopaoButtonGroup) get(set, "btn_music")).getBtnSprite());
		play.idle(1000);
		play.tap(((PaopaoButtonGroup) get(set, "btn_sound")).getBtnSprite());
		play.idle(1000);
		// With music off a pause and resume cycle does not restart it, and with sound off the set
		// button plays no click.
		play.controller.pause();
		play.controller.resume();
		assertFalse(MusicRes.isPlaying(AudioRes.BACKGROUND));
		clicks = SoundRes.getPlayCount(AudioRes.BUTTON_CLICK);
		play.tap(get(set, "btn_set"));
		assertEquals(clicks, SoundRes.getPlayCount(AudioRes.BUTTON_CLICK));
	}

	/**
	 * Collects stars row by row, skipping empty cells, so two calls on boards of the same shape
	 * list cells in the same order.
	 */
	private static List<StarSpriteGroup> stars(Play play) {
		List<StarSpriteGroup> stars = new ArrayList<StarSpriteGroup>();
		for (int row = 0; row < 10; row++) {
			for (int column = 0; column < 10; column++) {
				if (play.star(row, column) != null) {
					stars.add(play.star(row, column));
				}
			}
		}
		return stars;
	}
}
