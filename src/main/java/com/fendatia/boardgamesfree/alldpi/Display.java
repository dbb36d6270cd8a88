package com.fendatia.boardgamesfree.alldpi;

import com.fendatia.boardgamesfree.Canvas;
import com.fendatia.boardgamesfree.MIDlet;

/**
 * Shows a canvas: the current one is MIDlet.canvas, which App draws and sends touches to.
 */
public class Display {
	public static Display getDisplay(MIDlet m) {
		return new Display();
	}

	public void setCurrent(Canvas c) {
		MIDlet.canvas = c;
	}
}
