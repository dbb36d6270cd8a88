/*
 * Runs the game as a full-screen canvas that owns the worker thread and its main loop. startApp
 * creates the canvas and starts the thread, and run loads fonts, sprites, sounds and the first
 * screen objects before it loops. Each pass of the loop calls tick and refresh, then sleeps for
 * what remains of a 50 ms frame, until kill sets thread to null. Key and pointer callbacks write
 * static fields that tick hands to ScreenObject.tickAll and then clears. Losing focus pauses the
 * loop, and a rotated screen blocks key input and painting.
 */
package com.fendatia.boardgamesfree.alldpi;

import com.fendatia.boardgamesfree.App;
import com.fendatia.boardgamesfree.Canvas;
import com.fendatia.boardgamesfree.Command;
import com.fendatia.boardgamesfree.CommandListener;
import com.fendatia.boardgamesfree.Graphics;
import com.fendatia.boardgamesfree.Image;

public class Screen extends Canvas implements CommandListener, Runnable {

	/**
	 * Once a key has been held this long in ms, tick switches actionAll from actionOnce to
	 * actionRepeate, and run sets autoRepeate.
	 */
	final static int KEY_REPEATE_DELAY1 = 300;
	final static int KEY_REPEATE_DELAY2 = 100;
	/**
	 * Row spacing in pixels for the five lines that drawRotated draws.
	 */
	final static int NOTICE_LINE_HEIGHT = 25;

	public static MJMidlet midlet;
	public static Screen canvas;
	public static Display display;
	public static Thread thread;

	static int width;
	static int height;
	static int width2;
	static int height2;
	public static boolean isRotated;

	static boolean cheatEnabled;
	/**
	 * keyPressed2 shifts each digit key into the low 12 bits, so it keeps the last three digits:
	 * pressing 1, 2, 3 gives 0x123.
	 */
	static int cheat;

	static long cursorTime;
	static long cursorAge;
	static long time;
	static long lastTickTime;
	static long loopTime;
	static long pressedTime;
	static long repeatedTime;
	static long commandActionTime;
	static int tickCount;
	static boolean autoRepeate;

	static int textMaxWidth;

	/**
	 * actionOnce is set on a press and cleared after one tick. actionRepeate lasts until the key
	 * is released. actionAll is the one of the two that tick picks for the current frame.
	 */
	static int actionOnce = 0;
	static int actionRepeate = 0;
	static int actionAll = 0;
	static int lastKey;
	/**
	 * VALUE_NONE means "no key pending", for cmd and pointerCmd as well; tick() resets them to it every
	 * frame.
	 */
	static int key = Const.VALUE_NONE;
	static int cmd = Const.VALUE_NONE;
	static int pointerCmd = Const.VALUE_NONE;

	static int pointerLastX;
	static int pointerLastY;

	static int pointerPressedX;
	static int pointerPressedY;
	static int pointerReleasedX;
	static int pointerReleasedY;
	static int pointerDraggedX;
	static int pointerDraggedY;
	static int pointerBaseX;
	static int pointerBaseY;
	static int pointerDX;
	static int pointerDY;
	static boolean pointerAction;

	static boolean cursorVisible;
	static boolean loaded;
	static boolean isWait;
	static boolean paused;
	static boolean needPauseDlg;
	static boolean useMoreGames = true;
	static boolean useSendFriend;

	static boolean firstLoading = false;
	static boolean mPaintFinished = false;

	// double buffering
	static Graphics doubleBufferGraphics;
	static Image doubleBuffer;
	static int keyPepeateDelay;

	int xx = 50;
	int yy = 50;

	Screen() {
		setFullScreenMode(true);
		hasPointerEvents();
		hasPointerMotionEvents();
	}

	/**
	 * The first call builds the canvas and thread. Later calls, made while the thread exists, only
	 * resume through getFocus.
	 */
	public static void startApp() {
		if (thread == null) {
			cheatEnabled = false;
			Settings.setFlag(0);
			display = Display.getDisplay(midlet);
			canvas = new Screen();
			display.setCurrent(canvas);
			canvas.setFullScreenMode(true);
			thread = new Thread(canvas);
			thread.start();
		} else {
			getFocus();
		}
	}

	public static void pauseApp() {
		if (thread != null) {
			lostFocus();
		}
	}

	public static void destroyApp() {
		kill();
	}

	/**
	 * Clearing thread makes run leave its loop at the next check and destroy the midlet. Settings
	 * are saved only if the thread was running.
	 */
	public static void kill() {
		Sounds.stop();
		if (thread != null) {
			Settings.save();
			thread = null;
		}
	}

	/**
	 * Skipped while the canvas reports width 0, so the earlier sizes stay. textMaxWidth is 90
	 * percent of the width: 240 gives 216.
	 */
	void initSizes() {
		if (getWidth() > 0) {
			width = getWidth();
			height = getHeight();
			width2 = width / 2;
			height2 = height / 2;
			textMaxWidth = width * 90 / 100;
		}
	}

