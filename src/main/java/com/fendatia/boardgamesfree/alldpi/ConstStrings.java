/*
 * Assigns each text an index, mostly dense from 0 to 149, with COUNT_STRING one past the end, and
 * ends with boolean build switches. A few entries break the order: some are declared out of
 * sequence, and three sit far above COUNT_STRING. The IDS_CMD_ block follows the command ids in
 * ConstApplication for its first nineteen entries only.
 */
package com.fendatia.boardgamesfree.alldpi;

public interface ConstStrings {

    int IDS_LANGUAGE = 0;
    int IDS_CMD_OK = 1;
    int IDS_CMD_CANCEL = 2;
    int IDS_CMD_BACK = 3;
    int IDS_CMD_SELECT = 4;
    int IDS_CMD_QUIT = 5;
    int IDS_CMD_YES = 6;
    int IDS_CMD_NO = 7;
    int IDS_CMD_SKIP = 8;
    int IDS_CMD_NEXT = 9;
    int IDS_CMD_PAUSE = 10;
    int IDS_CMD_CLEAR = 11;
    int IDS_CMD_EXIT = 12;
    int IDS_CMD_RESTART = 13;
    int IDS_CMD_MENU = 14;
    int IDS_CMD_SHUFFLE = 15;
    int IDS_CMD_PLAY = 16;
    int IDS_CMD_HINT = 17;
    int IDS_CMD_GO = 18;
    int IDS_CMD_DEMO_BUY = 19;
    /**
     * Here the link with ConstApplication ends: IDS_CMD_CONTINUE is 20 but CMD_CONTINUE is 30, so
     * no fixed offset maps command ids to these texts.
     */
    int IDS_CMD_CONTINUE = 20;
    int IDS_CMD_START_GAME = 21;
    int IDS_CMD_OPTIONS = 22;
    int IDS_CMD_HELP = 23;
    int IDS_CMD_ABOUT = 24;
    int IDS_CMD_RULES = 25;
    int IDS_CMD_CONTROLS = 26;
    int IDS_CMD_GAMEPLAY = 27;
    int IDS_CMD_SOUND = 28;
    int IDS_CMD_HIGHLIGHT = 29;
    int IDS_CMD_ANIMATION = 30;
    int IDS_CMD_TUTORIAL = 31;
    int IDS_CMD_LANGUAGE = 32;
    int IDS_CMD_RESET_GAME = 33;
    int IDS_CMD_CLASSIC = 34;
    int IDS_CMD_TIME = 35;
    int IDS_CMD_CHALLENGE = 36;
    int IDS_CMD_MAIN_MENU = 37;
    int IDS_CMD_PAUSE_MENU = 38;
    /**
     * The values 121 to 123 are declared out of numeric order. They fill the gap between IDS_WAIT
     * 120 and IDS_DEMO_BUY_QUESTION 124.
     */
    int IDS_CMD_DEMO = 121;
    int IDS_CMD_MORE_GAMES = 123;
    int IDS_CMD_SEND_FRIEND = 122;
    /**
     * The values 997, 998 and 999 lie above COUNT_STRING 150, outside the 0 to 149 range the other
     * entries use.
     */
    int IDS_CMD_PROMO = 999;
    int IDS_MULTIPLAYER = 997;
    int IDS_CMD_GOOGLE_PLAY = 998;
    int IDS_NICKNAME = 39;
    int IDS_PLAYER = 40;
    int IDS_ON = 41;
    int IDS_OFF = 42;
    int IDS_HELP_RULES = 43;
    int IDS_HELP_CONTROLS = 44;
    int IDS_ABOUT = 45;
    int IDS_EMAIL1 = 46;
    int IDS_EMAIL2 = 47;
    int IDS_TUTORIAL = 48;
    
