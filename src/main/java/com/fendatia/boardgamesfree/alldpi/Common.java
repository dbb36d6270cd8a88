/*
 * Static drawing, text, storage and math helpers used by the game screens. fillTile, repeateTile,
 * repeateSpr and drawScrollBar set their own clip and then reset it to the full Screen size,
 * whereas drawClipImage puts the caller's clip back. loadRms and SaveRms keep a single record per
 * store and close the store after each call. The CRC table and the random generator are created on
 * first use and kept in static fields.
 */
package com.fendatia.boardgamesfree.alldpi;

import com.fendatia.boardgamesfree.App;
import com.fendatia.boardgamesfree.Graphics;
import com.fendatia.boardgamesfree.Image;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Random;
import java.util.Vector;

public final class Common {
	static int[] COOLFRAME_COLORS;
	static final boolean FLAT = false;
	private static int[] crcTable;
	private static Random random;
	/**
	 * Draws a 3-pixel-wide bar just left of x and returns the width it takes (4), or 0 when
	 * everything fits. Example: height 100, itemsFull 400, scrolled 200 gives thumb h = 25 at topy
	 * = minmax(0, 50, 74) = 50, with track lines above and below it.
	 */
	static int drawScrollBar(Graphics g, int x, int y, int height, int itemsFullScrolled,
			int itemsFull) {
		if (itemsFull <= height) return 0;
		g.setClip(x -= 3, y, 3, height);
		// thumb height and position
		final int h = height * height / itemsFull;
		final int topy = Common.minmax(0, itemsFullScrolled * height / itemsFull, height - h - 1);
		g.setColor(Const.CLR_SCROLLBAR_LINE);
		if (topy - 1 > 0) {
			g.fillRect(x + 1, y, 1, topy - 1);
		}
		final int y2 = topy + h + 2;
		if (height - y2 > 0) {
			g.fillRect(x + 1, y + y2, 1, height - y2);
		}
		g.setColor(Const.CLR_SCROLLBAR);
		g.drawRect(x, y + topy, 2, h);
		resetClip(g);
		return 4;
	}

