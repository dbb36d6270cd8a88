/*
 * Supplies layout sizes and resource ids for an 800 by 1280 screen by overwriting, in its
 * constructor, the DeviceDefines defaults. Like the 1024 variant, it writes Game's static level
 * size, which outlives this object.
 */
package com.fendatia.boardgamesfree.device;

import com.fendatia.boardgamesfree.R;
import com.fendatia.boardgamesfree.alldpi.Game;

public class Defines1280 extends DeviceDefines
{
	public Defines1280()
	{
		SizeIndex = 5;
		SPR_DICE_SMALL_NORMAL_WIDTH = 80;
		SPR_DICE_SMALL_NORMAL_HEIGHT = 108;
		SPR_DICE_NORMAL_WIDTH = 96;
		SPR_DICE_NORMAL_HEIGHT = 140;
		SPR_PANEL_MENU_HEIGHT = 100;
		SPR_PANEL_TOP_HEIGHT = 64;
		SPR_LOCKED_WIDTH = 88;
		SPR_PANEL_BOTTOM_HEIGHT = 100;

		DICE_SHADOW_SIZE = 13;
		DICE_SMALL_SHADOW_SIZE = 5;

		SCREEN_WIDTH = 800;
		SCREEN_HEIGHT = 1280;
		MENU_ITEMS_X_OFFSET = 200;
		// Yields 40 here and 80 for MAX_FLY_STEP, which matches the base defaults only because the
		// width is again 800.
		BONUS_HOLE = SCREEN_WIDTH * 5 / 100;
		MAX_FLY_STEP = SCREEN_WIDTH / 10;
		TEXT_HOR_OFFSET = 16;

		LeftTextOffset = 16;

		Game.LEVEL_HEIGHT = 5;
		Game.LEVEL_WIDTH = 8;
		SmallTowers = true;
		SPR_ARROW_TEXT_UP_HEIGHT = 28;

		IMG_LOGO = R.drawable.cybiko;
		IMG_SPLASH_TITLE = R.drawable.nntro;
		IMG_BACKGROUND = R.drawable.nackground;
		IMG_MENU = R.drawable.nenu;
		FONT_NORMAL = R.raw.font_5;
		FONT_NORMAL_IMAGE = R.drawable.font_5;
		SPRITES_FIRST = R.drawable.nol_pictures;
		COL_COMMON = R.drawable.nol_common;

		COL = R.raw.nol;
		SPRITES_DAT = R.raw.nol;

		// 200 / 17 truncates to 11.
		MENU_ITEMS_X_TEXT_OFFSET = MENU_ITEMS_X_OFFSET / 17;

		GPIcon = R.drawable.games_controller_white_4;
	}
}
