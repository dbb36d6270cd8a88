/*
 * Drives App through Host to set options, unlock a tower and play a move, then restarts it and
 * checks that the saved state comes back. Also checks Settings' unlock rules per mode, what the
 * reset in the settings menu clears, and that a truncated settings file loads as defaults.
 * Settings and Game statics outlive Host.stop in one JVM, so each test sets or clears them first,
 * proving checked values come from storage.
 */
package com.fendatia.boardgamesfree.alldpi;

import static com.fendatia.boardgamesfree.alldpi.ScreensTest.back;
import static com.fendatia.boardgamesfree.alldpi.ScreensTest.left;
import static com.fendatia.boardgamesfree.alldpi.ScreensTest.match;
import static com.fendatia.boardgamesfree.alldpi.ScreensTest.pastSplash;
import static com.fendatia.boardgamesfree.alldpi.ScreensTest.select;
import static com.fendatia.boardgamesfree.alldpi.ScreensTest.startBoard;
import static com.fendatia.boardgamesfree.alldpi.ScreensTest.toMainMenu;
import static com.fendatia.boardgamesfree.alldpi.ScreensTest.waitMenu;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.OutputStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Persistence across a restart, and the unlock rules. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	@After
	public void tearDown() throws Exception {
		Host.stop();
	}

	@Test
	public void settingsAndGameSurviveRestart() throws Exception {
		// Level select opens on Game.level, so the board started below is tower 1, which the
		// unlock call that follows opens.
		Game.level = 1;
		toMainMenu();
		Host.controller.get().vungleUnlock(); // opens tower 1
		select(-32);
		waitMenu(32);
		select(39); // highlight on
		select(41); // tutorial off
		select(43);
		waitMenu(43);
		select(62); // Deutsch
		waitMenu(32);
		back();
		waitMenu(47);
		startBoard(Game.MODE_TIME);
		match();
		Settings.bestTimes[5] = 61000;
		Settings.bestScores[4] = 77;
		Game game = ScreenObject.game;
		byte[] board = game.levelData.clone();
		int count = game.dicesCount;

		// Settings.defaults and Game.level = 0 wipe the statics, so every value checked after the
		// restart must have been read back from storage.
		Host.stop();
		Settings.defaults();
		Game.level = 0;
		Host.start();

		// Against the defaults the other test checks (4 and 5 on, 0 and 3 off), highlight on has
		// set flag 3 and tutorial off has cleared flag 5. Flag 0 stays off after No to the sound
		// question.
		assertTrue(Settings.hasFlag(3) && Settings.hasFlag(4));
		assertFalse(Settings.hasFlag(5) || Settings.hasFlag(0));
		assertEquals(2, Settings.language);
		assertEquals(61000, Settings.bestTimes[5]);
		assertEquals(77, Settings.bestScores[4]);
		assertEquals(3, Settings.getUnlockedLevels());
		pastSplash();
		select(30); // Continue
		Game again = ScreenObject.game;
		Host.waitFor("board", () -> again.visible && !again.isPaused());
		assertEquals(Game.MODE_TIME, again.mode);
		assertEquals(1, Game.level);
		assertEquals(count, again.dicesCount);
		// The saved board must come back byte for byte rather than be dealt again.
		assertArrayEquals(board, again.levelData);
		match();
	}

	@Test
	public void challengeWinOpensNextTower() {
		// left over from an earlier run in this JVM; nothing is saved yet
		Settings.winCount = 3;
		Settings.language = 4;
		Settings.bestScores[7] = 5;
		Settings.extraLevels = 2;
		// Flag 3 alone, so seeing 4 and 5 on and 3 off after start shows the flags were reset.
		Settings.flags = 1 << 3;
		Game.level = 0;
		toMainMenu();
		assertEquals(0, Settings.winCount);
		assertEquals(0, Settings.language);
		assertTrue(Settings.hasFlag(4) && Settings.hasFlag(5));
		assertFalse(Settings.hasFlag(0) || Settings.hasFlag(3));
		assertEquals(3600000, Settings.bestTimes[7]);
		for (int mode = Game.MODE_CLASSIC; mode <= Game.MODE_CHALLENGE; mode++) {
			assertTrue(Settings.levelUnlocked(0, mode));
			// Before any win, only Classic opens towers past 0, up to tower 37.
			assertEquals(mode == Game.MODE_CLASSIC, Settings.levelUnlocked(1, mode));
			assertEquals(mode == Game.MODE_CLASSIC, Settings.levelUnlocked(37, mode));
		}

		startBoard(Game.MODE_CHALLENGE);
		match();
		Game game = ScreenObject.game;
		game.dicesCount = 0; // the rest of the board, as the cheat does
		Host.waitFor("win", () -> game.state == Game.STATE_WIN);
		Host.ticks(2);
		assertEquals(Const.MASK_OK, ScreenObject.softButtons.mask);
		assertEquals(1, game.openedLevel);
		assertTrue(Settings.bestScores[0] > 0);
		assertFalse(Settings.hasFlag(5));
		// Winning tower 0 in Challenge opens tower 1 in Time and Challenge, but not tower 2.
		assertTrue(Settings.levelUnlocked(1, Game.MODE_TIME) && Settings.levelUnlocked(1, Game.MODE_CHALLENGE));
		assertFalse(Settings.levelUnlocked(2, Game.MODE_CHALLENGE));
		left(); // OK: on to the opened tower
		Host.waitFor("next tower", () -> game.state == Game.STATE_SELECT_LEVEL && Game.level == 1);
		assertEquals(1, Settings.winCount);
		Host.controller.get().vungleUnlock();
		// The unlock call opens one tower past the won one: tower 2 opens, tower 3 does not.
		assertTrue(Settings.levelUnlocked(2, Game.MODE_TIME));
		assertFalse(Settings.levelUnlocked(3, Game.MODE_TIME));

		back();
		waitMenu(31);
		back();
		waitMenu(47);
		select(-32);
		waitMenu(32);
		select(-42);
		waitMenu(42);
		select(5); // reset game: Yes
		waitMenu(32);
		// The reset leaves one tower and zero scores, while Classic still reports all 38 towers, 0
		// to 37.
		assertEquals(1, Settings.getUnlockedLevels());
		assertEquals(0, Settings.bestScores[0]);
		assertEquals(38, Settings.getUnlockedLevels(Game.MODE_CLASSIC));
	}

	/** A save cut short (its record's bytes only in part) opens as no save: the defaults. */
	@Test
	public void cutShortSaveGivesDefaults() throws Exception {
		ByteArrayOutputStream file = new ByteArrayOutputStream();
		DataOutputStream dos = new DataOutputStream(file);
		dos.writeInt(1); // records
		// Header claims a 617-byte record, but only 5 bytes follow (an int and a byte), so the
		// whole save must be dropped.
		dos.writeInt(617); // the first one's length
		dos.writeInt(1 << 3); // flags
		dos.writeByte(2); // language
		try (OutputStream out = RuntimeEnvironment.getApplication().openFileOutput("settings", 0)) {
			out.write(file.toByteArray());
		}
		Host.start();
		// Language 0 rather than the 2 in the partial record, and the default best time, show none
		// of it was applied.
		assertEquals(0, Settings.language);
		assertEquals(3600000, Settings.bestTimes[0]);
	}
}
