/*
 * Tests the string tables, placeholder formatting, the language menu and the bitmap fonts, each on
 * a host started by Host.start and stopped after every test by stop. Formatting draws its values
 * from a queue that Strings.addParam fills and Strings.format empties. The language test walks the
 * menus by tapping items and waits on menuType. The font tests draw into bitmaps and look for
 * opaque pixels.
 */
package com.fendatia.boardgamesfree.alldpi;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.fendatia.boardgamesfree.App;
import com.fendatia.boardgamesfree.Graphics;
import com.fendatia.boardgamesfree.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StringsTest {
	@After
	public void stop() throws Exception {
		Host.stop();
	}

	/** Params fill the placeholders in order; the queue is then empty. Every table fits the ids. */
	@Test
	public void formatFillsParamsInOrder() {
		Host.start();
		Settings.language = 0;
		// Language 0 is set before loading, so the English table is read and id 87 gives the
		// expected English text.
		Strings.load();
		Strings.addParam("Turtle");
		Strings.addParam(144);
		assertEquals("Turtle (144 tiles)", Strings.format(87));
		// The call above used up the queue, so the same id now comes back with its placeholders
		// left as they are.
		assertEquals("%s (%s tiles)", Strings.format(87));

		String[] en = Strings.read(0);
		// Each of the six tables must hold every id and keep, for each id, as many placeholders as
		// English does.
		for (int lang = 0; lang < 6; lang++) {
			String[] t = Strings.read(lang);
			assertTrue(t.length >= ConstStrings.COUNT_STRING);
			for (int id = 0; id < ConstStrings.COUNT_STRING; id++) {
				assertEquals(lang + ":" + id, count(en[id]), count(t[id]));
				assertFalse(t[id].contains("\\n"));
			}
		}
		// a line break escape becomes a break
		assertTrue(Strings.get(43).contains("\n"));
	}

	/**
	 * Gives the number of %s plus one. The -1 limit keeps trailing empty pieces, so a placeholder
	 * at the end still counts: "%s (%s tiles)" gives "", " (" and " tiles)", that is 3.
	 */
	private static int count(String s) {
		return s.split("%s", -1).length;
	}

	/** Options > Language > Français: the options' labels turn French; the list shows six names. */
	@Test
	public void languageMenuSwitchesLabels() throws Exception {
		Host.start();
		ScreensTest.pastSplash();
		Menu m = ScreenObject.menu;
		ScreensTest.tapItem(-32);
		Host.waitFor("options", () -> m.menuType == 32);
		// The English labels are kept so that each one can be compared by position with its French
		// counterpart below.
		List<String> english = labels(m);
		assertTrue(english.contains("Language"));

		ScreensTest.tapItem(43);
		Host.waitFor("language menu", () -> m.menuType == 43);
		assertEquals(List.of("English", "Français", "Deutsch", "Italiano", "Español", "Nederlands"), labels(m));

		ScreensTest.tapItem(61);
		Host.waitFor("options again", () -> m.menuType == 32);
		assertEquals(1, Settings.language);
		List<String> french = labels(m);
		assertTrue(french.contains("Langue"));
		// Assumes both lists have the same length and order, since the menu is the same; every
		// label must change.
		for (int i = 0; i < french.size(); i++)
			assertNotEquals(english.get(i), french.get(i));
	}

	/**
	 * Each menu item is an int[] that getItemText turns into the text on screen.
	 */
	private static List<String> labels(Menu m) {
		List<String> l = new ArrayList<String>();
		for (Object item : m.items)
			l.add(m.getItemText((int[]) item));
		return l;
	}

	/** Every font measures each accented letter, œ and € wider than zero and draws it in its cell. */
	@Test
	public void accentsAndEuroDrawWithEveryFont() {
		Host.start();
		int[][] fonts = { { R.raw.font_1, R.drawable.font_1 }, { R.raw.font_2, R.drawable.font_2 },
				{ R.raw.font_3, R.drawable.font_3 }, { R.raw.font_4, R.drawable.font_4 },
				{ R.raw.font_5, R.drawable.font_5 }, { R.raw.font_6, R.drawable.font_6 },
				{ R.raw.font_7, R.drawable.font_7 } };
		String s = "Été à Köln: ÿ ñ ß œuvre 5 €";
		// The fonts are listed from smallest to largest, so each must be strictly taller than the
		// one before it.
		int lastHeight = 0;
		for (int[] fr : fonts) {
			CoolFont f = new CoolFont(fr[0], fr[1]);
			assertTrue(f.getHeight() > lastHeight);
			lastHeight = f.getHeight();
			int w = f.stringWidth(s);
			Bitmap bmp = Bitmap.createBitmap(w, f.getHeight(), Bitmap.Config.ARGB_8888);
			f.drawString(new Graphics(new android.graphics.Canvas(bmp)), s, 0, 0, 20);
			for (int i = 0; i < s.length(); i++) {
				char c = s.charAt(i);
				if (c == ' ')
					continue;
				// The letter's left edge is the width of the text before it, which assumes widths
				// add up along the string.
				int x0 = f.stringWidth(s.substring(0, i));
				assertTrue(c + " width", f.charWidth(c) > 0);
				assertTrue(c + " drawn, font height " + lastHeight, inked(bmp, x0, x0 + f.charWidth(c)));
			}
		}
	}

	/** A row narrower than any letter takes one letter a row, in both ways of splitting text. */
	@Test
	public void rowNarrowerThanALetterTakesOneLetter() throws Exception {
		Host.start();
		String[][] rows = new String[2][];
		// Splitting runs on a daemon thread joined for at most 10 s, so a split that never ends
		// fails the test instead of hanging it.
		Thread split = new Thread(() -> {
			rows[0] = Common.splitString("Tile", CoolFont.TEXT, 1, null);
			rows[1] = CoolFont.TEXT.SplitString("Tile", 1);
		});
		split.setDaemon(true);
		split.start();
		split.join(10000);
		assertFalse("splitting never ends", split.isAlive());
		assertArrayEquals(new String[] { "T", "i", "l", "e" }, rows[0]);
		assertArrayEquals(new String[] { "T", "i", "l", "e" }, rows[1]);
	}

	/**
	 * A pixel counts as drawn when its alpha is above 128. An empty range (x0 equal to x1) gives
	 * false.
	 */
	private static boolean inked(Bitmap bmp, int x0, int x1) {
		for (int x = x0; x < x1; x++)
			for (int y = 0; y < bmp.getHeight(); y++)
				if ((bmp.getPixel(x, y) >>> 24) > 128)
					return true;
		return false;
	}
}
