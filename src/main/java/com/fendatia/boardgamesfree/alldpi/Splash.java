package com.fendatia.boardgamesfree.alldpi;

import com.fendatia.boardgamesfree.App;
import com.fendatia.boardgamesfree.Graphics;
import com.fendatia.boardgamesfree.Image;

/**
 * The logo, then the title picture, each scaled to the screen. Moves on after a time counted in
 * ticks or at a tap, then gives way to the start-up sound question (menu 123).
 */
class Splash extends ScreenObject {
	static final int LOGO_TICKS = 20, TITLE_TICKS = 40;
	int frame;

	Splash() {
		super(SO_SPLASH);
	}

	@Override
	public void draw(Graphics g) {
		Image img = Images.getScale(frame < LOGO_TICKS ? App.Target.IMG_LOGO : App.Target.IMG_SPLASH_TITLE,
				Screen.width, Screen.height);
		if (img != null)
			g.drawImage(img, 0, 0, Graphics.TOP | Graphics.LEFT);
	}

	/**
	 * Counts only once a paint has given the screen size, which Menu(123) lays its text out by.
	 */
	@Override
	public void tick() {
		if (Screen.width > 0 && ++frame >= LOGO_TICKS + TITLE_TICKS) {
			kill();
			Images.free(App.Target.IMG_LOGO);
			menu = new Menu(123);
		}
	}

	/**
	 * A tap skips to the title, or ends the title.
	 */
	@Override
	public boolean pointerPressed(int x, int y) {
		frame = frame < LOGO_TICKS ? LOGO_TICKS : LOGO_TICKS + TITLE_TICKS - 1;
		return true;
	}

	@Override
	public boolean pointerReleased(int x, int y) {
		return true;
	}

	/**
	 * No soft buttons over the splash.
	 */
	@Override
	public int getSoftButtons() {
		return 0;
	}
}
