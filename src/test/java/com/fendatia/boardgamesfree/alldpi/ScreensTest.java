package com.fendatia.boardgamesfree.alldpi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.fendatia.boardgamesfree.App;
import com.fendatia.boardgamesfree.R;

import java.lang.reflect.Method;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSoundPool;

/** Splash, soft buttons and sounds, driven as a user does; the steps are shared with SettingsTest. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	@After
	public void tearDown() throws Exception {
		Host.stop();
	}

	@Test
	public void splashLeadsToSoundQuestion() {
		Host.start();
		assertNotNull(ScreenObject.splash);
		// no soft buttons over the splash
		assertEquals(0, ScreenObject.softButtons.mask);
		waitMenu(123);
		assertNull(ScreenObject.splash);
		assertEquals(Const.MASK_SELECT, ScreenObject.softButtons.mask);
	}

	@Test
	public void softButtonsMapTapsAndBack() {
		toMainMenu();
		assertEquals(Const.MASK_SELECT | Const.MASK_EXIT, ScreenObject.softButtons.mask);
		select(-33);
		waitMenu(33);
		back(); // a submenu's Back leads to its parent
		waitMenu(47);
		select(31);
		waitMenu(31);
		select(44);
		Game game = ScreenObject.game;
		Host.waitFor("level select", () -> game.visible && game.state == Game.STATE_SELECT_LEVEL);
		back();
		waitMenu(31);
		assertFalse(game.visible);
		left(); // the cursor is back on Classic
		Host.waitFor("level select", () -> game.visible && game.state == Game.STATE_SELECT_LEVEL);
		left(); // Play; the tutorial shows until the first win
		Host.waitFor("tutorial", () -> game.state == Game.STATE_TUTORIAL);
		left(); // OK
		// the deal, 4 tiles a tick, ends too soon to tap Skip
		Host.waitFor("play", () -> game.state == Game.STATE_PLAY);
		assertEquals(Const.MASK_HINT | Const.MASK_PAUSE, ScreenObject.softButtons.mask);
		back(); // Pause
		waitMenu(127);
		assertTrue(game.isPaused());
		assertFalse(game.visible);
		back(); // Back in the pause menu resumes
		Host.waitFor("resumed", () -> game.visible && !ScreenObject.menu.visible);
		back();
		waitMenu(127);
		select(-47);
		waitMenu(47);
		Host.ticks(1);
		Host.back(); // Exit
		Host.waitFor("exit", () -> Screen.thread == null);
	}

	@Test
	public void matchPlaysCorrectOnlyWithSound() {
		toMainMenu();
		startBoard(Game.MODE_CLASSIC);
		ShadowSoundPool pool = shadowOf(Sounds.pool);
		match();
		assertFalse(pool.wasResourcePlayed(R.raw.correct));
		back();
		waitMenu(127);
		select(-125);
		waitMenu(125);
		select(38);
		Host.waitFor("sound on", () -> Settings.hasFlag(0));
		back();
		waitMenu(127);
		select(30);
		Host.waitFor("resumed", () -> ScreenObject.game.visible);
		Host.ticks(2);
		pool.clearPlayed();
		match();
		assertTrue(pool.wasResourcePlayed(R.raw.correct));
	}

	// ---- steps shared with SettingsTest

	/** Starts App, taps through the splash and answers No to the sound question. */
	static void toMainMenu() {
		Host.start();
		pastSplash();
	}

	static void pastSplash() {
		// taps left of the menu rows, so a tap that comes late does nothing
		Host.tap(1, 1);
		Host.tap(1, 1);
		waitMenu(123);
		select(6);
		waitMenu(47);
	}

	static void waitMenu(int type) {
		Host.waitFor("menu " + type, () -> ScreenObject.menu != null && ScreenObject.menu.visible
				&& ScreenObject.menu.menuType == type);
	}

	/** Puts the menu cursor on the item with that command and taps Select. */
	static void select(int cmd) {
		Menu menu = ScreenObject.menu;
		int i = menu.items.size() - 1;
		while (((int[]) menu.items.elementAt(i))[0] != cmd)
			i--;
		menu.position = i;
		left();
	}

	/** Taps the row of the item with command cmd, found through the menu's own hit test. */
	static void tapItem(int cmd) throws Exception {
		Menu m = ScreenObject.menu;
		int index = -1;
		for (int i = 0; i < m.items.size(); i++)
			if (((int[]) m.items.elementAt(i))[Menu.ITEM_CMD] == cmd)
				index = i;
		assertTrue("no item " + cmd, index >= 0);
		Host.paint();
		Method getPos = Menu.class.getDeclaredMethod("getPos", int.class, int.class);
		getPos.setAccessible(true);
		int x = Screen.width - 4;
		for (int y = 0; y < Screen.height; y++) {
			if ((Integer) getPos.invoke(m, x, y) == index) {
				Host.tap(x, y + 2);
				return;
			}
		}
		throw new AssertionError("row of " + cmd + " not found");
	}

	/**
	 * Taps the left soft button. The tick that changed the state sets the buttons at its end,
	 * and the third tick after a tap runs the command.
	 */
	static void left() {
		Host.ticks(1);
		Host.tap(10, App.surface.getHeight() - 10);
		Host.ticks(1);
	}

	static void back() {
		Host.ticks(1);
		Host.back();
		Host.ticks(1);
	}

	/** From the main menu to a board in play in that mode, through the tutorial if it shows. */
	static void startBoard(int mode) {
		select(31);
		waitMenu(31);
		select(44 + mode);
		Game game = ScreenObject.game;
		Host.waitFor("level select", () -> game.visible && game.state == Game.STATE_SELECT_LEVEL);
		left();
		Host.waitFor("Play", () -> game.state != Game.STATE_SELECT_LEVEL);
		if (game.state == Game.STATE_TUTORIAL)
			left();
		Host.waitFor("play", () -> game.state == Game.STATE_PLAY);
	}

	/** Taps the two tiles of the first possible move. */
	static void match() {
		Game game = ScreenObject.game;
		Host.paint();
		byte[] move = (byte[]) game.moves.elementAt(0);
		int count = game.dicesCount;
		tapTile(game, move[0], move[1]);
		tapTile(game, move[2], move[3]);
		Host.waitFor("a match", () -> game.dicesCount == count - 2);
		Host.ticks(2);
	}

	static void tapTile(Game game, int x, int y) {
		int s = App.Target.DICE_SHADOW_SIZE;
		int dx = App.Target.SPR_DICE_NORMAL_WIDTH - s;
		int dy = App.Target.SPR_DICE_NORMAL_HEIGHT - s;
		int floor = game.getTopFloor(x, y);
		Host.tap(game.gameLeft2 - floor * s + x * dx + dx / 2, game.gameTop2 - floor * s + y * dy + dy / 2);
	}
}
