/*
 * Supplies layout sizes and resource ids for a 600 by 1024 screen by overwriting, in its
 * constructor, the defaults from DeviceDefines, whose field initializers always run first. The
 * constructor also writes the static level size on Game, so creating it changes shared state
 * beyond this instance.
 */
package com.fendatia.boardgamesfree.device;

import com.fendatia.boardgamesfree.R;
import com.fendatia.boardgamesfree.alldpi.Game;

public class Defines1024 extends DeviceDefines
{
	public Defines1024()
	{
		SizeIndex = 4;
		SPR_DICE_SMALL_NORMAL_WIDTH = 59;
		SPR_DICE_SMALL_NORMAL_HEIGHT = 81;
		SPR_DICE_NORMAL_WIDTH = 71;
		SPR_DICE_NORMAL_HEIGHT = 105;
		SPR_PANEL_MENU_HEIGHT = 100;
		SPR_PANEL_TOP_HEIGHT = 64;
		SPR_LOCKED_WIDTH = 67;
		SPR_PANEL_BOTTOM_HEIGHT = 100;

		DICE_SHADOW_SIZE = 6;
		DICE_SMALL_SHADOW_SIZE = 5;

		SCREEN_WIDTH = 600;
		SCREEN_HEIGHT = 1024;
		MENU_ITEMS_X_OFFSET = 150;
		// Recomputed because the base initializer used the default width of 800. With 600 this
		// gives 30, and MAX_FLY_STEP gives 60.
		BONUS_HOLE = SCREEN_WIDTH * 5 / 100;
		MAX_FLY_STEP = SCREEN_WIDTH / 10;
		TEXT_HOR_OFFSET = 16;

		LeftTextOffset = 16;

		Game.LEVEL_HEIGHT = 5;
		Game.LEVEL_WIDTH = 8;
		SmallTowers = true;
		SPR_ARROW_TEXT_UP_HEIGHT = 25;

		IMG_LOGO = R.drawable.cybiko;
		IMG_SPLASH_TITLE = R.drawable.sntro;
		IMG_BACKGROUND = R.drawable.sackground;
		IMG_MENU = R.drawable.senu;
		FONT_NORMAL = R.raw.font_4;
		FONT_NORMAL_IMAGE = R.drawable.font_4;
		SPRITES_FIRST = R.drawable.sol_pictures;
		COL_COMMON = R.drawable.sol_common;

		COL = R.raw.sol;
		SPRITES_DAT = R.raw.sol;

		// Must follow MENU_ITEMS_X_OFFSET. Integer division turns 150 / 17 into 8.
		MENU_ITEMS_X_TEXT_OFFSET = MENU_ITEMS_X_OFFSET / 17;

		GPIcon = R.drawable.games_controller_white_4;
	}
}
