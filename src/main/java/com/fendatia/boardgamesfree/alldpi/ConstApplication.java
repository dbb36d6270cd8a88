/*
 * Gathers the game's shared numbers as interface fields, which Java makes public static final:
 * timing and bonus limits, cell-corner bit flags, input action bits, colors, language indexes,
 * command ids, per-command menu masks and dialog codes. Several groups are tied by arithmetic
 * rather than chosen freely, so editing one value can unbalance another. The one cross-file link
 * is SPR_DICE_FLY, which reads a ConstSprites field when this interface is initialized.
 */
package com.fendatia.boardgamesfree.alldpi;

/* ----------------------------- Common Defines ---------------------------------*/
public interface ConstApplication {

    /* ----------------------------- Main Defines ---------------------------------*/
    boolean MEMBER_PLAY_MENU = true;
    int MAX_BONUS = 20;
    int MAX_BONUS_HIGHLIGHT = 15;
    int PASS_MAX_TIME = 20000;
    int PASS_MAX_TIME_ADD = 6666;
    int PENALTY_SHUFFLE = 15000;
    int PENALTY_HINT = 5000;
    int MAX_ANIMAL_NAME_LENGTH = 16;
    
    /* ---------------------------- Input Defines ---------------------------------*/
    int CF_BL = 6;
    int CF_BR = 8;
    int CF_UR = 4;
    int CF_UL = 2;
    // all four *_SLOPE bits
    int CF_ALL_SLOPE = 340;
    // all four *_ROUND bits
    int CF_ALL_ROUND = 680;
    /**
     * Bit 10 is the first bit above the eight corner bits, which end at 512, so it can be OR-ed
     * with any corner combination without overlap.
     */
    int CF_FILL_NONE = 1024;
    int CF_UL_SLOPE = 1 << CF_UL;
    /**
     * Shift binds looser than addition, so this is 1 << (2 + 1) = 8, the bit just above
     * CF_UL_SLOPE = 4. Each corner owns its base bit and the bit above it. Summing gives the
     * combined masks: slopes 4+16+64+256 = 340 and rounds 8+32+128+512 = 680.
     */
    int CF_UL_ROUND = 1 << CF_UL + 1;
    int CF_UR_SLOPE = 1 << CF_UR;
    int CF_UR_ROUND = 1 << CF_UR + 1;
    int CF_BL_SLOPE = 1 << CF_BL;
    int CF_BL_ROUND = 1 << CF_BL + 1;
    int CF_BR_SLOPE = 1 << CF_BR;
    int CF_BR_ROUND = 1 << CF_BR + 1;
    int CF_CELL_SX = 12;
    int CF_CELL_SY = 12;    
    int CF_TYPE_0 = 0;
    int CF_TYPE_1 = 1;
    int CF_TYPE_2 = 2;
    int CF_TYPE_3 = 3;
    /**
     * Colors here and below are six hex digits for red, green and blue, with no alpha byte.
     */
    int CF_TYPE_0_COLOR_FILL = 0x4F669F;
    int CF_TYPE_0_COLOR_BORDER = 0x909A89;
    int CF_TYPE_1_COLOR_FILL = 0x538BCC;
    int CF_TYPE_1_COLOR_BORDER = 0x798173;
    int CF_TYPE_2_COLOR_FILL = 0x4A6DBD;
    int CF_TYPE_2_COLOR_BORDER = 0x798173;
    int CF_TYPE_3_COLOR_FILL = 0x4F669F;
    int CF_TYPE_3_COLOR_BORDER = 0xE4E4A6;    
    int ACTION_NONE = 0;
    int ACTION_LEFT = 1;
    int ACTION_RIGHT = 2;
    int ACTION_UP = 4;
    int ACTION_DOWN = 8;
    int ACTION_FIRE = 16;
    /**
     * Equals LEFT | RIGHT | UP | DOWN (1+2+4+8), so a nonzero AND with it means some direction bit
     * is set; FIRE and the higher bits fall outside it.
     */
    int ACTION_MOVE = 15;
    int ACTION_HINT = 32;
    int ACTION_OK = 64;
    int ACTION_BACK = 128;
    