    /**
     * Level names are dense: IDS_LEVEL_NAME_nn = 49 + nn, so the 38 names run from 49 to 86, e.g.
     * IDS_LEVEL_NAME_37 = 86.
     */
    int IDS_LEVEL_NAME_00 = 49;
    int IDS_LEVEL_NAME_01 = 50;
    int IDS_LEVEL_NAME_02 = 51;
    int IDS_LEVEL_NAME_03 = 52;
    int IDS_LEVEL_NAME_04 = 53;
    int IDS_LEVEL_NAME_05 = 54;
    int IDS_LEVEL_NAME_06 = 55;
    int IDS_LEVEL_NAME_07 = 56;
    int IDS_LEVEL_NAME_08 = 57;
    int IDS_LEVEL_NAME_09 = 58;
    int IDS_LEVEL_NAME_10 = 59;
    int IDS_LEVEL_NAME_11 = 60;
    int IDS_LEVEL_NAME_12 = 61;
    int IDS_LEVEL_NAME_13 = 62;
    int IDS_LEVEL_NAME_14 = 63;
    int IDS_LEVEL_NAME_15 = 64;
    int IDS_LEVEL_NAME_16 = 65;
    int IDS_LEVEL_NAME_17 = 66;
    int IDS_LEVEL_NAME_18 = 67;
    int IDS_LEVEL_NAME_19 = 68;
    int IDS_LEVEL_NAME_20 = 69;
    int IDS_LEVEL_NAME_21 = 70;
    int IDS_LEVEL_NAME_22 = 71;
    int IDS_LEVEL_NAME_23 = 72;
    int IDS_LEVEL_NAME_24 = 73;
    int IDS_LEVEL_NAME_25 = 74;
    int IDS_LEVEL_NAME_26 = 75;
    int IDS_LEVEL_NAME_27 = 76;
    int IDS_LEVEL_NAME_28 = 77;
    int IDS_LEVEL_NAME_29 = 78;
    int IDS_LEVEL_NAME_30 = 79;
    int IDS_LEVEL_NAME_31 = 80;
    int IDS_LEVEL_NAME_32 = 81;
    int IDS_LEVEL_NAME_33 = 82;
    int IDS_LEVEL_NAME_34 = 83;
    int IDS_LEVEL_NAME_35 = 84;
    int IDS_LEVEL_NAME_36 = 85;
    int IDS_LEVEL_NAME_37 = 86;
    int IDS_NAME_TILES = 87;
    int IDS_NAME = 88;
    int IDS_TILES = 89;
    int IDS_BEST_TIME = 90;
    int IDS_BEST_SCORE = 91;
    int IDS_NO_BEST_TIME = 92;
    int IDS_NO_BEST_SCORE = 93;
    int IDS_SELECT_TOWER = 94;
    int IDS_SHAKING = 95;
    int IDS_TIME = 96;
    int IDS_TIME_IS_OUT = 97;
    int IDS_SCORE = 98;
    int IDS_CONGRATULATIONS = 99;
    int IDS_TO_UNLOCK = 100;
    int IDS_YOU_WIN = 101;
    int IDS_YOU_HAVE_BEST_TIME = 102;
    int IDS_YOU_HAVE_BEST_SCORE = 103;
    int IDS_YOUR_TIME = 104;
    int IDS_YOUR_SCORE = 105;
    int IDS_LEVEL_OPENED = 106;
    int IDS_NO_MOVES_LEFT = 107;
    int IDS_PRESS_SHUFFLE = 108;
    int IDS_TIME_PENALTY = 109;
    int IDS_SORRY = 110;
    int IDS_HINT = 111;
    int IDS_BONUS = 112;
    int IDS_OUT_OF_TIME = 113;
    int IDS_EXIT_QUESTION = 114;
    int IDS_RESTART_QUESTION = 115;
    int IDS_RESET_QUESTION = 116;
    int IDS_NEW_GAME_QUESTION = 117;
    int IDS_SOUND_QUESTION = 118;
    int IDS_ERROR = 119;
    int IDS_WAIT = 120;
    int IDS_DEMO_UNACCESSIBLE = 125;
    int IDS_DEMO_PRICE = 126;
    int IDS_DEMO_ATTENTION = 127;
    int IDS_DEMO_BUY_SMS_QUESTION = 128;
    int IDS_DEMO_SMS_SENDING = 129;
    int IDS_DEMO_SMS_CHECK_SETTINGS = 130;    
    /**
     * Declared after 130 but valued 124, which closes the gap after IDS_CMD_MORE_GAMES 123.
     */
    int IDS_DEMO_BUY_QUESTION = 124;
    int IDS_DEMO_THANKS = 131;
    int IDS_DEMO_FULL_VERSION = 132;
    int IDS_MORE_GAMES = 135;
    int IDS_OTHER = 136;
    int IDS_DEMO_SMS_WAP_LINK = 133;
    int IDS_WRITE_REVIEW = 138;
    int IDS_REVIEW = 134;
    int IDS_LATER = 137;
    int IDS_NO_THANKS = 139;
    int IDS_LEADERBOARD = 140;
    
    /**
     * These names keep the numbering going from 141 to 148 despite their different naming style.
     */
    int app_name = 141;
    int Unlock_Text = 142;
    int MAHJONGII = 143;
    int UNLOCK_VIDEO_TITLE = 144;
    int UNLOCK_VIDEO_TXT = 145;
    int REVIEW_ASK = 146;
    int MAHJONGII_ASK = 147;
    int UNLOCK_TXT = 148;
    int IDS_ACHIEVEMENTS = 149;
    
    
    /**
     * One past the highest dense index, IDS_ACHIEVEMENTS 149, so a table of this length holds
     * indexes 0 to 149.
     */
    int COUNT_STRING = 150;

    /**
     * The compiler inlines constant booleans into every class that reads them, so changing one
     * means rebuilding those classes. Of these ten, only USE_TOUCH_SCREEN and USE_3UK are true.
     */
    boolean USE_BLACKBERRY = false;
    boolean USE_BLACKBERRY_TRACKPAD = false;
    boolean USE_TOUCH_SCREEN = true;
    boolean USE_DEMO = false;
    boolean NEW_USE_DEMO = false;
    boolean NO_DIGITS = false;
    boolean USE_1C = false;
    boolean USE_RUS = false;
    boolean USE_HTC = false;
    boolean USE_3UK = true;
}
