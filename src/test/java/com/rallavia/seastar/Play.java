package com.rallavia.seastar;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.kk.entity.Entity;
import com.kk.entity.IEntity;
import com.kk.entity.scene.Scene;
import com.rallavia.pay.sms.SmsSdk;
import com.rallavia.seastar.game.GameUtil;
import com.rallavia.seastar.game.control.GameControl;
import com.rallavia.seastar.game.entity.StarSpriteGroup;
import com.rallavia.seastar.menu.MenuScene;
import com.rallavia.seastar.pay.PayManager;
import com.rallavia.seastar.pay.Vo_Pay;
import com.rallavia.seastar.pay.dialog.PayDialog;
import com.rallavia.seastar.util.DataUtil;
import com.rallavia.seastar.util.SevenDaysData;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Calendar;
import java.util.function.BooleanSupplier;

/**
 * Launches the game in Robolectric as the phone would and plays it: touches at camera coordinates,
 * the back key and game time on the main looper.
 */
public class Play {
	public final Application app = RuntimeEnvironment.getApplication();
	public ActivityController<MainActivity> controller;
	public MainActivity activity;

	/** Launches MainActivity with the manifest's permissions granted and waits for the menu. */
	public Play launch() throws Exception {
		String[] permissions = app.getPackageManager()
				.getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
		shadowOf(app).grantPermissions(permissions);
		// Static state of an earlier run in this JVM: the phone starts a new process instead.
		set(PayManager.class, null, "mPayDialog", null);
		SmsSdk.sPaid = false;
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		until(() -> top() instanceof MenuScene);
		idle(1000);
		return this;
	}

	/** Marks today's reward claimed and the new-game gift granted, so the menu opens bare. */
	public Play quietMenu() {
		DataUtil.setPayNewGameGift(app, true);
		SevenDaysData.setLastDate(app, today());
		return this;
	}

	/** Today as the seven-day reward stores its last date. */
	public static int today() {
		Calendar now = Calendar.getInstance();
		return now.get(Calendar.YEAR) * 1000 + now.get(Calendar.DAY_OF_YEAR);
	}

	/**
	 * Saves a game to continue: rows top to bottom, one colour digit (0 empty, 1 blue, 2 green,
	 * 3 orange, 4 purple, 5 red) per column.
	 */
	public Play savedGame(int level, int target, int score, String... rows) {
		StringBuilder data = new StringBuilder();
		for (int column = 0; column < 10; column++) {
			for (int row = 0; row < 10; row++) {
				data.append(rows[row].charAt(column)).append('_');
			}
		}
		DataUtil.saveGameData(app, data.toString());
		DataUtil.setFirstPlayGame(app, false);
		DataUtil.setLevel(app, level);
		DataUtil.setTarget(app, target);
		DataUtil.setScore(app, score);
		return this;
	}

	/** From the menu, the continue bubble: the saved game's ready-go, then its stars drop in. */
	public Play continueGame() throws Exception {
		tap(get(get(top(), "mMenuLayer"), "btnContinueGroup"));
		idle(6000);
		return this;
	}

	public Scene top() {
		return activity.getTopScene();
	}

	public void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** Runs the looper until the condition holds; threads the game starts run in real time. */
	public void until(BooleanSupplier condition) throws InterruptedException {
		long end = System.currentTimeMillis() + 20000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out");
			}
			Thread.sleep(20);
			idle(20);
		}
	}

	public void tap(Object entity) {
		Entity e = (Entity) entity;
		float[] centre = e.convertLocalToSceneCoordinates(e.getWidth() / 2, e.getHeight() / 2);
		tapAt(centre[0], centre[1]);
	}

	/** A touch down and up at camera coordinates, then a few frames. */
	public void tapAt(float x, float y) {
		DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
		float screenX = x * metrics.widthPixels / top().getCameraWidth();
		float screenY = y * metrics.heightPixels / top().getCameraHeight();
		long time = SystemClock.uptimeMillis();
		activity.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, screenX, screenY, 0));
		activity.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, screenX, screenY, 0));
		idle(100);
	}

	public void back() {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		idle(100);
	}

	/** Confirms the pay SDK's own dialog when it shows one, then lets the pay run. */
	public void confirmSdkDialog() {
		idle(2500);
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		if (dialog != null && dialog.isShowing()) {
			dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		}
		idle(1000);
	}

	/** The offer PayManager showed last. */
	public static PayDialog payDialog() throws Exception {
		return (PayDialog) field(PayManager.class, "mPayDialog").get(null);
	}

	public static String productId(PayDialog offer) throws Exception {
		return ((Vo_Pay) get(offer, "vo_Pay")).getProductId();
	}

	/** The first entity of that type below root, depth first. */
	@SuppressWarnings("unchecked")
	public static <T> T find(IEntity root, Class<T> type) {
		Entity entity = (Entity) root;
		for (int i = 0; i < entity.getChildCount(); i++) {
			IEntity child = entity.getChildByIndex(i);
			if (type.isInstance(child)) {
				return (T) child;
			}
			T found = find(child, type);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	public GameControl control() {
		return GameUtil.getInstance().getGameControl();
	}

	public StarSpriteGroup star(int row, int column) {
		return GameUtil.getInstance().getStarTable()[row][column];
	}

	/** Rows top to bottom as colour digits, 0 for an empty cell. */
	public String board() {
		StringBuilder rows = new StringBuilder();
		for (int row = 0; row < 10; row++) {
			for (int column = 0; column < 10; column++) {
				StarSpriteGroup star = star(row, column);
				rows.append(star == null ? 0 : star.getStarColor());
			}
			rows.append(row < 9 ? " " : "");
		}
		return rows.toString();
	}

	public int score() {
		return GameUtil.getInstance().getVo_Player().getCurrentScore();
	}

	@SuppressWarnings("unchecked")
	public static <T> T get(Object owner, String name) throws Exception {
		return (T) field(owner.getClass(), name).get(owner);
	}

	public static void set(Class<?> type, Object owner, String name, Object value) throws Exception {
		field(type, name).set(owner, value);
	}

	private static Field field(Class<?> type, String name) throws NoSuchFieldException {
		for (Class<?> c = type; c != null; c = c.getSuperclass()) {
			try {
				Field field = c.getDeclaredField(name);
				field.setAccessible(true);
				return field;
			} catch (NoSuchFieldException e) {
				// look in the superclass
			}
		}
		throw new NoSuchFieldException(name);
	}
}
