/*
 * Tests every tower in each of three size sets: its tile count, its shape and a full deal. It also
 * clears a tower through hints and checks each sprite table against the drawn sprites and against
 * its target's sheets and sizes. setUp pauses the screen loop so that each test drives the shared
 * game directly, and tearDown lets the loop run again. The tower test overwrites target fields and
 * Game's static sizes, then sets them back at its end.
 */
package com.fendatia.boardgamesfree.alldpi;

import static org.junit.Assert.*;

import android.graphics.Bitmap;

import com.fendatia.boardgamesfree.App;
import com.fendatia.boardgamesfree.Graphics;
import com.fendatia.boardgamesfree.Image;
import com.fendatia.boardgamesfree.device.*;

import java.util.HashSet;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Towers (all three sets), a game cleared by hints, and the sprite tables. */
@RunWith(RobolectricTestRunner.class)
public class TowersTest {
	/**
	 * The running game from ScreenObject, taken after the host starts.
	 */
	Game game;

	@Before
	public void setUp() throws Exception {
		Host.start();
		game = ScreenObject.game;
		// the loop leaves the game to the test; a frame under way ends first
		Screen.paused = true;
		Thread.sleep(200);
	}

	@After
	public void tearDown() throws Exception {
		Screen.paused = false;
		Host.stop();
	}

	@Test
	public void everyTowerOfEverySetLoadsAndDeals() throws Exception {
		// These values are saved here and restored after the loop, because Game's sizes and the
		// target are shared with the rest of the app.
		DeviceDefines t = App.Target;
		int sizeIndex = t.SizeIndex, width = Game.LEVEL_WIDTH, height = Game.LEVEL_HEIGHT;
		boolean small = t.SmallTowers;
		// SizeIndex, SmallTowers, width, height: Defines800's medium set, the small and the big set
		int[][] sets = { { 3, 0, 8, 7 }, { 2, 1, 8, 5 }, { 6, 0, 10, 8 } };
		// Holds the tile count of each tower in the first set; the two other sets must match it
		// level by level.
		int[] counts = new int[38];
		for (int[] set : sets) {
			t.SizeIndex = set[0];
			t.SmallTowers = set[1] == 1;
			Game.LEVEL_WIDTH = game.levelWidth = set[2];
			Game.LEVEL_HEIGHT = game.levelHeight = set[3];
			// Both sizes are recomputed from the new width and height so that cell indexes fit the
			// layout. For example, 8x7 gives 56 cells a floor.
			game.floorSize = set[2] * set[3];
			game.levelSize = game.floorSize * Game.LEVEL_FLOORS;
			HashSet<String> shapes = new HashSet<String>();
			for (int level = 0; level < 38; level++) {
				game.readLevelFromResource(level);
				// The layout is kept as read, before shake runs, so the checks below use the
				// tower's own cells.
				byte[] layout = game.levelData.clone();
				int n = game.dicesCount;
				String at = set[2] + "x" + set[3] + " tower " + level;
				// The count must be even because a move removes two tiles (see the hint test), and
				// it must be at most 168.
				assertTrue(at, n % 2 == 0 && n <= 168);
				if (set == sets[0])
					counts[level] = n;
				assertEquals(at + ": the same tower in each set", counts[level], n);
				// Each tower holds strictly more tiles than the one before it.
				assertTrue(at + " grows", level == 0 || n > counts[level - 1]);
				shapes.add(java.util.Arrays.toString(layout));
				// A cell above the first floor is empty or sits on a filled cell exactly one floor
				// (floorSize cells) below.
				for (int d = game.floorSize; d < layout.length; d++)
					assertTrue(at + " stands", layout[d] == Game.DICE_NONE || layout[d - game.floorSize] != Game.DICE_NONE);

				// shake retries without end on a layout it cannot fill
				FutureTask<Void> shake = new FutureTask<Void>(() -> game.shake(true), null);
				Thread th = new Thread(shake);
				th.setDaemon(true);
				th.start();
				// Throws TimeoutException after 20 s; being a daemon, the stuck thread does not
				// keep the JVM alive.
				shake.get(20, TimeUnit.SECONDS);

				// One counter for each type index from 0 to 41; typed makes sure no cell is filled
				// twice.
				int[] types = new int[42];
				boolean[] typed = new boolean[layout.length];
				assertEquals(at, n, game.puts.size());
				for (Object o : game.puts) {
					// An entry is a byte[] or an int[]. The byte position is masked with 255 so it
					// reads as 0 to 255, not as a negative number.
					int pos = o instanceof byte[] ? ((byte[]) o)[0] & 255 : ((int[]) o)[0];
					int type = o instanceof byte[] ? ((byte[]) o)[1] : ((int[]) o)[1];
					assertTrue(at, layout[pos] == Game.DICE_UNDEFINED && !typed[pos]);
					typed[pos] = true;
					types[type]++;
				}
				// Every type must be dealt an even number of times so that all tiles can pair up.
				for (int c : types)
					assertEquals(at, 0, c % 2);
			}
			assertEquals(38, shapes.size());
		}
		t.SizeIndex = sizeIndex;
		t.SmallTowers = small;
		Game.LEVEL_WIDTH = game.levelWidth = width;
		Game.LEVEL_HEIGHT = game.levelHeight = height;
		game.floorSize = width * height;
		game.levelSize = game.floorSize * Game.LEVEL_FLOORS;
	}