	static void clock(boolean set) {
	}

	/**
	 * loaded stays false until every resource is loaded, and lostFocus and getFocus ignore calls
	 * before then. An exception inside one pass is swallowed and the loop goes on. A Throwable
	 * during loading skips the loop and goes straight to teardown.
	 */
	public void run() {
		loaded = false;

		try {
			CoolFont.load();
			Sprites.load();
			Sounds.load();
			ScreenObject.game = new Game();
			ScreenObject.magic = new Magic();
			ScreenObject.splash = new Splash();
			ScreenObject.softButtons = new SoftButtons();

			Settings.load();
			Strings.load();
			System.gc();

			loaded = true;
			loopTime = System.currentTimeMillis();

			while (thread != null) {

				try {

					// While paused, the loop only polls every 100 ms and ticks nothing.
					if (paused) { // minimized
						Common.sleep(100L);
						continue;
					}

					tick();
					refresh();

					// If tick and refresh took 30 ms since loopTime, it sleeps 20 ms. If they took
					// 70 ms, the value -20 is clamped to 0 and it does not sleep.
					long sleepTime = Common.minmax(0, (int) (50 - (System.currentTimeMillis() - loopTime)), 50);
					if (sleepTime > 0) {
						Common.sleep(sleepTime);
					}

					// This local shadows the static field time. The game is credited with the
					// whole frame, sleep included.
					long time = System.currentTimeMillis();
					if (ScreenObject.game != null) {
						ScreenObject.game.appendTime((int) (time - loopTime));
					}
					loopTime = time;
					autoRepeate = loopTime - lastKeyPressedTime > KEY_REPEATE_DELAY1;
				} catch (Exception e) {
				} // exception in main loop
			}
		} catch (Throwable t) {
		}

		ScreenObject.list = null;
		midlet.notifyDestroyed();
		midlet = null;
		canvas = null;
		display = null;
	}

	@Override
    protected void keyPressed(int keyCode) {
		if (!isRotated) {
			keyPressed2(keyCode);
		}
	}

	long lastKeyPressedTime;

	protected void keyPressed2(int keyCode) {
		// The same check is made in keyPressed, so this also guards direct callers.
		if (!isRotated) {
			if (keyCode >= '0' && keyCode <= '9') {
				cheat = ((cheat << 4) | (keyCode - '0')) & 0xFFF;
			}
			// Digit keys arrive as their character codes, 48 to 57, which is why the subtraction
			// gives the digit.
			lastKey = key = keyCode;
			actionOnce = actionRepeate = keyToAction(keyCode);
			lastKeyPressedTime = System.currentTimeMillis();
		}
	}

	@Override
    protected void keyReleased(int keyCode) {
		// Only the held action is cleared. A press that has not been ticked yet still fires once.
		if (!isRotated)
			actionRepeate = 0;
	}

	public void hideNotify() {
		lostFocus();
	}

	public void showNotify() {
		getFocus();
	}

	/**
	 * When the game is visible, command 9 is queued. Ticks stop while paused, so the first tick
	 * after resuming offers the command to the objects.
	 */
	static void lostFocus() {
		if (loaded) {
			paused = true;
			Sounds.stop();
			resetKeyboard();
			if (ScreenObject.game.visible) {
				cmd = 9;
			}
		}
	}

	static void getFocus() {
		if (loaded) {
			resetKeyboard();
			Sounds.stop();
			paused = false;
		}
	}

	public void sizeChanged(int w, int h) {
		// True when the new shape differs from the target's orientation. For a 240x320 target,
		// w=320 and h=240 gives true ^ false, which is true.
		boolean _isRotated = (w > h) ^ (App.Target.SCREEN_WIDTH > App.Target.SCREEN_HEIGHT);

		if (isRotated != _isRotated) {
			isRotated = _isRotated;
			// The hide and show pair resets keys and sound and leaves paused false.
			hideNotify();
			showNotify();
			repaint();
		}
	}

	public void paint(Graphics g) {
		if (!isRotated) {
			try {
				canvas.initSizes();
				cursorAge = System.currentTimeMillis() - cursorTime;
				// The cursor shows during the first 500 ms of each second since resetCursor: at an
				// age of 1300 ms, 300 < 500, so it is visible.
				cursorVisible = cursorAge % 1000 < 500;
				ScreenObject.drawAll(g);
			} catch (Throwable t) {
				t.printStackTrace();
			}
		}
	}

	static void drawDebug(Graphics g) {
	}

