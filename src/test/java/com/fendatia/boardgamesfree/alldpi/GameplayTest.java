package com.fendatia.boardgamesfree.alldpi;

import static com.fendatia.boardgamesfree.alldpi.ScreensTest.select;
import static com.fendatia.boardgamesfree.alldpi.ScreensTest.startBoard;
import static com.fendatia.boardgamesfree.alldpi.ScreensTest.toMainMenu;
import static com.fendatia.boardgamesfree.alldpi.ScreensTest.waitMenu;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.fendatia.boardgamesfree.App;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Help text scrolling, level select by taps and drag, and the lose screen's Shuffle and Restart. */
@RunWith(RobolectricTestRunner.class)
public class GameplayTest {

	@After
	public void tearDown() throws Exception {
		Host.stop();
	}

	@Test
	public void rulesScrollByDrag() {
		toMainMenu();
		select(-33);
		waitMenu(33);
		select(35);
		Host.waitFor("rules", () -> ScreenObject.find(ScreenObject.SO_HELP) != null);
		Text rules = (Text) ScreenObject.find(ScreenObject.SO_HELP);
		assertTrue(rules.fullHeight > rules.windowHeight);
		int x = Screen.width - 5, y = Screen.height / 2;
		Host.touch(MotionEvent.ACTION_DOWN, x, y);
		Host.touch(MotionEvent.ACTION_MOVE, x, y - 40); // pushes the page up
		Host.waitFor("scrolled down", () -> rules.offset >= 2 * CoolFont.TEXT.getHeight());
		Host.touch(MotionEvent.ACTION_UP, x, y - 40);
		int offset = rules.offset;
		Host.touch(MotionEvent.ACTION_DOWN, x, y);
		Host.touch(MotionEvent.ACTION_MOVE, x, y + 40);
		Host.waitFor("scrolled up", () -> rules.offset < offset);
		Host.touch(MotionEvent.ACTION_UP, x, y + 40);
	}

	@Test
	public void levelSelectByTapBesideBoardAndDrag() {
		toMainMenu();
		select(31);
		waitMenu(31);
		select(44);
		Game game = ScreenObject.game;
		Host.waitFor("level select", () -> game.visible && game.state == Game.STATE_SELECT_LEVEL);
		Game.level = 0;
		Host.paint();
		int y = game.gameTop + game.gameHeight / 2;
		Host.tap(1, y); // no tower left of the first
		assertEquals(0, Game.level);
		Host.tap(Screen.width - 1, y);
		assertEquals(1, Game.level);
		Host.waitFor("the slide", () -> Game.LevelScrollPercent == 0);
		Host.tap(1, y);
		assertEquals(0, Game.level);
		Host.waitFor("the slide", () -> Game.LevelScrollPercent == 0);
		// a drag to the left shows the next tower, and its release plays nothing
		int x = Screen.width / 2;
		Host.touch(MotionEvent.ACTION_DOWN, x, y);
		Host.touch(MotionEvent.ACTION_MOVE, x - 30, y);
		Host.ticks(2);
		Host.touch(MotionEvent.ACTION_UP, x - 30, y);
		Host.ticks(3);
		assertEquals(1, Game.level);
		assertEquals(Game.STATE_SELECT_LEVEL, game.state);
	}

	@Test
	public void noMovesLeftOffersShuffleOrRestart() {
		toMainMenu();
		startBoard(Game.MODE_CLASSIC);
		Game game = ScreenObject.game;
		int count = game.dicesCount;
		loseAndTapRight(game, Const.MASK_SHUFFLE);
		assertEquals(count, game.dicesCount);
		assertTrue(game.moves.size() > 0);
		// each pair a shuffle deals is of one type, the last tile's included
		List<Integer> types = new ArrayList<>();
		Host.hold(() -> {
			game.shuffle();
			for (Object put : game.puts)
				types.add(put instanceof byte[] ? ((byte[]) put)[Game.PUT_TYPE] : ((int[]) put)[Game.PUT_TYPE]);
		});
		assertEquals(count, types.size());
		for (int i = 0; i < count; i += 2)
			assertEquals(types.get(i), types.get(i + 1));
		Host.waitFor("dealt again", () -> game.state == Game.STATE_PLAY);

		// Challenge offers no shuffle: Restart deals the same tower again
		Host.back();
		waitMenu(127);
		select(-47);
		waitMenu(47);
		select(31);
		waitMenu(124); // a new game leaves the paused one
		select(5);
		waitMenu(31);
		select(46); // Challenge
		Host.waitFor("level select", () -> game.visible && game.state == Game.STATE_SELECT_LEVEL);
		ScreensTest.left(); // Play
		Host.waitFor("tutorial", () -> game.state == Game.STATE_TUTORIAL);
		ScreensTest.left(); // OK
		Host.waitFor("play", () -> game.state == Game.STATE_PLAY);
		loseAndTapRight(game, Const.MASK_RESTART);
		assertEquals(count, game.dicesCount);
	}

	/** No pair left free, as the cheat makes it; the right-hand button (Shuffle or Restart) deals again. */
	private static void loseAndTapRight(Game game, int rightButton) {
		game.moves.removeAllElements();
		Host.waitFor("lost", () -> game.state == Game.STATE_LOSE);
		Host.ticks(2);
		assertEquals(Const.MASK_OK | rightButton, ScreenObject.softButtons.mask);
		Host.tap(Screen.width - 10, App.surface.getHeight() - 10);
		Host.waitFor("dealt again", () -> game.state == Game.STATE_PLAY);
	}
}