	@Test
	public void hintMovesClearATowerToTheWin() {
		// Level 0 is the first tower, which holds 8 tiles.
		Game.level = 0;
		game.startSelectLevel(Game.MODE_CLASSIC);
		game.command(15); // Play
		// A tutorial may come up first; command 0 is sent so that play can start.
		if (game.state == Game.STATE_TUTORIAL)
			game.command(0);
		game.command(7); // Skip the deal
		assertEquals(Game.STATE_PLAY, game.state);
		assertEquals(8, game.dicesCount);
		while (game.dicesCount > 0) {
			int left = game.dicesCount;
			game.hint();
			byte[] move = game.hint;
			// The hint holds two cells as x, y, x, y; the cursor is set on each in turn, then Fire
			// is sent.
			for (int i = 0; i < 4; i += 2) {
				game.cursorX = move[i];
				game.cursorY = move[i + 1];
				game.command(3); // Fire
			}
			// Each hinted pair must remove exactly two tiles.
			assertEquals(left - 2, game.dicesCount);
		}
		// The loop stops at the win or after 100 ticks, whichever comes first.
		for (int i = 0; i < 100 && game.state == Game.STATE_PLAY; i++)
			game.tick(); // flying tiles leave, then the win
		assertEquals(Game.STATE_WIN, game.state);
	}

