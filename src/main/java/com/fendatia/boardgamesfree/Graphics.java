package com.fendatia.boardgamesfree;

import android.graphics.Paint;

/**
 * MIDP-style drawing on an android.graphics.Canvas. App swaps the public canvas field on each
 * draw; a new canvas starts with the clip covering all of it.
 */
public class Graphics {
	public static final int HCENTER = 1;
	public static final int VCENTER = 2;
	public static final int LEFT = 4;
	public static final int RIGHT = 8;
	public static final int TOP = 16;
	public static final int BOTTOM = 32;

	public android.graphics.Canvas canvas;

	private final Paint paint = new Paint(); // black, fill
	private int color;

	// The canvas the clip below belongs to, and the save count under the one level that holds it.
	private android.graphics.Canvas current;
	private int base;
	private int clipX;
	private int clipY;
	private int clipWidth;
	private int clipHeight;

	public Graphics(android.graphics.Canvas c) {
		canvas = c;
	}

	/**
	 * The canvas to draw on. A canvas not seen before, or one whose state was reset since (its save
	 * count fell back), gets a fresh level saved for the clip.
	 */
	private android.graphics.Canvas target() {
		if (canvas != current || canvas.getSaveCount() <= base) {
			current = canvas;
			base = canvas.save();
			clipX = 0;
			clipY = 0;
			clipWidth = canvas.getWidth();
			clipHeight = canvas.getHeight();
		}
		return canvas;
	}

	/** Android's clip can only shrink, so the saved level is dropped and the clip set anew. */
	private void applyClip() {
		canvas.restoreToCount(base);
		canvas.save();
		canvas.clipRect(clipX, clipY, clipX + Math.max(clipWidth, 0), clipY + Math.max(clipHeight, 0));
	}

	public void setColor(int rgb) {
		color = rgb & 0xFFFFFF;
		paint.setColor(0xFF000000 | color);
	}

	public void setColor(int r, int g, int b) {
		setColor((r << 16) | (g << 8) | b);
	}

	public int getColor() {
		return color;
	}

	public void fillRect(int x, int y, int w, int h) {
		if (w > 0 && h > 0)
			target().drawRect(x, y, x + w, y + h, paint);
	}

	/** Outlines w + 1 by h + 1 pixels, as MIDP does. */
	public void drawRect(int x, int y, int w, int h) {
		if (w < 0 || h < 0)
			return;
		fillRect(x, y, w + 1, 1);
		fillRect(x, y + h, w + 1, 1);
		fillRect(x, y + 1, 1, h - 1);
		fillRect(x + w, y + 1, 1, h - 1);
	}

	/** In the system font; TOP is the text's top (ascent), BOTTOM its bottom (descent). */
	public void drawString(String str, int x, int y, int anchor) {
		Paint.FontMetricsInt fm = paint.getFontMetricsInt();
		x = anchorX(x, (int) paint.measureText(str), anchor);
		if ((anchor & VCENTER) != 0)
			y -= (fm.ascent + fm.descent) / 2;
		else if ((anchor & BOTTOM) != 0)
			y -= fm.descent;
		else
			y -= fm.ascent;
		target().drawText(str, x, y, paint);
	}

	public void drawImage(Image img, int x, int y, int anchor) {
		int w = img.bitmap.getWidth();
		int h = img.bitmap.getHeight();
		x = anchorX(x, w, anchor);
		if ((anchor & VCENTER) != 0)
			y -= h / 2;
		else if ((anchor & BOTTOM) != 0)
			y -= h;
		target().drawBitmap(img.bitmap, x, y, null);
	}

	private static int anchorX(int x, int w, int anchor) {
		if ((anchor & HCENTER) != 0)
			return x - w / 2;
		if ((anchor & RIGHT) != 0)
			return x - w;
		return x;
	}

	/** Replaces the clip, so it may also grow again. */
	public void setClip(int x, int y, int w, int h) {
		target();
		clipX = x;
		clipY = y;
		clipWidth = w;
		clipHeight = h;
		applyClip();
	}

	/** Intersects the clip with the rectangle; an empty result has width and height 0. */
	public void clipRect(int x, int y, int w, int h) {
		target();
		int right = Math.min(clipX + clipWidth, x + w);
		int bottom = Math.min(clipY + clipHeight, y + h);
		clipX = Math.max(clipX, x);
		clipY = Math.max(clipY, y);
		clipWidth = Math.max(0, right - clipX);
		clipHeight = Math.max(0, bottom - clipY);
		applyClip();
	}

	public int getClipX() {
		target();
		return clipX;
	}

	public int getClipY() {
		target();
		return clipY;
	}

	public int getClipWidth() {
		target();
		return clipWidth;
	}

	public int getClipHeight() {
		target();
		return clipHeight;
	}
}
