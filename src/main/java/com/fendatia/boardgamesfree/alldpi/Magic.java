/*
 * Runs a sparkle effect as a list of int arrays holding x, y, type and a frame counter. The
 * counter starts at minus a random delay; draw advances it each call, shows the matching sprite
 * once it reaches zero and removes the item after the last frame. stop drops items still waiting,
 * and reset drops all.
 */
package com.fendatia.boardgamesfree.alldpi;

import com.fendatia.boardgamesfree.Graphics;

import java.util.Vector;

class Magic extends ScreenObject {
	Vector items;
	boolean visible;
	int maxFrames;

	Magic() {
		super(SO_MAGIC);
	}

	void add(int ax, int ay, int at, int adelay) {
		if (items == null)
			items = new Vector();
		// the last slot holds the frame counter, started negative for a delay
		int[] m = { ax, ay, at, (byte) -Common.random(adelay) };
		items.addElement(m);
	}

	void init(int ax, int ay, int width, int height, int count) {
		for (int i = 0; i < count; i++) {
			add(Common.random(width) + ax, Common.random(height) + ay, 0, count);
		}
	}

	// ---------------------------------
	public void draw(Graphics g) {
		if (items != null) {
			// Iterates backwards so removals do not skip items.
			for (int i = items.size() - 1; i >= 0; i--) {
				int[] m = (int[]) items.elementAt(i);
				if (m[3] >= 0) {
					Sprites.draw(g, Const.SPR_MAGIC_00 + (m[3]), m[0], m[1]);
				}
				m[3]++;
				if (m[3] >= Const.SPR_MAGIC_FF - Const.SPR_MAGIC_00)
					items.removeElementAt(i);
			}
			Common.resetClip(g);
		}
	}

	void reset() {
		items = null;
	}

	void stop() {
		if (items != null) {
			for (int i = items.size() - 1; i >= 0; i--) {
				int[] m = (int[]) items.elementAt(i);
				if (m[3] < 0) {
					items.removeElementAt(i);
				}
			}
		}
	}

	boolean isActive() {
		return items != null && items.size() > 0;
	}
}