	// maps numeric keys and their directional counterparts to action bits
	static int keyToAction(int keyCode) {
		switch (keyCode) {
		// The soft fire key falls through into case 53 and returns ACTION_FIRE. Any other unlisted
		// key gives 0.
		default:
			if (keyCode != Target.KEY_SOFTKEY_FIRE)
				return 0;
		case 53:
		case Target.KEY_SOFTKEY_OK:
			return Const.ACTION_FIRE;
		case 52:
		case Target.KEY_LEFT_ARROW:
			return Const.ACTION_LEFT;
		case 54:
		case Target.KEY_RIGHT_ARROW:
			return Const.ACTION_RIGHT;
		case 56:
		case Target.KEY_DOWN_ARROW:
			return Const.ACTION_DOWN;
		case 50:
		case Target.KEY_UP_ARROW:
			return Const.ACTION_UP;
		case 48:
			return Const.ACTION_HINT;
		}

	}

	/**
	 * A match sets cheat to -1, so the code must be typed again to match again. The result is
	 * cheatEnabled, which startApp sets to false.
	 */
	static boolean checkCheat(int _cheat) {
		if (cheat == _cheat) {
			cheat = -1;
			return cheatEnabled;
		} else {
			return false;
		}
	}

	void tick() {

		lastTickTime = System.currentTimeMillis();
		// 100 ms after a press, actionAll is actionOnce: the action on the first tick, 0 after
		// that. From 300 ms while held, it is actionRepeate until release.
		actionAll = (System.currentTimeMillis() - lastKeyPressedTime >= KEY_REPEATE_DELAY1 ? actionRepeate : actionOnce);

		final int seenAction = actionOnce, seenKey = key;
		ScreenObject.tickAll();
		Sounds.playReally();

		// Cleared after all objects have ticked, so one press acts only once; a key pressed
		// meanwhile stays for the next tick.
		if (actionOnce == seenAction) actionOnce = 0;
		// cmd is cleared whether or not an object took it.
		cmd = Const.VALUE_NONE;
		if (key == seenKey) key = Const.VALUE_NONE;

		// A pointer command becomes cmd only now, so objects see it on the following tick.
		if (pointerCmd != Const.VALUE_NONE) {
			cmd = pointerCmd;
			pointerCmd = Const.VALUE_NONE;
		}
	}

	/**
	 * Restarts the blink so the cursor shows at once.
	 */
	static void resetCursor() {
		cursorAge = 0;
		cursorTime = System.currentTimeMillis();
	}

	@Override
    public void commandAction(Command c, Canvas d) {
	}

	static void repaintViaCallSerially() {
	}

	/**
	 * key and cmd are left as they are.
	 */
	static void resetKeyboard() {
		actionAll = 0;
		actionRepeate = 0;
		actionOnce = 0;
	}

	void refresh() {
		try {
			canvas.repaint();
			// serviceRepaints waits for paint to finish, so a frame is drawn before run measures
			// its time and sleeps.
			canvas.serviceRepaints();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
    public void pointerPressed(int x, int y) {
		pointerPressedX = x;
		pointerLastX = x;
		// The press point is the base that pointerDragged measures its deltas from.
		pointerBaseX = x;
		pointerPressedY = y;
		pointerLastY = y;
		pointerBaseY = y;
		pointerDX = 0;
		pointerDY = 0;
		pointerAction = true;
	}

	@Override
    protected void pointerDragged(int x, int y) {
		pointerDraggedX = x;
		pointerLastX = x;
		pointerDraggedY = y;
		pointerLastY = y;
		// Offset from the press point, not from the previous drag event.
		pointerDX = x - pointerBaseX;
		pointerDY = y - pointerBaseY;
		pointerAction = true;
	}

	@Override
    protected void pointerReleased(int x, int y) {
		pointerReleasedX = x;
		pointerReleasedY = y;
		pointerDX = 0;
		pointerDY = 0;
		pointerAction = true;
		// -1 marks that no pointer is down.
		pointerLastX = pointerLastY = -1;
	}

	void drawRotated(Graphics g) {
		int w = getWidth();
		int h = getHeight();
		g.setColor(0);
		g.fillRect(0, 0, w, h);
		g.setColor(0xFF0000);
		w /= 2;
		// Centres the five-line block: 125 px tall, so a height of 240 gives y = 57. w was halved
		// to give the centre x.
		int y = (h - NOTICE_LINE_HEIGHT * 5) / 2;
		g.drawString("This game", w, y + NOTICE_LINE_HEIGHT * 0, Graphics.TOP | Graphics.HCENTER);
		g.drawString("is designed", w, y + NOTICE_LINE_HEIGHT * 1, Graphics.TOP | Graphics.HCENTER);
		g.drawString("to run", w, y + NOTICE_LINE_HEIGHT * 2, Graphics.TOP | Graphics.HCENTER);
		g.drawString("in portrait", w, y + NOTICE_LINE_HEIGHT * 3, Graphics.TOP | Graphics.HCENTER);
		g.drawString("mode only.", w, y + NOTICE_LINE_HEIGHT * 4, Graphics.TOP | Graphics.HCENTER);
	}
}
