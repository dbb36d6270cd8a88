package com.fendatia.boardgamesfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.fendatia.boardgamesfree.alldpi.CoolFont;
import com.fendatia.boardgamesfree.alldpi.Host;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.DataInputStream;

@RunWith(RobolectricTestRunner.class)
public class GraphicsTest {
	@After
	public void tearDown() throws InterruptedException {
		Host.stop();
	}

	static Bitmap bitmap(int w, int h) {
		return Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
	}

	static void assertClip(Graphics g, int x, int y, int w, int h) {
		assertEquals(x + "," + y + "," + w + "," + h,
				g.getClipX() + "," + g.getClipY() + "," + g.getClipWidth() + "," + g.getClipHeight());
	}

	/**
	 * CoolFont clips to each glyph cell and draws its whole strip: the text stays in its cells, all
	 * glyphs show (setClip grows the clip back), and an anchored draw under a clip matches it.
	 */
	@Test
	public void coolFontTextLandsOnItsAnchorAndClip() {
		Host.start(); // CoolFont.load has run
		CoolFont f = CoolFont.DIALOG;
		String s = "MAHJONG";
		int w = f.stringWidth(s), h = f.getHeight(), top = 30 - h / 10;
		Bitmap a = bitmap(300, 80), b = bitmap(300, 80);
		f.drawString(new Graphics(new android.graphics.Canvas(a)), s, 20, 30, Graphics.TOP | Graphics.LEFT);
		Graphics g = new Graphics(new android.graphics.Canvas(b));
		g.setClip(0, 0, 20 + w / 2, 80);
		f.drawString(g, s, 20 + w / 2, 30 + h / 2, Graphics.HCENTER | Graphics.VCENTER);
		assertClip(g, 0, 0, 20 + w / 2, 80);
		boolean lastInked = false;
		for (int y = 0; y < 80; y++)
			for (int x = 0; x < 300; x++) {
				int p = a.getPixel(x, y);
				if (p != 0) {
					assertTrue(x + "," + y, x >= 20 && x < 20 + w && y >= top && y < top + h);
					lastInked |= x >= 20 + w - f.charWidth('G');
				}
				assertEquals(x + "," + y, x < 20 + w / 2 ? p : 0, b.getPixel(x, y));
			}
		assertTrue(lastInked);
	}

	/** setClip replaces the clip (so it can grow back), clipRect intersects, anchors place. */
	@Test
	public void clippedImageLandsOnTheClipAndAnchorPixels() {
		Bitmap src = bitmap(12, 10);
		for (int y = 0; y < 10; y++)
			for (int x = 0; x < 12; x++)
				src.setPixel(x, y, 0xFF000000 | x * 20 << 16 | y * 25 << 8);
		Image img = new Image(src);
		Bitmap bmp = bitmap(60, 40);
		Graphics g = new Graphics(new android.graphics.Canvas(bmp));
		assertClip(g, 0, 0, 60, 40);
		g.setClip(10, 5, 30, 20);
		g.clipRect(0, 0, 15, 100);
		assertClip(g, 10, 5, 5, 20);
		g.clipRect(20, 0, 5, 5);
		assertEquals(0, g.getClipWidth());
		g.setClip(10, 5, 30, 20);
		assertClip(g, 10, 5, 30, 20);
		g.drawImage(img, 10, 5, Graphics.HCENTER | Graphics.VCENTER); // at 4,0: cut by the clip
		g.drawImage(img, 46, 31, Graphics.RIGHT | Graphics.BOTTOM); // at 34,21
		for (int y = 0; y < 40; y++)
			for (int x = 0; x < 60; x++) {
				int want = 0;
				if (x >= 10 && x < 16 && y >= 5 && y < 10)
					want = src.getPixel(x - 4, y);
				else if (x >= 34 && x < 40 && y >= 21 && y < 25)
					want = src.getPixel(x - 34, y - 21);
				assertEquals(x + "," + y, want, bmp.getPixel(x, y));
			}
		// App hands each draw's canvas to the same Graphics: the clip is then all of it
		g.canvas = new android.graphics.Canvas(bitmap(7, 8));
		assertClip(g, 0, 0, 7, 8);
	}

	/** A drawable at its file's own size, or scaled to the asked one; null when none can be made. */
	@Test
	public void createImageGivesOwnOrAskedSize() throws Exception {
		Host.start();
		int res = App.Target.FONT_NORMAL_IMAGE;
		DataInputStream png = new DataInputStream(App.activity.getResources().openRawResource(res));
		png.skipBytes(16); // signature, IHDR length and type
		Image img = Image.createImage(res);
		assertEquals(png.readInt(), img.getWidth());
		assertEquals(png.readInt(), img.getHeight());
		img = Image.createImage(res, 320, 7, true);
		assertEquals(320, img.getWidth());
		assertEquals(7, img.getHeight());
		assertNull(Image.createImage(res, 0, 7, true));
		assertNull(Image.createImage(App.Target.FONT_NORMAL, 320, 470, true));
		assertNull(Image.createImage(App.Target.FONT_NORMAL));
	}
}
