package com.fendatia.boardgamesfree;

/**
 * The MIDP-style screen MIDlet.canvas holds; it paints on, and is as big as, App's surface, and
 * App passes the surface's touches to it.
 */
public abstract class Canvas {

	protected abstract void paint(Graphics g);

	public int getWidth() {
		return App.surface.getWidth();
	}

	public int getHeight() {
		return App.surface.getHeight();
	}

	public void repaint() {
		App.surface.repaint();
	}

	/** repaint() draws at once, so there is nothing to wait for. */
	public void serviceRepaints() {
	}

	public void setFullScreenMode(boolean mode) {
	}

	public boolean hasPointerEvents() {
		return true;
	}

	public boolean hasPointerMotionEvents() {
		return true;
	}

	protected void keyPressed(int keyCode) {
	}

	protected void keyReleased(int keyCode) {
	}

	public void pointerPressed(int x, int y) {
	}

	protected void pointerDragged(int x, int y) {
	}

	protected void pointerReleased(int x, int y) {
	}

	protected void hideNotify() {
	}

	protected void showNotify() {
	}

	protected void sizeChanged(int w, int h) {
	}
}
