/*
 * Supplies sizes and resource ids for a 480 by 854 screen over the DeviceDefines defaults. It is
 * the only shown subclass that sets Game.LEVEL_HEIGHT to 7 rather than 5, and it writes that into
 * Game's static fields.
 */
package com.fendatia.boardgamesfree.device;

import com.fendatia.boardgamesfree.R;
import com.fendatia.boardgamesfree.alldpi.Game;

public class Defines800 extends DeviceDefines
{
	public Defines800()
	{
		SizeIndex = 3;
		SPR_DICE_SMALL_NORMAL_WIDTH = 47;
		SPR_DICE_SMALL_NORMAL_HEIGHT = 65;
		SPR_DICE_NORMAL_WIDTH = 57;
		SPR_DICE_NORMAL_HEIGHT = 84;
		SPR_PANEL_MENU_HEIGHT = 80;
		SPR_PANEL_TOP_HEIGHT = 51;
		SPR_LOCKED_WIDTH = 44;
		SPR_PANEL_BOTTOM_HEIGHT = 80;

		DICE_SHADOW_SIZE = 6;
		DICE_SMALL_SHADOW_SIZE = 5;

		SCREEN_WIDTH = 480;
		SCREEN_HEIGHT = 854;
		MENU_ITEMS_X_OFFSET = 120;
		// 480 gives 24 here and 48 for MAX_FLY_STEP.
		BONUS_HOLE = SCREEN_WIDTH * 5 / 100;
		MAX_FLY_STEP = SCREEN_WIDTH / 10;
		TEXT_HOR_OFFSET = 3;

		LeftTextOffset = 1;

		Game.LEVEL_HEIGHT = 7;
		Game.LEVEL_WIDTH = 8;
		SmallTowers = false;
		SPR_ARROW_TEXT_UP_HEIGHT = 22;

		IMG_LOGO = R.drawable.cybiko;
		IMG_SPLASH_TITLE = R.drawable.intro;
		IMG_BACKGROUND = R.drawable.background;
		IMG_MENU = R.drawable.menu;
		FONT_NORMAL = R.raw.font_3;
		FONT_NORMAL_IMAGE = R.drawable.font_3;
		SPRITES_FIRST = R.drawable.col_pictures;
		COL_COMMON = R.drawable.col_common;

		COL = R.raw.hol;
		SPRITES_DAT = R.raw.hol;

		// 120 / 17 truncates to 7.
		MENU_ITEMS_X_TEXT_OFFSET = MENU_ITEMS_X_OFFSET / 17;

		GPIcon = R.drawable.games_controller_white_3;
	}
}
