package com.fendatia.boardgamesfree.alldpi;

import static org.junit.Assert.assertEquals;

import com.fendatia.boardgamesfree.App;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@After
	public void stop() throws Exception {
		Host.stop();
	}

	/** Start: the splash, at a tap, gives way to the sound question; Yes leads to the main menu. */
	@Test
	public void startReachesMainMenu() throws Exception {
		Host.start();
		// A tap above the menu rows, in case the question is already up.
		Host.waitFor("sound question", () -> {
			if (ScreenObject.menu == null)
				Host.tap(App.surface.getWidth() / 2, 1);
			return ScreenObject.menu != null;
		});
		Menu m = ScreenObject.menu;
		assertEquals(123, m.menuType);

		// The tick that made the menu ends first: the dying splash takes that tick's taps.
		Host.ticks(2);
		ScreensTest.tapItem(5); // Yes
		Host.waitFor("main menu", () -> m.menuType == 47);
	}
}
