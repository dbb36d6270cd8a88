/*
 * Supplies sizes and resource ids for size index 2 while keeping the same 320 by 480 screen as
 * Defines320. It uses larger dice and panel sprites, its own font and raw data, and LeftTextOffset
 * 1. It writes the same static level size on Game and the same sprite indices on ConstSprites, so
 * constructing it alters state shared by all users of those classes.
 */
package com.fendatia.boardgamesfree.device;

import com.fendatia.boardgamesfree.R;
import com.fendatia.boardgamesfree.alldpi.ConstSprites;
import com.fendatia.boardgamesfree.alldpi.Game;

public class Defines480 extends DeviceDefines
{
	public Defines480()
	{
		SizeIndex = 2;
		SPR_DICE_SMALL_NORMAL_WIDTH = 35;
		SPR_DICE_SMALL_NORMAL_HEIGHT = 49;
		SPR_DICE_NORMAL_WIDTH = 43;
		SPR_DICE_NORMAL_HEIGHT = 63;
		SPR_PANEL_MENU_HEIGHT = 39;
		SPR_PANEL_TOP_HEIGHT = 38;
		SPR_LOCKED_WIDTH = 22;
		SPR_PANEL_BOTTOM_HEIGHT = 38;

		DICE_SHADOW_SIZE = 4;
		DICE_SMALL_SHADOW_SIZE = 3;

		// Same width as Defines320, so BONUS_HOLE is 16 and MAX_FLY_STEP 32.
		SCREEN_WIDTH = 320;
		SCREEN_HEIGHT = 480;
		MENU_ITEMS_X_OFFSET = 80;
		BONUS_HOLE = SCREEN_WIDTH * 5 / 100;
		MAX_FLY_STEP = SCREEN_WIDTH / 10;
		TEXT_HOR_OFFSET = 3;

		LeftTextOffset = 1;

		Game.LEVEL_HEIGHT = 5;
		Game.LEVEL_WIDTH = 8;
		SmallTowers = true;
		SOFTBUTTONS_CORRECTION = 5;
		SPR_ARROW_TEXT_UP_HEIGHT = 11;

		IMG_LOGO = R.drawable.cybiko;
		IMG_SPLASH_TITLE = R.drawable.intro;
		IMG_BACKGROUND = R.drawable.background;
		IMG_MENU = R.drawable.menu;
		FONT_NORMAL = R.raw.font_2;
		FONT_NORMAL_IMAGE = R.drawable.font_2;
		SPRITES_FIRST = R.drawable.col_pictures;
		COL_COMMON = R.drawable.col_common;

		COL = R.raw.mol;
		// As in the other variants, both fields point at one raw resource.
		SPRITES_DAT = R.raw.mol;

		// init all the sprites
		ConstSprites.SPR_ARROW_LEFT = 42;
		ConstSprites.SPR_ARROW_RIGHT = 43;
		ConstSprites.SPR_ARROW_TEXT_DOWN = 44;
		ConstSprites.SPR_ARROW_TEXT_UP = 45;
		ConstSprites.SPR_CURSOR = 46;
		ConstSprites.SPR_DICE_FADED = 47;
		ConstSprites.SPR_DICE_NORMAL = 48;
		ConstSprites.SPR_DICE_SELECTED = 49;
		ConstSprites.SPR_DICE_SMALL_LOCKED = 50;
		ConstSprites.SPR_DICE_SMALL_NORMAL = 51;
		ConstSprites.SPR_LOCKED = 52;
		ConstSprites.SPR_MAGIC_00 = 53;
		ConstSprites.SPR_MAGIC_01 = 54;
		ConstSprites.SPR_MAGIC_02 = 55;
		ConstSprites.SPR_MAGIC_03 = 56;
		ConstSprites.SPR_MAGIC_FF = 57;
		ConstSprites.SPR_PANEL_BOTTOM = 58;
		ConstSprites.SPR_PANEL_MENU = 60;
		ConstSprites.SPR_PANEL_TOP = 62;
		// Same table as Defines320: one past the highest index, 62.
		ConstSprites.SPRITES_COUNT = 63;

		// 80 / 17 truncates to 4, the same result as 70 / 17 in Defines320.
		MENU_ITEMS_X_TEXT_OFFSET = MENU_ITEMS_X_OFFSET / 17;

		GPIcon = R.drawable.games_controller_white_2;
	}
}
