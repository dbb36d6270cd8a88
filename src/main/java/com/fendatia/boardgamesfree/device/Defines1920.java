/*
 * Supplies sizes and resource ids for a 1200 by 1920 screen over the DeviceDefines defaults. It
 * leaves IMG_LOGO, LeftTextOffset and SmallTowers at their base values and never touches Game's
 * level size, so earlier values there stay as they were.
 */
package com.fendatia.boardgamesfree.device;

import com.fendatia.boardgamesfree.R;

public class Defines1920 extends DeviceDefines
{
	public Defines1920()
	{
		SizeIndex = 6;
		SPR_DICE_SMALL_NORMAL_WIDTH = 80;
		SPR_DICE_SMALL_NORMAL_HEIGHT = 108;
		SPR_DICE_NORMAL_WIDTH = 96;
		SPR_DICE_NORMAL_HEIGHT = 140;

		DICE_SHADOW_SIZE = 10;
		DICE_SMALL_SHADOW_SIZE = 9;

		SCREEN_WIDTH = 1200;
		SCREEN_HEIGHT = 1920;
		MENU_ITEMS_X_OFFSET = 300;
		// 1200 gives 60 here and 120 for MAX_FLY_STEP.
		BONUS_HOLE = SCREEN_WIDTH * 5 / 100;
		MAX_FLY_STEP = SCREEN_WIDTH / 10;
		TEXT_HOR_OFFSET = 32;

		SPR_PANEL_TOP_HEIGHT = 128;
		SPR_PANEL_MENU_HEIGHT = 200;
		SPR_PANEL_BOTTOM_HEIGHT = 200;
		SPR_LOCKED_WIDTH = 138;
		SOFTBUTTONS_CORRECTION = 5;

		SPR_ARROW_TEXT_UP_HEIGHT = 35;

		IMG_SPLASH_TITLE = R.drawable.pntro;
		IMG_BACKGROUND = R.drawable.packground;
		IMG_MENU = R.drawable.penu;
		FONT_NORMAL = R.raw.font_6;
		FONT_NORMAL_IMAGE = R.drawable.font_6;
		SPRITES_FIRST = R.drawable.pol_pictures;
		COL_COMMON = R.drawable.pol_common;
		SPRITES_DAT = R.raw.pol;
		COL = R.raw.pol;

		// 300 / 17 truncates to 17.
		MENU_ITEMS_X_TEXT_OFFSET = MENU_ITEMS_X_OFFSET / 17;

		GPIcon = R.drawable.games_controller_white_5;
	}
}
