package com.rallavia.seastar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.kk.entity.group.EntityGroup;
import com.kk.entity.text.Text;
import com.rallavia.pay.KlwPayErrorCode;
import com.rallavia.pay.KlwPaySdk;
import com.rallavia.pay.PaySdkManager;
import com.rallavia.pay.manager.PayFeeMaxManager;
import com.rallavia.pay.sms.SmsSdk;
import com.rallavia.seastar.game.GameScene;
import com.rallavia.seastar.game.GameUtil;
import com.rallavia.seastar.menu.MenuScene;
import com.rallavia.seastar.pay.PayManager;
import com.rallavia.seastar.pay.dialog.ContinuePayDialog;
import com.rallavia.seastar.pay.dialog.GiftPayDialog;
import com.rallavia.seastar.pay.dialog.PausePayDialog;
import com.rallavia.seastar.pay.dialog.PropPayDialog;
import com.rallavia.seastar.util.DataUtil;
import com.rallavia.seastar.util.SevenDaysData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class PayRulesTest {
	private static final String[] BOARD = { "1122334455", "1122334455", "5544332211", "5544332211",
			"3355112244", "3355112244", "2211554433", "2211554433", "4433221155", "4433221155" };

	/** Every answer the SDK gave, in order: "propId ok" or "propId code info". */
	private final List<String> answers = new ArrayList<String>();

	// Pins the SDK's checks through the menu's 402 and 201 offers and a direct pay: no SIM 1005,
	// airplane 1002, unknown prop 1003, unpaid 1002, paid OK, a 2xx twice within the interval 1006,
	// over the day limit OK without SmsSdk; one answer per pay, and only OK grants.
	@Test
	public void sdkChecksAnswerEachPayOnce() throws Exception {
		Play play = new Play();
		play.quietMenu();
		play.launch();
		recordAnswers(play);
		Application app = play.app;
		TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);

		play.back();
		play.idle(1000);
		assertTrue(Play.payDialog() instanceof PausePayDialog);
		shadowOf(telephony).setSimState(TelephonyManager.SIM_STATE_ABSENT);
		buy(play, "btnBuy");
		assertEquals("402 " + KlwPayErrorCode.ERROR_CODE_NO_SIM + " null", lastAnswer(1));
		assertOpenAndProps(app, 1);

		shadowOf(telephony).setSimState(TelephonyManager.SIM_STATE_READY);
		Settings.Global.putInt(app.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 1);
		buy(play, "btnBuy");
		assertEquals("402 " + KlwPayErrorCode.ERROR_CODE_SEND_SMS_FAIL + " null", lastAnswer(2));
		assertOpenAndProps(app, 1);

		Settings.Global.putInt(app.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0);
		// No offer pays an unknown prop: pay it directly; the recording wrapper is its listener.
		KlwPaySdk.pay("999", null);
		play.confirmSdkDialog();
		assertEquals("999 " + KlwPayErrorCode.ERROR_CODE_NO_PROP + " null", lastAnswer(3));

		buy(play, "btnBuy");
		assertEquals("402 " + KlwPayErrorCode.ERROR_CODE_SEND_SMS_FAIL + " " + SmsSdk.MESSAGE_NOT_CHARGED,
				lastAnswer(4));
		assertOpenAndProps(app, 1);

		SmsSdk.sPaid = true;
		buy(play, "btnBuy");
		assertEquals("402 ok", lastAnswer(5));
		assertFalse(PayManager.isPayDialogShow());
		assertProps(app, 6, 6, 6);

		// A 2xx gift paid, then again at once: the second is refused as too often.
		play.tap(Play.get(Play.get(play.top(), "mMenuLayer"), "btnGift"));
		buy(play, "btn_Confirm");
		assertEquals("201 ok", lastAnswer(6));
		assertProps(app, 11, 11, 11);
		play.tap(Play.get(Play.get(play.top(), "mMenuLayer"), "btnGift"));
		buy(play, "btn_Confirm");
		assertTrue(lastAnswer(7), lastAnswer(7).startsWith("201 " + KlwPayErrorCode.ERROR_CODE_TOO_OFTEN + " "));
		assertTrue(Play.payDialog() instanceof GiftPayDialog);
		assertOpenAndProps(app, 11);
		play.tap(Play.get(Play.payDialog(), "btn_cancel"));
		assertFalse(PayManager.isPayDialogShow());

		// Today's total at the limit: OK without asking the billing (it would answer unpaid).
		play.idle(35000);
		SmsSdk.sPaid = false;
		String today = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
		app.getSharedPreferences(PayFeeMaxManager.PREFS_NAME, Context.MODE_PRIVATE).edit()
				.putString(PayFeeMaxManager.KEY_DAY, today).putFloat(PayFeeMaxManager.KEY_DAY_FEE, 30)
				.putString(PayFeeMaxManager.KEY_MONTH, today.substring(0, 6))
				.putFloat(PayFeeMaxManager.KEY_MONTH_FEE, 30).commit();
		play.back();
		buy(play, "btnBuy");
		assertEquals("402 ok", lastAnswer(8));
		assertFalse(PayManager.isPayDialogShow());
		assertProps(app, 16, 16, 16);

		play.idle(40000);
		assertEquals(answers.toString(), 8, answers.size());
	}

	// Pins the menu's offers when paid: 204 (new-game gift at start) +1 each and the gift flag, so
	// the next launch shows no 204; 201 (gift button) and 402 (back key) +5 each; each closes.
	@Test
	public void menuOffersGrantWhenPaid() throws Exception {
		Play play = new Play();
		SevenDaysData.setLastDate(play.app, Play.today());
		play.launch();
		SmsSdk.sPaid = true;
		assertTrue(PayManager.isPayDialogShow());
		assertEquals("204", product());
		assertFalse(DataUtil.isPayNewGameGift(play.app));
		buy(play, "btn_Confirm");
		assertFalse(PayManager.isPayDialogShow());
		assertProps(play.app, 2, 2, 2);
		assertTrue(DataUtil.isPayNewGameGift(play.app));

		play.idle(32000);
		play.tap(Play.get(Play.get(play.top(), "mMenuLayer"), "btnGift"));
		assertEquals("201", product());
		buy(play, "btn_Confirm");
		assertFalse(PayManager.isPayDialogShow());
		assertProps(play.app, 7, 7, 7);

		play.idle(32000);
		play.back();
		assertEquals("402", product());
		buy(play, "btnBuy");
		assertFalse(PayManager.isPayDialogShow());
		assertProps(play.app, 12, 12, 12);
		assertTrue(play.top() instanceof MenuScene);

		play.controller.pause().stop().destroy();
		Play again = new Play().launch();
		again.idle(2000);
		assertFalse(PayManager.isPayDialogShow());
		assertProps(again.app, 12, 12, 12);
	}

	// Pins the game's offers when paid: 301/302/303 (prop with none left) +5 of that prop only,
	// 401 (pause button) and 202 (gift button) +5 each; each closes and the bottom bar follows.
	@Test
	public void gameOffersGrantWhenPaid() throws Exception {
		Play play = new Play();
		play.quietMenu().savedGame(1, 1000, 0, BOARD);
		DataUtil.setPropBombNum(play.app, 0);
		DataUtil.setPropPaintNum(play.app, 0);
		DataUtil.setPropFlushNum(play.app, 0);
		play.launch();
		SmsSdk.sPaid = true;
		play.continueGame();
		assertTrue(play.top() instanceof GameScene);
		EntityGroup bar = GameUtil.getInstance().getBottomGroup();

		String[] props = { "mPropsBomb", "mPropsPaint", "mPropsFlush" };
		for (int i = 0; i < 3; i++) {
			play.tap(Play.get(Play.get(bar, props[i]), "btnLogo"));
			assertTrue(Play.payDialog() instanceof PropPayDialog);
			assertEquals("30" + (i + 1), product());
			buy(play, "btn_Confirm");
			assertFalse(PayManager.isPayDialogShow());
			assertProps(play.app, 5, i >= 1 ? 5 : 0, i >= 2 ? 5 : 0);
			assertEquals("5", barCount(bar, props[i]));
		}

		play.tap(Play.get(GameUtil.getInstance().getTopGroup(), "btn_pause"));
		assertEquals("401", product());
		buy(play, "btnBuy");
		assertFalse(PayManager.isPayDialogShow());
		assertProps(play.app, 10, 10, 10);
		assertBar(bar, "10");

		play.tap(Play.get(bar, "btnGift"));
		assertEquals("202", product());
		buy(play, "btn_Confirm");
		assertFalse(PayManager.isPayDialogShow());
		assertProps(play.app, 15, 15, 15);
		assertBar(bar, "15");
		assertTrue(play.top() instanceof GameScene);
	}

	// Pins 203 (lose dialog's confirm) +5 each and back to the menu, then 101 (continuing a game
	// short of its target with no board) tops the score up to the target and moves to the next level.
	@Test
	public void loseAndContinueOffersGrantWhenPaid() throws Exception {
		Play play = new Play();
		play.quietMenu().savedGame(2, 3000, 1200, BOARD);
		DataUtil.saveGameData(play.app, "");
		play.launch();
		SmsSdk.sPaid = true;
		play.continueGame();
		assertTrue(Play.payDialog() instanceof ContinuePayDialog);
		play.tap(Play.get(Play.payDialog(), "btnCancel"));
		play.idle(1000);
		play.tap(Play.get(Play.get(GameUtil.getInstance().getDialogLayer(), "mLoseDialog"), "btn_Confirm"));
		assertEquals("203", product());
		buy(play, "btn_Confirm");
		assertFalse(PayManager.isPayDialogShow());
		assertProps(play.app, 6, 6, 6);
		assertTrue(play.top() instanceof MenuScene);

		play.idle(32000);
		play.continueGame();
		assertEquals("101", product());
		assertEquals(1200, play.score());
		buy(play, "btn_Confirm");
		assertFalse(PayManager.isPayDialogShow());
		assertEquals(3000, play.score());
		assertEquals(3, GameUtil.getInstance().getVo_Player().getLevel());
		assertEquals(DataUtil.getTargetScore(3, 3000), GameUtil.getInstance().getVo_Player().getTargetScore());
		assertProps(play.app, 6, 6, 6);
		play.idle(6000);
		assertTrue(play.top() instanceof GameScene);
		assertFalse(PayManager.isPayDialogShow());
	}

	// ---- helpers ----

	/** Wraps every pay's listener so each answer is recorded before the game gets it. */
	private void recordAnswers(Play play) throws Exception {
		PaySdkManager recording = new PaySdkManager(play.activity) {
			@Override
			public void pay(String pPropId, final IOnPaySdkListener pListener) {
				super.pay(pPropId, new IOnPaySdkListener() {
					@Override
					public void onPayOk(String pId) {
						answers.add(pId + " ok");
						if (pListener != null) {
							pListener.onPayOk(pId);
						}
					}

					@Override
					public void onPayFail(String pId, int pCode, String pInfo) {
						answers.add(pId + " " + pCode + " " + pInfo);
						if (pListener != null) {
							pListener.onPayFail(pId, pCode, pInfo);
						}
					}
				});
			}
		};
		Play.set(KlwPaySdk.class, null, "mPaySdkManager", recording);
	}

	/** The answer of the nth pay, checking it is the only one so far for that pay. */
	private String lastAnswer(int pays) {
		assertEquals(answers.toString(), pays, answers.size());
		return answers.get(pays - 1);
	}

	private static String product() throws Exception {
		assertTrue(PayManager.isPayDialogShow());
		return Play.productId(Play.payDialog());
	}

	/** Lets the open offer pop in, taps its pay button and lets the SDK answer. */
	private static void buy(Play play, String button) throws Exception {
		play.idle(1000);
		play.tap(Play.get(Play.payDialog(), button));
		play.confirmSdkDialog();
	}

	private static void assertOpenAndProps(Application app, int each) {
		assertTrue(PayManager.isPayDialogShow());
		assertProps(app, each, each, each);
	}

	private static void assertProps(Application app, int bomb, int paint, int flush) {
		assertEquals("bomb, paint, flush", bomb + "," + paint + "," + flush, DataUtil.getPropBombNum(app) + ","
				+ DataUtil.getPropPaintNum(app) + "," + DataUtil.getPropFlushNum(app));
	}

	private static String barCount(EntityGroup bar, String prop) throws Exception {
		Text text = Play.get(Play.get(bar, prop), "tPropNum");
		return text.getText();
	}

	private static void assertBar(EntityGroup bar, String each) throws Exception {
		assertEquals(each + "," + each + "," + each, barCount(bar, "mPropsBomb") + ","
				+ barCount(bar, "mPropsPaint") + "," + barCount(bar, "mPropsFlush"));
	}
}
