/*
 * Supplies sizes and resource ids for a 320 by 480 screen over the DeviceDefines defaults. It also
 * writes static fields on Game, SoftButtons and ConstSprites. Because those are static, building
 * this object changes what every reader of those classes sees, and a later construction of any
 * class that sets the same fields overwrites them.
 */
package com.fendatia.boardgamesfree.device;

import com.fendatia.boardgamesfree.R;
import com.fendatia.boardgamesfree.alldpi.ConstSprites;
import com.fendatia.boardgamesfree.alldpi.Game;
import com.fendatia.boardgamesfree.alldpi.SoftButtons;

public class Defines320 extends DeviceDefines
{
	public Defines320()
	{
		SizeIndex = 1;
		SPR_DICE_SMALL_NORMAL_WIDTH = 25;
		SPR_DICE_SMALL_NORMAL_HEIGHT = 35;
		SPR_DICE_NORMAL_WIDTH = 31;
		SPR_DICE_NORMAL_HEIGHT = 45;
		SPR_PANEL_MENU_HEIGHT = 28;
		SPR_PANEL_TOP_HEIGHT = 27;
		SPR_LOCKED_WIDTH = 22;
		SPR_PANEL_BOTTOM_HEIGHT = 27;

		DICE_SHADOW_SIZE = 4;
		DICE_SMALL_SHADOW_SIZE = 3;

		SCREEN_WIDTH = 320;
		SCREEN_HEIGHT = 480;
		MENU_ITEMS_X_OFFSET = 70;
		// 320 gives 16 here and 32 for MAX_FLY_STEP.
		BONUS_HOLE = SCREEN_WIDTH * 5 / 100;
		MAX_FLY_STEP = SCREEN_WIDTH / 10;
		TEXT_HOR_OFFSET = 3;

		LeftTextOffset = 16;

		Game.LEVEL_HEIGHT = 5;
		Game.LEVEL_WIDTH = 8;
		SmallTowers = true;
		SOFTBUTTONS_CORRECTION = 0;
		// Static, so the value persists after this object is gone. No other shown class assigns
		// it.
		SoftButtons.D_BUTTON = 4;

		SPR_ARROW_TEXT_UP_HEIGHT = 8;

		IMG_LOGO = R.drawable.cybiko;
		IMG_SPLASH_TITLE = R.drawable.intro;
		IMG_BACKGROUND = R.drawable.background;
		IMG_MENU = R.drawable.menu;
		FONT_NORMAL = R.raw.font_1;
		FONT_NORMAL_IMAGE = R.drawable.font_1;
		SPRITES_FIRST = R.drawable.col_pictures;
		COL_COMMON = R.drawable.col_common;

		// COL and SPRITES_DAT name the same raw resource.
		COL = R.raw.lol;
		SPRITES_DAT = R.raw.lol;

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
		// One more than the highest index assigned above, 62. Indices 59 and 61 are skipped.
		ConstSprites.SPRITES_COUNT = 63;

		// 70 / 17 truncates to 4.
		MENU_ITEMS_X_TEXT_OFFSET = MENU_ITEMS_X_OFFSET / 17;

		GPIcon = R.drawable.games_controller_white_1;
	}
}
