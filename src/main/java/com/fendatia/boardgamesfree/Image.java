package com.fendatia.boardgamesfree;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * An immutable picture decoded from a drawable resource at its own pixel size.
 */
public class Image {
	final Bitmap bitmap;

	Image(Bitmap b) {
		bitmap = b;
	}

	/** Null when the resource can't be decoded. */
	public static Image createImage(int resId) {
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inScaled = false;
		Bitmap b = BitmapFactory.decodeResource(App.activity.getResources(), resId, opts);
		return b == null ? null : new Image(b);
	}

	/** Scaled to w by h (filtered when filter is set); null when w or h <= 0 or no decode. */
	public static Image createImage(int resId, int w, int h, boolean filter) {
		if (w <= 0 || h <= 0)
			return null;
		Image img = createImage(resId);
		if (img == null)
			return null;
		return new Image(Bitmap.createScaledBitmap(img.bitmap, w, h, filter));
	}

	public int getWidth() {
		return bitmap.getWidth();
	}

	public int getHeight() {
		return bitmap.getHeight();
	}
}
