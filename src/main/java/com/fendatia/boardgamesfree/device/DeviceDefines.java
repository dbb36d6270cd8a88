/*
 * Holds per-screen layout numbers and Android resource ids as public mutable fields whose initial
 * values act as defaults. Each DefinesNNN subclass overwrites them in its constructor, which runs
 * after these initializers, so anything a subclass omits keeps the value set here.
 */
package com.fendatia.boardgamesfree.device;

import com.fendatia.boardgamesfree.R;

public class DeviceDefines
{
	/**
	 * The shown subclasses set values 1 through 7. This default of 2 holds only for a plain
	 * DeviceDefines.
	 */
	public int SizeIndex = 2;		// index in array of sizes

	public int SPR_DICE_SMALL_NORMAL_WIDTH = 59;
	public int SPR_DICE_SMALL_NORMAL_HEIGHT = 81;

	public int SPR_DICE_NORMAL_WIDTH = 71;
	public int SPR_DICE_NORMAL_HEIGHT = 105;

	public int SPR_PANEL_TOP_HEIGHT = 64;
	public int SPR_PANEL_MENU_HEIGHT = 200;
	public int SPR_PANEL_BOTTOM_HEIGHT = 200;

	public int SPR_LOCKED_WIDTH = 88;

	public int DICE_SHADOW_SIZE = 7;
	public int DICE_SMALL_SHADOW_SIZE = 8;

	// screen
	public int SCREEN_WIDTH = 800;
	public int SCREEN_HEIGHT = 1280;
	/**
	 * Has no initializer, so it stays 0 unless a subclass sets it. All shown subclasses set it.
	 */
	public int MENU_ITEMS_X_OFFSET;
	/**
	 * Field initializers run in textual order, so SCREEN_WIDTH is already 800 here, giving 40, and
	 * MAX_FLY_STEP gives 80. A subclass that changes the width must recompute both afterwards, as
	 * each shown one does.
	 */
	public int BONUS_HOLE = SCREEN_WIDTH * 5 / 100;
	public int MAX_FLY_STEP = SCREEN_WIDTH / 10;
	public int LeftTextOffset = 32;
	public boolean SmallTowers = false;
	public int TEXT_HOR_OFFSET = 32;		// padding for text in dices and menu

	public int IMG_LOGO = R.drawable.logo;
	public int IMG_SPLASH_TITLE = R.drawable.pntro;
	public int IMG_BACKGROUND = R.drawable.packground;
	public int IMG_MENU = R.drawable.penu;
	public int FONT_NORMAL = R.raw.font_1;
	public int FONT_NORMAL_IMAGE = R.drawable.font_1;
	public int SPRITES_FIRST = R.drawable.pol_pictures;
	public int COL_COMMON = R.drawable.pol_common;

	public int COL = R.raw.pol;
	public int SPRITES_DAT = R.raw.pol;

	public int SOFTBUTTONS_CORRECTION = 0;

	public int GPIcon = R.drawable.games_controller_white_1;

	public int SPR_ARROW_TEXT_UP_HEIGHT = 43;
	/**
	 * Each shown subclass replaces this with MENU_ITEMS_X_OFFSET / 17.
	 */
	public int MENU_ITEMS_X_TEXT_OFFSET = 15;		// offset in menu items before text string
}