	/**
	 * Standard CRC-32 over len bytes from off, using the reflected polynomial 0xEDB88320; the &
	 * 0x7FFFFFFF and & 0xFFFFFF masks turn the signed >> into the unsigned shift the algorithm
	 * needs.
	 */
	public static int crc32(byte[] bytes, int off, int len) {
		if (crcTable == null) {
			// Init the cache table
			crcTable = new int[256];
			for (int n = 0; n < 256; n++) {
				int c = n;
				for (int k = 8; --k >= 0; ) {
					if ((c&1) != 0) {
						c = 0xEDB88320 ^ (c >> 1 &0x7FFFFFFF);
					} else {
						c = (c >> 1 & 0x7FFFFFFF);
					}
				}
				crcTable[n] = c;
			}
		}
		// Calculate crc
		int crc = 0xFFFFFFFF;
		for (int n = 0; n < len; n++) {
			crc = crcTable[(crc ^ bytes[off + n])& 0xFF] ^ crc >> 8 & 0xFFFFFF;
		}

		return ~crc;

	}
	// true if val lies between min and max, in either order
	static boolean inDiaposon(int val, int min, int max) {
		// Bounds are inclusive; inDiaposon(5, 10, 1) is true and inDiaposon(11, 10, 1) is false.
		return (val <= max || val <= min) && (val >= max || val >= min);
	}
	// clamps val into [min, max]
	static int minmax(int min, int val, int max) {
		if (min > val) {
			return min;
		} else if (val > max) {
			return max;
		} else {
			return val;
		}
	}
	/**
	 * anchor uses the bits HCENTER, VCENTER, RIGHT and BOTTOM; otherwise the left/top
	 * edge. Nothing is drawn when the region lies fully off screen, and the caller's clip is
	 * restored afterwards.
	 */
	static void drawClipImage(final Graphics g, final Image image, int x, int y, int srcx, int srcy, int rx, int ry, final int anchor) {
		if ((anchor & Graphics.HCENTER) != 0) {
			x -= rx / 2;
		} else if ((anchor & Graphics.RIGHT) != 0) {
			x -= rx;
		}
		if ((anchor & Graphics.VCENTER) != 0) {
			y -= ry / 2;
		} else if ((anchor & Graphics.BOTTOM) != 0) {
			y -= ry;
		}
		if (x > Screen.width || y > Screen.height || x + rx < 0 || y + ry < 0) return;
		// clipping
		int clipx = g.getClipX();
		int clipy = g.getClipY();
		int clipw = g.getClipWidth();
		int cliph = g.getClipHeight();
		g.clipRect(x, y, rx, ry);
		// Offsetting by srcx, srcy puts the chosen source region at (x, y) while the clip hides
		// the rest of the image.
		g.drawImage(image, x - srcx, y - srcy, Graphics.TOP | Graphics.LEFT);
		g.setClip(clipx, clipy, clipw, cliph);
	}
	static void resetClip(final Graphics g) {
		g.setClip(0, 0, Screen.width, Screen.height);
	}
	/**
	 * Outlines a (w+1) by (h+1) box but leaves the four corner pixels unpainted.
	 */
	static void drawFrame(final Graphics g, final int x, final int y, final int w, final int h) {
		g.fillRect(x + 1, y, w - 1, 1);
		g.fillRect(x + 1, y + h, w - 1, 1);
		g.fillRect(x, y + 1, 1, h - 1);
		g.fillRect(x + w, y + 1, 1, h - 1);
	}
	/**
	 * With no font and width 0 the width test never triggers, so the text is split only at
	 * newlines and leading spaces are kept.
	 */
	static String[] splitString(final String src) {
		return splitString(src, null, 0, null);
	}
	/*
	 * Splits a string into lines no wider than rowW (for fonts).
	 */
	static String[] splitString(final String src, final CoolFont font, final int rowW, final short[] res) {
		String[] v = null;
		final Vector<String> vtstrings = new Vector<String>();
		final char[] c = src.toCharArray();
		int i = 0;
		int xw = 0;
		final String VPUNCT = ".-\\/"; // a line may break after these
		while (i < c.length) {
			final int i0 = i;
			int xl = 0;
			int index_space = -1;
			int index_punct = -1;
			while (xl <= rowW) {
				if (rowW > 0) {
					xl += font != null? font.charWidth(c[i]): 0;
				}
				if (c[i] == ' ') {
					index_space = i;
				} else if (VPUNCT.indexOf(c[i]) >= 0) {
					index_punct = i;
				} else if (c[i] == '\n' ) {
					index_space = i;
					break;
				}
				if (xl > rowW) break;
				if (++i >= c.length) {
					index_space = i;
					break;
				}
			}
			// Breaks at the last space or newline seen. Otherwise it breaks just after the last
			// punctuation, or else at the character that overflowed (after it, when it is the
			// row's first).
			if (index_space >= 0) {
				i = index_space;
			} else if (index_punct >= 0) {
				i = index_punct + 1;
			} else if (i == i0) {
				i++;
			}
			final int l = i - i0;
			String str;
			if (l != 0) {
				str = new String(c, i0, l);
			} else {
				str = "";
			}
			vtstrings.addElement(str);
			if (rowW > 0) {
				xw = Math.max(xw, font != null? font.stringWidth(str): 0);
			}
			i = i0 + l;
			// \n or space - skip, punct - after
			if (index_space >= 0) {
				i++;
			}
			if (font != null) { // skip leading spaces
				while (i < c.length && c[i] == ' ') {
					i++;
				}
			}
		}
		// For an empty src nothing is collected, so v stays null and null is returned.
		if (vtstrings.size() > 0) {
			v = new String[vtstrings.size()];
			for (i = 0; i < v.length; i++) {
				v[i] = vtstrings.elementAt(i);
			}
		}
		// res[0] gets the widest line in pixels and res[1] the line count times the font height.
		if (res != null) {
			res[0] = (short)xw;
			res[1] = (short)(v.length * (font != null? font.getHeight(): 0));
		}
		return v;
	}
	// adds ... and cutted to width
	static String shrinkString(final String src, final CoolFont font, final int width) { // src > width
		String str;
		// Tries the full text first, then ever shorter prefixes plus "...": for "Hello" it tests
		// "Hello", "Hell...", "Hel..." and so on, returning "???" when even one character with
		// dots is too wide.
		for (int i = src.length(); i > 0; i--) {
			if (i == src.length()) {
				str = src;
			} else {
				str = src.substring(0, i) + "...";
			}
			if (font.stringWidth(str) <= width) {
				return str;
			}
		}
		return "???";
	}
	/**
	 * Returns the record with id one below getNextRecordID(), or null when the store is empty or
	 * any step throws; errors are dropped silently here, unlike SaveRms.
	 */
	static byte[] loadRms(final String rmsname) {
		byte[] res = null;
		RecordStore rmsFile = null;
		try {
			rmsFile = RecordStore.openRecordStore(rmsname, true);
			if (rmsFile.getNumRecords() > 0) {
				res = rmsFile.getRecord(rmsFile.getNextRecordID() - 1);
			}
		} catch (Throwable e) {
		}
		closeRecordStore(rmsFile);
		return res;
	}
	static void SaveRms(final String rmsname, final byte[] data) {
		RecordStore rmsFile = null;
		try {
			rmsFile = RecordStore.openRecordStore(rmsname, true);
			if (rmsFile.getNumRecords() > 0) {
				// Overwrites that same record, so the store keeps a single record instead of
				// growing with each save.
				rmsFile.setRecord(rmsFile.getNextRecordID() - 1, data, 0, data.length);
			} else {
				rmsFile.addRecord(data, 0, data.length);
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
		closeRecordStore(rmsFile);
	}
	static void deleteRecordStore(final String recordStore) {
		try {
			RecordStore.deleteRecordStore(recordStore);
		} catch (Throwable e) {
			e.printStackTrace();
		}
		sleep(10);
	}
	static void closeRecordStore(final RecordStore rmsFile) {
		if (rmsFile != null) {
			try  {
				rmsFile.closeRecordStore();
			} catch (Throwable e) {
				e.printStackTrace();
			}
			sleep(10);
		}
	}
	/**
	 * Index of the lowest set bit, e.g. 12 (binary 1100) gives 2; 0 gives -1.
	 */
	static int getBitPos(int n) {
		for(int i = 0; i < 32; i++) if ((n & 1 << i) != 0) return i;
		return -1;
	}
	/**
	 * Counts set bits by shifting right one place at a time; 13 (binary 1101) gives 3.
	 */
	static int getBitsCount(int n) {
		int res = 0;
		while(n != 0)
		{
			res += 1 & n;
			n >>= 1;
		}
		return res;
	}
	static void sleep(final long nsleep) {
		if (nsleep > 0) {
			Thread.yield();
			try {
				Thread.sleep(nsleep);
			} catch (Throwable e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Reads the whole raw resource into memory in 1500-byte chunks; returns null if it cannot be
	 * opened or read.
	 */
	public static byte[] createByteArrayFromResource(int resId) {
        byte[] data = null;
        try (InputStream is = App.activity.getResources().openRawResource(resId)) {
                if (is != null) {                                              
                        byte[] buffer = new byte[1500];
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        int len = 0;
                        while ((len = is.read(buffer)) > 0) { 
                                baos.write(buffer, 0, len);
                        }
                        data = baos.toByteArray();
                }
        } catch (Throwable e) {
			e.printStackTrace();
        }
        return data;
	}
	
	static int readShort(InputStream is) throws Exception {
		// Little-endian unsigned 16-bit value: bytes 0x34 then 0x12 give 0x1234.
		return is.read() + (is.read() << 8);
	}

	/**
	 * Resource layout, all as little-endian 16-bit values: the number of arrays, then for each
	 * array its length followed by its values. Values are cast to short, so 0xFFFF reads as -1;
	 * any failure returns null.
	 */
	static short[][] createShortArraysFromResource(int resId) {
        try (InputStream is = App.activity.getResources().openRawResource(resId)) {
                short arrays[][] = new short[readShort(is)][];
                for (int a = 0; a < arrays.length; a++) {
					int len = readShort(is);
					short[] array = arrays[a] = new short[len];
					for (int v = 0; v < len; v++) {
						array[v] = (short) readShort(is);
					}
                }
                return arrays;
        } catch (Throwable e) {
			e.printStackTrace();
        }
        return null;
	}
	static public void drawString(Graphics gr, String text, int posx, int posy, int anchor) {
		gr.drawString(text, posx, posy, anchor);
	}

	static void drawShadowString(final Graphics g, final String s, final int x, final int y, final int a) {
		final int c = g.getColor();
		g.setColor(0x1249a9);
		g.drawString(s, x + 1, y + 1, a);
		g.setColor(c);
		g.drawString(s, x, y, a);
	}
	static void fillTile(Graphics g, Image image, int x, int y, int w, int h) {
		g.clipRect(x, y, w, h);
		int width = image.getWidth();
		int height = image.getHeight();
		int xe = x + w;
		int ye = y + h;
		// Snaps the start back to a multiple of the tile size so tiles line up on a grid anchored
		// at 0: x 50 with 32-pixel tiles starts at 32, and the clip trims the overhang.
		x -= x % width;
		y -= y % height;
		while (x < xe) {
			for (int yy = y; yy < ye; yy += height) {
				g.drawImage(image, x, yy, Graphics.TOP | Graphics.LEFT);
			}
			x += width;
		}
		resetClip(g);
	}
	/**
	 * Draws a single row of copies along x; h only sizes the clip, so images taller than h are
	 * cut.
	 */
	static void repeateTile(Graphics g, Image image, int x, int y, int w, int h) {
		g.setClip(x, y, w, h);
		int width = image.getWidth();
		for (int xx = 0; xx < w; xx += width) {
			g.drawImage(image, x + xx, y, Graphics.TOP | Graphics.LEFT);
		}
		resetClip(g);
	}
	static void repeateSpr(Graphics g, int spr, int x, int y, int w, int h) {
		g.setClip(x, y, w, h);
		// assume same width tiled
		int width = Sprites.getWidth(spr);
		for (int xx = 0; xx < w; xx += width) {
			Sprites.draw(g, spr, x + xx, y, Graphics.TOP | Graphics.LEFT);
		}
		resetClip(g);
	}
	static void drawBorderText(Graphics g, CoolFont font, String text, int x, int y, int a, int color1, int color2) {
		// Paints the text in color2 at four one-pixel offsets to form an outline, then draws it on
		// top with the given font in color1, which remains set.
		if (text != null) {
			g.setColor(color2);
			g.drawString(text, x - 1, y, a);
			g.drawString(text, x + 1, y, a);
			g.drawString(text, x, y - 1, a);
			g.drawString(text, x, y + 1, a);
			g.setColor(color1);
			font.drawString(g, text, x, y, a);
		}
	}
	static void fillRectGradient(Graphics g, int x, int y, int w, int h, int color1, int color2, int color3) {
		// Top half fades color1 to color2 and bottom half color2 to color3; an odd height gives
		// the extra row to the bottom, so h 7 splits 3 and 4.
		int h2 = h / 2;
		fillRectGradient(g, x, y, w, h2, color1, color2, 1, null);
		fillRectGradient(g, x, y + h2, w, h - h2, color2, color3, 1, null);
	}
	// positive stepDir - vertical gradient, negative - horizontal
	static void fillRectGradient(Graphics g, int x, int y, int w, int h, int color1, int color2, int stepDir, int[] offsets) {
		final int r = color1 >> 16 & 0xff;
		final int gr = color1 >> 8 & 0xff;
		final int b = color1 & 0xff;
		final int dr = (color2 >> 16 & 0xff) - r;
		final int dg = (color2 >> 8 & 0xff) - gr;
		final int db = (color2 & 0xff) - b;
		final boolean vertical = stepDir > 0;
		final int step = vertical? stepDir: -stepDir;
		final int len = vertical? h: w;
		for (int i = 0; i < len; i += step) {
			// Each channel moves linearly from color1 toward color2: red 0 to 200 over len 100
			// gives 100 at i 50; since i stays below len, color2 itself is only approached.
			g.setColor(dr * i / len + r, dg * i / len + gr, db * i / len + b);
			if (offsets != null && i < offsets.length) {
				final int offset = offsets[i];
				g.fillRect(x + offset, y + i, w - offset * 2, step);
			} else if (vertical) {
				g.fillRect(x, y + i, w, step);
			} else {
				g.fillRect(x + i, y, step, h);
			}
		}
	}
	static int drawStrings(Graphics g, String[] strings, int x, int y, int w, int h, int fullHeight, int offset,
			int color, boolean useCenter) {
		return offset;
	}
	static void drawStretchImage(final Graphics g, final Image img, int x, final int y, final int width, final int a) {
		// left part, stretched middle part, right part
		if ((a & Graphics.HCENTER) != 0) {
			x -= width / 2;
		} else if ((a & Graphics.RIGHT) != 0) {
			x -= width;
		}
		// The image is read as three equal columns: left cap, middle filler and right cap.
		// Example: a 30-pixel image and width 55 draw the left cap at 0, middle copies at 10, 20,
		// 30 and 40 (the last cut to 5 pixels) and the right cap at 45.
		final int partWidth = img.getWidth() / 3;
		final int imgHeight = img.getHeight();
		drawClipImage(g, img, x, y, 0, 0, partWidth, imgHeight, Graphics.LEFT);
		for (int j = x + partWidth, end = x + width - partWidth; j < end; j += partWidth) {
			drawClipImage(g, img, j, y, partWidth, 0, Math.min(end - j, partWidth), imgHeight, Graphics.LEFT);
		}
		drawClipImage(g, img, x + width - partWidth, y, 2 * partWidth, 0, partWidth, imgHeight, Graphics.LEFT);
	}
	static void drawCoolFrame(final Graphics g, final int x, final int y, final int w, final int h, final int MAXX) {
	}
	/**
	 * Steps within 0..max-1 and wraps: incRound(4, 5) is 0 and decRound(0, 5) is 4.
	 */
	static int incRound(int i, int max) {
		if (++i >= max) return 0; else return i;
	}
	static int decRound(int i, int max) {
		if (i == 0) return max - 1; else return i - 1;
	}
	static void TRACE(final String mess) {
	}
	static void TRACE(final String mess, final Throwable e) {
	}
	static int sign(final int i) {
		return i > 0? 1: i == 0? 0: -1;
	}
	static int random(final int i) {
		// Seeded from the clock on first use; returns a value in 0..i-1, or 0 when i is 0 or
		// negative.
		if (random == null) random = new Random(System.currentTimeMillis());
		return (i > 0)?(Math.abs(random.nextInt())%i): 0;
	}
}