    /* ------------------------------ Colors --------------------------------------*/
    int CLR_BONUS_BACKGROUND = 0xCFCFCF;
    int CLR_BONUS_BACKGROUND1 = 0xDCDCDC;
    int CLR_BONUS_BONUS = 0xEC5102;
    int CLR_BONUS_FRAME = 0x343193;
    int CLR_INPUT_BACK = 0xD4D2D2;
    int CLR_INPUT_CURSOR = 0xF80176;
    int CLR_INPUT_FRAME = 0x5B5B5B;
    int CLR_INPUT_TEXT = 0xFFFFFF;
    int CLR_MANU_CAPTION_BACK = 0xF70073;
    int CLR_MENU_ITEM = 0xFFFFFF;
    int CLR_MENU_ITEM_SELECTED = 0xFFFFFF;
    int CLR_MENU_SELECT = 0x538BCC;
    int CLR_PASS_BAR = 0xF70073;
    int CLR_SCROLLBAR = 0xBBDAE2;
    int CLR_SCROLLBAR_LINE = 0x88BBCC;
    int CLR_TEXT = 0xFFFFFF;
    int CLR_TEXT_CAPTION = 0xFFFFFF;
    int CLR_TEXT_MENU = 0xFFFFFF;
    int CLR_TEXT_MENU_CAPTION = 0xFFFFFF;
    int CLR_TEXT_SOFTBUTTONS = 0xFFFFFF;
    int CLR_TEXT_WHITE = 0xFFFFFF;
    
    /* ------------------------------ Strings -------------------------------------*/ 
    String LANG_SUFFIXES = "enfrdeitesnlplroskruch";
    /**
     * LANG_SUFFIXES holds eleven two-letter codes back to back, in the same order as these
     * indexes. Index i lines up with characters 2*i and 2*i+1, so LANG_DE = 2 lines up with
     * characters 4 and 5.
     */
    int LANG_EN = 0;
    int LANG_FR = 1;
    int LANG_DE = 2;
    int LANG_IT = 3;
    int LANG_ES = 4;
    int LANG_NL = 5;
    int LANG_PL = 6;
    int LANG_RO = 7;
    int LANG_SK = 8;
    int LANG_RU = 9;
    int LANG_CH = 10;
    
    /* ---------------------------- Commands Ids ----------------------------------*/
    int CMD_OK = 0;
    /**
     * CMD_OK through CMD_DEMO_BUY (0 to 18) plus this value give the matching ConstStrings
     * IDS_CMD_ index, e.g. CMD_GO 17 + 1 = IDS_CMD_GO 18. It shares the value 1 with CMD_CANCEL.
     */
    int IDS_CMD_FIRST = 1;
    int CMD_CANCEL = 1;
    int CMD_BACK = 2;
    int CMD_SELECT = 3;
    int CMD_QUIT = 4;
    int CMD_YES = 5;
    int CMD_NO = 6;
    int CMD_SKIP = 7;
    int CMD_NEXT = 8;
    int CMD_PAUSE = 9;
    int CMD_CLEAR = 10;
    int CMD_EXIT = 11;
    int CMD_RESTART = 12;
    int CMD_MENU = 13;
    int CMD_SHUFFLE = 14;
    int CMD_PLAY = 15;
    int CMD_HINT = 16;
    int CMD_GO = 17;
    int CMD_DEMO_BUY = 18;
    int CMD_BUY = 29;
    int CMD_CONTINUE = 30;
    int CMD_START_GAME = 31;
    int CMD_OPTIONS = 32;
    int CMD_HELP = 33;
    int CMD_ABOUT = 34;
    int CMD_RULES = 35;
    int CMD_CONTROLS = 36;
    int CMD_GAMEPLAY = 37;
    int CMD_SOUND = 38;
    int CMD_HIGHLIGHT = 39;
    int CMD_ANIMATION = 40;
    int CMD_TUTORIAL = 41;
    int CMD_RESET_GAME = 42;
    int CMD_LANGUAGE_FIRST = 60;
    int CMD_LANGUAGE = 43;
    int CMD_CLASSIC = 44;
    int CMD_TIME = 45;
    int CMD_CHALLENGE = 46;
    int CMD_MAIN_MENU = 47;
    
