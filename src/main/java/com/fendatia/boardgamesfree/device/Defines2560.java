/*
 * Supplies sizes and resource ids for a 1600 by 2560 screen over the DeviceDefines defaults. Like
 * the 1920 variant, it keeps the base logo, LeftTextOffset and SmallTowers and leaves Game's
 * static level size alone.
 */
package com.fendatia.boardgamesfree.device;

import com.fendatia.boardgamesfree.R;

public class Defines2560 extends DeviceDefines
{
	public Defines2560()
	{
		SizeIndex = 7;
		SPR_DICE_SMALL_NORMAL_WIDTH = 118;
		SPR_DICE_SMALL_NORMAL_HEIGHT = 162;
		SPR_DICE_NORMAL_WIDTH = 142;
		SPR_DICE_NORMAL_HEIGHT = 210;

		DICE_SHADOW_SIZE = 16;
		DICE_SMALL_SHADOW_SIZE = 12;

		SCREEN_WIDTH = 1600;
		SCREEN_HEIGHT = 2560;
		MENU_ITEMS_X_OFFSET = 400;
		// 1600 gives 80 here and 160 for MAX_FLY_STEP.
		BONUS_HOLE = SCREEN_WIDTH * 5 / 100;
		MAX_FLY_STEP = SCREEN_WIDTH / 10;
		TEXT_HOR_OFFSET = 32;

		SPR_PANEL_TOP_HEIGHT = 128;
		SPR_PANEL_MENU_HEIGHT = 200;
		SPR_PANEL_BOTTOM_HEIGHT = 200;
		SPR_LOCKED_WIDTH = 138;
		SOFTBUTTONS_CORRECTION = 5;

		SPR_ARROW_TEXT_UP_HEIGHT = 43;

		IMG_SPLASH_TITLE = R.drawable.pntro_2;
		IMG_BACKGROUND = R.drawable.packground_2;
		IMG_MENU = R.drawable.penu_2;
		FONT_NORMAL = R.raw.font_7;
		FONT_NORMAL_IMAGE = R.drawable.font_7;
		SPRITES_FIRST = R.drawable.pol_pictures_2;
		COL_COMMON = R.drawable.pol_common_2;
		SPRITES_DAT = R.raw.pol_2;
		COL = R.raw.pol_2;

		// 400 / 17 truncates to 23.
		MENU_ITEMS_X_TEXT_OFFSET = MENU_ITEMS_X_OFFSET / 17;

		GPIcon = R.drawable.games_controller_white_5;
	}
}
