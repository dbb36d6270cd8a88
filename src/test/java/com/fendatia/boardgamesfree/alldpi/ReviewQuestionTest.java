/*
 * Plays a Classic board to a win with the win count one short of Game.NUM_WIN_COUNT and answers
 * the question menu that appears with its rate choice. It then wins the next tower and checks that
 * no menu comes back. Each win is forced by zeroing the tile count, and the started intent is read
 * from Robolectric's record of the activity.
 */
package com.fendatia.boardgamesfree.alldpi;

import static com.fendatia.boardgamesfree.alldpi.ScreensTest.left;
import static com.fendatia.boardgamesfree.alldpi.ScreensTest.select;
import static com.fendatia.boardgamesfree.alldpi.ScreensTest.startBoard;
import static com.fendatia.boardgamesfree.alldpi.ScreensTest.toMainMenu;
import static com.fendatia.boardgamesfree.alldpi.ScreensTest.waitMenu;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.fendatia.boardgamesfree.MIDlet;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The review question after NUM_WIN_COUNT wins: "Write a review" opens the rate link once. */
@RunWith(RobolectricTestRunner.class)
public class ReviewQuestionTest {

	@After
	public void tearDown() throws Exception {
		Host.stop();
	}

	@Test
	public void writeAReviewOpensRateLinkAndDoesNotAskAgain() {
		toMainMenu();
		startBoard(Game.MODE_CLASSIC);
		Game game = ScreenObject.game;
		// One short, so the win that follows reaches NUM_WIN_COUNT and brings up menu 108.
		Settings.winCount = Game.NUM_WIN_COUNT - 1;
		win(game);
		waitMenu(108);
		select(5); // Write a review
		Host.waitFor("level select", () -> !ScreenObject.menu.visible && game.visible
				&& game.state == Game.STATE_SELECT_LEVEL);
		// Only the rate link should have been started since launch, so the next started intent
		// must be it.
		Intent review = shadowOf(Host.controller.get()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, review.getAction());
		assertEquals(MIDlet.RATE_LINK, review.getDataString());

		left(); // Play the next tower
		Host.waitFor("play", () -> game.state == Game.STATE_PLAY);
		win(game);
		Host.waitFor("level select", () -> game.state == Game.STATE_SELECT_LEVEL);
		Host.ticks(2);
		assertFalse(ScreenObject.menu.visible);
		assertEquals(Game.NUM_WIN_COUNT + 2, Settings.winCount);
	}

	/** Ends the board as a cleared one, and confirms the win text. */
	private static void win(Game game) {
		// With no tiles left, the game loop takes the board as cleared and moves to STATE_WIN
		// without any pair being matched.
		game.dicesCount = 0;
		Host.waitFor("win", () -> game.state == Game.STATE_WIN);
		left(); // OK
	}
}