    int CMD_DEMO_MENU = 122;
    int CMD_MORE_GAMES = 51;
    int CMD_SEND_FRIEND = 52;
    int CMD_DEMO = 50;
    
    int CMD_REVIEW_MENU = 108;
    int CMD_MAHJONGII_MENU = 109;
    int CMD_REVIEW = 111;
    int CMD_MAHJONGII = 110;
    
    int CMD_ACHIEVEMENTS = 116;
    int CMD_MULTIPLAYER = 117;
    int CMD_GOOGLE_PLAY_MENU = 115;
    int CMD_GOOGLE_PLAY = 114;
    int CMD_LEADERBOARD = 113;
    int CMD_PROMO = 112;
    
    int CMD_PAUSE_MENU = 127;
    int CMD_HELP_PAUSE = 126;
    int CMD_OPTIONS_PAUSE = 125;
    int CMD_NEW_GAME = 124;
    int CMD_SOUND_MENU = 123;
    
    int VALUE_NONE = -9999;

// Menu Masks
    int MASK_OK = 1;
    /**
     * Each mask is 1 shifted by the same-named CMD_ id, e.g. CMD_SKIP 7 gives MASK_SKIP 128, so
     * one int can hold a set of the first nineteen commands. Ids from CMD_BUY 29 up have no mask
     * here.
     */
    int MASK_CANCEL = 1 << 1;
    int MASK_BACK = 1 << 2;
    int MASK_SELECT = 1 << 3;
    int MASK_QUIT = 1 << 4;
    int MASK_YES = 1 << 5;
    int MASK_NO = 1 << 6;
    int MASK_SKIP = 1 << 7;
    int MASK_NEXT = 1 << 8;
    int MASK_PAUSE = 1 << 9;
    int MASK_CLEAR = 1 << 10;
    int MASK_EXIT = 1 << 11;
    int MASK_RESTART = 1 << 12;
    int MASK_MENU = 1 << 13;
    int MASK_SHUFFLE = 1 << 14;
    int MASK_PLAY = 1 << 15;
    int MASK_HINT = 1 << 16;
    int MASK_GO = 1 << 17;
    int MASK_DEMO_BUY = 1 << 18;
    
    // complement of POSITIVE_MASK
    int NEGATIVE_MASK = ~(MASK_OK | MASK_SELECT | MASK_YES | MASK_SKIP | MASK_NEXT | MASK_PLAY | MASK_HINT | MASK_GO | MASK_DEMO_BUY);
    /**
     * Nine command bits. NEGATIVE_MASK above is their bitwise complement, so it also sets every
     * bit above 18, including the sign bit.
     */
    int POSITIVE_MASK = MASK_OK | MASK_SELECT | MASK_YES | MASK_SKIP | MASK_NEXT | MASK_PLAY | MASK_HINT | MASK_GO | MASK_DEMO_BUY;
    /**
     * Same as POSITIVE_MASK without MASK_HINT.
     */
    int POSITIVE_MASK_FIRE = MASK_OK | MASK_SELECT | MASK_YES | MASK_SKIP | MASK_NEXT | MASK_PLAY | MASK_GO | MASK_DEMO_BUY;
    
    /**
     * Bits 8 to 10 form a three-bit field. This value and the six combinations below use values 1
     * to 7 of that field, while DLG_DEMO_LOCKED sits on bit 11, outside the field.
     */
    int DLG_TEXT = 1 << 8;
    int DLG_SEND_FRIEND = 1 << 10;
    int DLG_DEMO_BUY = 1 << 9;
    int DLG_DEMO_BUY_SMS = 1 << 8 | 1 << 9;    
    int DLG_SEND_FRIEND_PHONE = 1 << 8 | 1 << 10;
    int DLG_SEND_FRIEND_SMS = 1 << 9 | 1 << 10;
    int DLG_MORE_GAMES = 1 << 8 | 1 << 9 | 1 << 10;
    int DLG_DEMO_LOCKED = 1 << 11;

    /**
     * ConstSprites.SPR_DICE_SELECTED is a non-final static, so this is not a constant expression.
     * It copies the value 58 once, when ConstApplication is initialized, and later assignments to
     * the source field do not reach it.
     */
    int SPR_DICE_FLY = ConstSprites.SPR_DICE_SELECTED;
    
}
