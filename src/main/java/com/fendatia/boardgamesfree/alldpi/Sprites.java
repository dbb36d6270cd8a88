package com.fendatia.boardgamesfree.alldpi;

import com.fendatia.boardgamesfree.App;
import com.fendatia.boardgamesfree.Graphics;
import com.fendatia.boardgamesfree.Image;

/**
 * Sprites cut from two sheets: the tile faces (ids COL_PICTURES_FIRST..COL_PICTURES_LAST) from
 * Target.SPRITES_FIRST and the rest from Target.COL_COMMON. Target.SPRITES_DAT holds one array per
 * id: x, y, width and height of its rectangle in its sheet.
 */
class Sprites {
	static short[][] rects;
	static Image pictures, common;

	static void load() {
		rects = Common.createShortArraysFromResource(App.Target.SPRITES_DAT);
		pictures = Images.get(App.Target.SPRITES_FIRST);
		common = Images.get(App.Target.COL_COMMON);
	}

	/** Centred on x, y. */
	static void draw(Graphics g, int spr, int x, int y) {
		draw(g, spr, x, y, Graphics.HCENTER | Graphics.VCENTER);
	}

	static void draw(Graphics g, int spr, int x, int y, int anchor) {
		short[] r = rects[spr];
		Image image = spr <= Const.COL_PICTURES_LAST ? pictures : common;
		Common.drawClipImage(g, image, x, y, r[0], r[1], r[2], r[3], anchor);
	}

	static int getWidth(int spr) {
		return rects[spr][2];
	}
}