	@Test
	public void spritesHaveTheSizesOfTheirTables() {
		Host.paint();
		short[][] table = Common.createShortArraysFromResource(App.Target.SPRITES_DAT);
		// Each row gives the sheet x and y, then the width and height, as indexes 2 and 3 here and
		// the sheet check below show.
		assertEquals(Const.SPRITES_COUNT, table.length);
		Bitmap bmp = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
		Graphics g = new Graphics(new android.graphics.Canvas(bmp));
		for (int id = 0; id < table.length; id++) {
			int w = table[id][2], h = table[id][3];
			assertEquals(w, Sprites.getWidth(id));
			bmp.eraseColor(0);
			Sprites.draw(g, id, 150, 150);
			// Drawn without an anchor, the sprite is centred on the point: for w=31 the box starts
			// at x 150 - 15 = 135.
			assertArrayEquals("sprite " + id, new int[] { 150 - w / 2, 150 - h / 2, w, h }, box(bmp));
			bmp.eraseColor(0);
			Sprites.draw(g, id, 10, 20, Graphics.TOP | Graphics.LEFT);
			assertArrayEquals("sprite " + id, new int[] { 10, 20, w, h }, box(bmp));
		}

		// every table fits its sheets and its target's sizes: tile, level-select tile, panels
		// top/bottom/menu, lock width, text arrow height, in Defines320/480's and the default numbering
		int button = SoftButtons.D_BUTTON;
		DeviceDefines[] targets = { new Defines320(), new Defines800(), new Defines1024(), new Defines1280(),
				new Defines1920(), new Defines2560(), new Defines480() };
		// The value read before the targets were built is written back, so the running target's
		// button is left unchanged.
		SoftButtons.D_BUTTON = button;
		for (DeviceDefines d : targets) {
			// Targets with SizeIndex 2 or less use the other numbering and have 63 rows; the rest
			// have 61.
			boolean renumbered = d.SizeIndex <= 2;
			int[] ids = renumbered ? new int[] { 48, 51, 62, 58, 60, 52, 45 } : new int[] { 57, 55, 45, 44, 60, 49, 46 };
			int[][] sizes = { { d.SPR_DICE_NORMAL_WIDTH, d.SPR_DICE_NORMAL_HEIGHT }, { d.SPR_DICE_SMALL_NORMAL_WIDTH,
					d.SPR_DICE_SMALL_NORMAL_HEIGHT }, { -1, d.SPR_PANEL_TOP_HEIGHT }, { -1, d.SPR_PANEL_BOTTOM_HEIGHT },
					{ -1, d.SPR_PANEL_MENU_HEIGHT }, { d.SPR_LOCKED_WIDTH, -1 }, { -1, d.SPR_ARROW_TEXT_UP_HEIGHT } };
			short[][] r = Common.createShortArraysFromResource(d.SPRITES_DAT);
			String at = d.getClass().getSimpleName();
			assertEquals(at, renumbered ? 63 : 61, r.length);
			for (int i = 0; i < ids.length; i++) {
				short[] s = r[ids[i]];
				// A size of -1 marks a side that is not checked.
				assertTrue(at + " " + ids[i], (sizes[i][0] < 0 || s[2] == sizes[i][0]) && (sizes[i][1] < 0 || s[3] == sizes[i][1]));
			}
			Image pictures = Image.createImage(d.SPRITES_FIRST), common = Image.createImage(d.COL_COMMON);
			for (int id = 0; id < r.length; id++) {
				// Rows below 42 are cut from the pictures sheet and the rest from the common
				// sheet.
				Image sheet = id < 42 ? pictures : common;
				assertTrue(at + " " + id, r[id][0] + r[id][2] <= sheet.getWidth() && r[id][1] + r[id][3] <= sheet.getHeight());
				if (id < 42) // a face is smaller than its tile
					assertTrue(at + " " + id, r[id][2] < d.SPR_DICE_NORMAL_WIDTH - d.DICE_SHADOW_SIZE
							&& r[id][3] < d.SPR_DICE_NORMAL_HEIGHT - d.DICE_SHADOW_SIZE);
			}
		}
	}

	/** x, y, width and height of the drawn pixels. */
	static int[] box(Bitmap b) {
		// The bounds start reversed so that any drawn pixel narrows them. A blank bitmap gives {w,
		// h, -w, -h}.
		int w = b.getWidth(), h = b.getHeight(), x0 = w, y0 = h, x1 = -1, y1 = -1;
		int[] p = new int[w * h];
		// Pixels come in row-major order with a stride of w, so (x, y) is found at y * w + x.
		b.getPixels(p, 0, w, 0, 0, w, h);
		for (int y = 0; y < h; y++)
			for (int x = 0; x < w; x++)
				if (p[y * w + x] != 0) {
					x0 = Math.min(x0, x);
					y0 = Math.min(y0, y);
					x1 = Math.max(x1, x);
					y1 = Math.max(y1, y);
				}
		return new int[] { x0, y0, x1 - x0 + 1, y1 - y0 + 1 };
	}
}
