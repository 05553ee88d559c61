package com.galvolio.popstar;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.cylaza.sdk.SplashActivity;
import com.galvolio.lib.entity.IEntity;
import com.galvolio.lib.entity.scene.Scene;
import com.galvolio.lib.entity.sprite.AnimatedSprite;
import com.galvolio.popstar.storage.GameStorage;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.List;

/** Starts the game and touches its view at design coordinates (1080 x 1920). */
public final class GameTestSupport {

	/** Starts MainActivity and runs it 1 s; with pSkipDaily the seven-day panel does not open. */
	public static MainActivity launch(boolean pSkipDaily) {
		return start(pSkipDaily).get();
	}

	/** As launch, giving the controller of the activity's lifecycle. */
	public static ActivityController<MainActivity> start(boolean pSkipDaily) {
		if (pSkipDaily) {
			GameStorage.isNewDay(RuntimeEnvironment.getApplication());
		}
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		run(1000);
		return controller;
	}

	/**
	 * Starts the app as a device does: the manifest's launcher (the splash), the protocol accepted,
	 * the splash ad's end, then the activity the splash starts, run 1 s.
	 */
	public static MainActivity launchFromSplash(boolean pSkipDaily) throws Exception {
		if (pSkipDaily) {
			GameStorage.isNewDay(RuntimeEnvironment.getApplication());
		}
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		Intent protocol = shadowOf(splash).getNextStartedActivityForResult().intent;
		shadowOf(splash).receiveResult(protocol, Activity.RESULT_OK, null);
		run(10000);
		Intent launched = shadowOf(splash).getNextStartedActivity();
		Class<?> launcher = Class.forName(launched.getComponent().getClassName());
		MainActivity activity = (MainActivity) Robolectric.buildActivity(launcher.asSubclass(Activity.class), launched)
				.setup().get();
		run(1000);
		return activity;
	}

	/** Lets pMs pass on the main looper: frames, posted and delayed tasks. */
	public static void run(long pMs) {
		ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(pMs));
	}

	public static final String MUSIC = "mfx/background.m4a";

	/** What the music stand-in logged last. */
	public static String lastMusicLog() {
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("MusicRes");
		return logs.get(logs.size() - 1).msg;
	}

	public static Scene top(MainActivity pActivity) {
		return pActivity.getSceneGroup().getLastScene();
	}

	/** The topmost visible sprite of the region pName in the top scene, or null. */
	public static AnimatedSprite find(MainActivity pActivity, String pName) {
		return find(top(pActivity), pName);
	}

	private static AnimatedSprite find(IEntity pEntity, String pName) {
		if (!pEntity.isVisible()) {
			return null;
		}
		for (int i = pEntity.getChildCount() - 1; i >= 0; i--) {
			AnimatedSprite found = find(pEntity.getChildByIndex(i), pName);
			if (found != null) {
				return found;
			}
		}
		boolean match = pEntity instanceof AnimatedSprite
				&& ((AnimatedSprite) pEntity).getRegion().name.equals(pName);
		return match ? (AnimatedSprite) pEntity : null;
	}

	/** Taps the middle of the sprite of region pName (see find). */
	public static void tap(MainActivity pActivity, String pName) {
		IEntity sprite = find(pActivity, pName);
		float x = sprite.getWidth() / 2;
		float y = sprite.getHeight() / 2;
		for (IEntity e = sprite; e != null; e = e.getParent()) {
			x += e.getX();
			y += e.getY();
		}
		tap(pActivity, x, y);
	}

	/** A touch down and up at design coordinates, handed to the render view. */
	public static void tap(MainActivity pActivity, float pX, float pY) {
		View view = pActivity.getRenderLayout().getChildAt(1);
		float x = pX * view.getWidth() / 1080f;
		float y = pY * view.getHeight() / 1920f;
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
	}
}
