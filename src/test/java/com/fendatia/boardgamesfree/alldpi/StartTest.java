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
	public void startReachesMainMenu() {
		Host.start();
		// A tap above the menu rows, in case the question is already up.
		Host.waitFor("sound question", () -> {
			if (ScreenObject.menu == null)
				Host.tap(App.surface.getWidth() / 2, 1);
			return ScreenObject.menu != null;
		});
		Menu m = ScreenObject.menu;
		assertEquals(123, m.menuType);

		// The tick that made the menu ends first (the dying splash takes that tick's taps). Then
		// the top of the first row (Yes), laid out as Menu.getPos does.
		Host.ticks(2);
		Host.paint();
		int menuY = m.drawCaption(null, m.caption);
		int itemH = Math.min(Menu.SPR_MENU_ITEM_HEIGHT + 2, (Screen.height - App.Target.SPR_PANEL_BOTTOM_HEIGHT) / 8);
		int textH = m.strings.length * CoolFont.MENU.getHeight();
		int y = (Screen.height - ScreenObject.softButtons.getHeight() - menuY - itemH * m.items.size() - textH
				- itemH / 2) / 2 + menuY + textH + itemH / 2;
		Host.tap(Screen.width / 2, y + itemH / 2);
		Host.waitFor("main menu", () -> m.menuType == 47);
	}
}
