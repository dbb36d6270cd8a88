package com.fendatia.boardgamesfree.alldpi;

import static org.junit.Assert.fail;

import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.fendatia.boardgamesfree.App;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

/**
 * Test host: starts App under Robolectric as a launch does, drives its surface as a user does, and
 * ends it. Robolectric's SurfaceView holder gives no canvas, so every step draws the surface into
 * a Bitmap first, as the device's repaint would (that also lays out the screen for the taps).
 */
public final class Host {
	public static ActivityController<App> controller;

	/** create, start, resume, visible; returns once the loop has loaded and ticked. */
	public static App start() {
		// A new process starts unpaused and with no menu; statics of an earlier run in this JVM
		// are not.
		Screen.paused = false;
		Screen.loaded = false;
		ScreenObject.menu = null;
		controller = Robolectric.buildActivity(App.class).setup();
		ShadowLooper.idleMainLooper();
		waitFor("game loop loaded", () -> Screen.loaded && ScreenObject.softButtons != null);
		// The first frame sizes the screen, as the device's first repaint does.
		paint();
		ticks(2);
		return controller.get();
	}

	/** Ends the activity as finishing, and waits for the game loop to stop. */
	public static void stop() throws InterruptedException {
		Thread loop = Screen.thread;
		if (controller != null) {
			controller.get().finish();
			controller.pause().stop().destroy();
			ShadowLooper.idleMainLooper();
		}
		if (loop != null)
			loop.join(10000);
		controller = null;
	}

	/** Draws App's surface (its onDraw) into a new Bitmap. */
	public static Bitmap paint() {
		ShadowLooper.idleMainLooper();
		Bitmap bmp = Bitmap.createBitmap(Math.max(1, App.surface.getWidth()),
				Math.max(1, App.surface.getHeight()), Bitmap.Config.ARGB_8888);
		// The loop's own repaint shares App's Graphics, so the loop is held between frames
		// meanwhile, as a device draws and ticks on one thread.
		hold(() -> App.surface.draw(new android.graphics.Canvas(bmp)));
		return bmp;
	}

	/** Runs step while the game loop waits between frames. */
	public static void hold(Runnable step) {
		boolean paused = Screen.paused;
		Screen.paused = true;
		Thread loop = Screen.thread;
		if (loop != null)
			waitFor("the loop between frames", () -> loop.getState() == Thread.State.TIMED_WAITING
					|| loop.getState() == Thread.State.TERMINATED);
		try {
			step.run();
		} finally {
			Screen.paused = paused;
		}
	}

	/**
	 * A tap at x, y through the surface's onTouchEvent, then three ticks of the loop: a soft
	 * button's command runs on the tick after the one that takes the tap.
	 */
	public static void tap(int x, int y) {
		paint();
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
		ticks(3);
		paint();
	}

	public static void touch(int action, int x, int y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent e = MotionEvent.obtain(now, now, action, x, y, 0);
		App.surface.onTouchEvent(e);
		e.recycle();
	}

	/** Back key, as App.onBackPressed sends it, then three ticks. */
	public static void back() {
		paint();
		controller.get().onBackPressed();
		ticks(3);
		paint();
	}

	/** Waits until the game loop has run n more ticks, or has ended. */
	public static void ticks(int n) {
		for (int i = 0; i < n; i++) {
			final long last = Screen.lastTickTime;
			waitFor("a tick", () -> Screen.lastTickTime != last || Screen.thread == null);
		}
	}

	public static void waitFor(String what, BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 15000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end)
				fail("timed out waiting for " + what);
			ShadowLooper.idleMainLooper();
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}
}
