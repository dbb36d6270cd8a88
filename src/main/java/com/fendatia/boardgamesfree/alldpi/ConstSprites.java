/*
 * Numbers the game's sprites as indexes in two back-to-back inclusive ranges: pictures 0 to 41 and
 * common sprites 42 to 60. The empty ConstSpritesDefault adds nothing, and SPRITES_COUNT closes
 * the numbering.
 */
package com.fendatia.boardgamesfree.alldpi;

public class ConstSprites implements ConstSpritesDefault {
	
    /**
     * The range 0 to 41 holds 42 entries, SPR_DICE_IMAGE through SPR_DICE_IMAGE_FF.
     */
    static final int COL_PICTURES_FIRST = 0;                                        
    static final int COL_PICTURES_LAST = 41;
    static final int SPR_DICE_IMAGE = 0;
    static final int SPR_DICE_IMAGE_1 = 1;
    static final int SPR_DICE_IMAGE_2 = 2;
    static final int SPR_DICE_IMAGE_3 = 3;
    static final int SPR_DICE_IMAGE_4 = 4;
    static final int SPR_DICE_IMAGE_5 = 5;
    static final int SPR_DICE_IMAGE_6 = 6;
    static final int SPR_DICE_IMAGE_7 = 7;
    static final int SPR_DICE_IMAGE_8 = 8;
    static final int SPR_DICE_IMAGE_9 = 9;
    static final int SPR_DICE_IMAGE_10 = 10;
    static final int SPR_DICE_IMAGE_11 = 11;
    static final int SPR_DICE_IMAGE_12 = 12;
    static final int SPR_DICE_IMAGE_13 = 13;
    static final int SPR_DICE_IMAGE_14 = 14;
    static final int SPR_DICE_IMAGE_15 = 15;
    static final int SPR_DICE_IMAGE_16 = 16;
    static final int SPR_DICE_IMAGE_17 = 17;
    static final int SPR_DICE_IMAGE_18 = 18;
    static final int SPR_DICE_IMAGE_19 = 19;
    static final int SPR_DICE_IMAGE_20 = 20;
    static final int SPR_DICE_IMAGE_21 = 21;
    static final int SPR_DICE_IMAGE_22 = 22;
    static final int SPR_DICE_IMAGE_23 = 23;
    static final int SPR_DICE_IMAGE_24 = 24;
    static final int SPR_DICE_IMAGE_25 = 25;
    static final int SPR_DICE_IMAGE_26 = 26;
    static final int SPR_DICE_IMAGE_27 = 27;
    static final int SPR_DICE_IMAGE_28 = 28;
    static final int SPR_DICE_IMAGE_29 = 29;
    static final int SPR_DICE_IMAGE_30 = 30;
    static final int SPR_DICE_IMAGE_31 = 31;
    static final int SPR_DICE_IMAGE_32 = 32;
    static final int SPR_DICE_IMAGE_33 = 33;
    static final int SPR_DICE_IMAGE_34 = 34;
    static final int SPR_DICE_IMAGE_35 = 35;
    static final int SPR_DICE_IMAGE_36 = 36;
    static final int SPR_DICE_IMAGE_37 = 37;
    static final int SPR_DICE_IMAGE_38 = 38;
    static final int SPR_DICE_IMAGE_39 = 39;
    static final int SPR_DICE_IMAGE_40 = 40;
    static final int SPR_DICE_IMAGE_FF = 41;
    /**
     * Starts right after COL_PICTURES_LAST. The range 42 to 60 holds 19 entries and ends at
     * SPR_PANEL_MENU.
     */
    static final int COL_COMMON_FIRST = 42;
    static final int COL_COMMON_LAST = 60;
    /**
     * From here the fields are public static but not final, so they are not constant expressions.
     * They cannot be switch case labels, and code may reassign them at runtime.
     */
    public static int SPR_ARROW_RIGHT = 42;
    public static int SPR_ARROW_LEFT = 43;
    public static int SPR_PANEL_BOTTOM = 44;
    public static int SPR_PANEL_TOP = 45;
    public static int SPR_ARROW_TEXT_UP = 46;
    public static int SPR_ARROW_TEXT_DOWN = 47;
    public static int SPR_CURSOR = 48;
    public static int SPR_LOCKED = 49;
    public static int SPR_MAGIC_00 = 50;
    public static int SPR_MAGIC_01 = 51;
    public static int SPR_MAGIC_02 = 52;
    public static int SPR_MAGIC_03 = 53;
    public static int SPR_MAGIC_FF = 54;
    public static int SPR_DICE_SMALL_NORMAL = 55;
    public static int SPR_DICE_FADED = 56;
    public static int SPR_DICE_NORMAL = 57;
    /**
     * ConstApplication.SPR_DICE_FLY copies this value when ConstApplication is initialized.
     */
    public static int SPR_DICE_SELECTED = 58;
    public static int SPR_DICE_SMALL_LOCKED = 59;
    public static int SPR_PANEL_MENU = 60;
    /**
     * One past the last index (COL_COMMON_LAST + 1), so an array of this length covers indexes 0
     * to 60.
     */
    public static int SPRITES_COUNT = 61;
 
    
    /**
     * Zero, so a loop bounded by it runs no times.
     */
    static final int ANIMATIONS_COUNT = 0;

}
