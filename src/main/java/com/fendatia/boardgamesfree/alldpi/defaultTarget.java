/*
 * Default values for device and build settings: numbered API identifiers, screen-size and keyboard
 * codes, feature flags, font and layout corrections, timing values and language indices. As
 * interface fields they are implicitly public static final, and the primitive and String ones are
 * compile-time constants. Classes that use them therefore hold copies of the values and must be
 * recompiled after a change. SOUND_API and UI_API pick from the API numbers, SCREEN_SIZE from the
 * size codes and KEYBOARD_TYPE from the keyboard codes.
 */
package com.fendatia.boardgamesfree.alldpi;

public interface defaultTarget {
    // API_X
    static final int API_NONE = 0;
    /**
     * The API numbers are distinct, running from 0 to 16, so a setting can be compared against any
     * one of them; here only SOUND_API and UI_API hold them.
     */
    static final int API_MIDP10 = 1;
    static final int API_MIDP20 = 2;
    static final int API_MIDP20_PRELOAD_WAV = 3;
    static final int API_SPRINT_MID = 4;
    static final int API_SPRINT_QCP = 5;
    static final int API_NOKIA = 6;
    static final int API_NOKIA_MID = 7;
    static final int API_SAMSUNG = 8;
    static final int API_MAUI = 9;
    static final int API_VSCL = 10;
    static final int API_SIEMENS = 11;
    static final int API_MMPP = 12;
    static final int API_MIDP20_DIRECT = 13;
    static final int API_MIDP20_PRELOAD = 14;
    static final int API_CJSP = 15;
    static final int API_NEC = 16;
    // Target params
    boolean EGE = false;
    boolean SPRINT = false;
    String SPRINT_HELP = "";

    /**
     * Size codes, with SIZE_NORMAL as 0, the value SCREEN_SIZE takes by default.
     */
    int SIZE_BIG = 2;
    int SIZE_SMALL = 1;
    int SIZE_NORMAL = 0;

    int bin_all_ = 0;

    int COLLECTIONS_COUNT = 1;
    boolean DEBUG = false;
    boolean RESET_RMS = false;
    String APPLICATION_NAME = "Mahjong";
    boolean USE_BLACKBERRY_FULL = false;
    boolean USE_BLACKBERRY_SHORT = false;
    boolean USE_BLACKBERRY_8220 = false;
    boolean USE_BLACKBERRY_CANVAS = false;
    int SOFTBUTTONS_HEIGHT = 10;

    boolean USE_FULL_CANVAS = true;
    int FULL_CANVAS_HEIGHT = 0;

    boolean USE_GREEN_KEY_NOKIA10_FALSE = false;
    boolean USE_SLEEP = true;
    boolean USE_YIELD = true;
    boolean USE_DOUBLE_BUFFER = true;
    boolean USE_DOUBLE_BUFFER2 = true;
    int VIBRATION_DURATION = 100;

    boolean PASS_COMMAND_ACTION = false;
    boolean SPRINT_INTERACTION = false;

    boolean USE_SOUND = true;
    boolean USE_LOADING_CLOCK = false;
    boolean USE_CLOCK = false;
    boolean USE_NOKIA_E61 = false;
    boolean SAMSUNG_C100_RUS = false;
    int NOT_FREE_IMAGES = 0;
    int IMG_LOGO = 0;
    int MIN_MEMORY_ON_COLLECTIONS = 5000;

    int MAX_LEVELS = 38;
    int MAX_DICE_TYPES = 42;
    int MAX_SIZE_COLLECTIONS = 3;

    int KEYBOARD_NORMAL = 0;
    int KEYBOARD_ROUND = 1;
    int KEYBOARD_LEFT_RIGHT = 2;
    /**
     * Selects one of the three keyboard codes declared just above; the default is KEYBOARD_NORMAL.
     */
    int KEYBOARD_TYPE = KEYBOARD_NORMAL;
    int MAX_TEXT_WIDTH_PERCENT = 90;
    boolean ONE_BUTTON = false;
    boolean REVERSE_BUTTONS = false;
    int FRAME_DELAY = 50;
    int BUTTON_PRESS_FRAMES = 2;
    int DIALOG_FONT_HEIGHT_CORRECTION = 0;
    int COOL_FONT_CHAR_HEIGHT_CORRECTION = 0;
    int COOL_FONT_CHAR_WIDTH_CORRECTION = 3;
    int COOL_FONT_HEIGHT_CORRECTION = 0;
    int COOL_FONT_Y_OFFSET = 0;
    int SOFTKEY_HEIGHT_CORRECTION = 0;
    int SOFTBUTTON_LEFT_PERCENT = 0;
    int SOFTBUTTON_RIGHT_PERCENT = 0;
    boolean CAPITALIZED_SOFTBUTTONS = false;
    boolean USE_COMMAND_SCREEN_BUTTONS = true;
    boolean USE_STICK = false;
    boolean USE_REDRAW_VIA_CALLSERIALY = false;
    boolean CHECK_ROTATION = false;
    boolean USE_FILL_IF_BUSY = false;
    boolean USE_DRAW_LINE_END_PIXEL = false;
    boolean USE_GAME_PAUSED = false;
    boolean USE_PRELOADED_SOUNDS = false;
    boolean WAIT_STOP_SOUND = false;
    /**
     * The default sound setting is API number 3, API_MIDP20_PRELOAD_WAV, while the UI setting
     * below is API_MIDP20.
     */
    int SOUND_API = API_MIDP20_PRELOAD_WAV;
    int MIN_MEMORY_FOR_IMAGE = 0;
    int UI_API = API_MIDP20;
    boolean USE_GC = false;
    boolean USE_GMG = false;
    String RMS_SETTINGS = "settings";
    boolean CLEAR_ACTION_ONCE = false;
    boolean TEST_CLIP = false;
    boolean TEST_CLIP_WIDTH = false;
    boolean USE_EMPTY_SOFTBUTTONS = false;
    boolean SET_CLIP_AFTER_PAINT = false;
    boolean SLOW_RMS = false;
    boolean Z107_CLIP_BUG_FIX = false;
    int PAUSE_BY_TIME = 0;
    boolean USE_DELETING_IMAGES = true;
    int TICK_TIME = 100;
    boolean USE_CHINESE_MAGIC = false;
    boolean USE_SAMSUNG_GRADIENTS = false;
    int TEXT_OFFSET = 0;
    boolean USE_UNLOCKABLE_DEMO = true;
    boolean USE_SHADOW_TEXT = true;
    boolean USE_INPUT = false;
    boolean USE_MENU_SOUND = true;
    /**
     * LANGS_COUNT is 6, while LANG_B1, LANG_ru and LANG_Q1 all hold 0, so these indices alone do
     * not tell those entries apart.
     */
    int LANGS_COUNT = 6;
    int LANG_B1 = 0;
    int LANG_ru = 0;
    int LANG_Q1 = 0;
    int LANG_en = 1;
    boolean USE_DELETE_RECORD = true;
    boolean USE_MARKETING_PITCH_STATE = true;
    boolean USE_VIBRATION = true;
    boolean USE_KEYPRESS_INSTEAD_COMMAND_ACTION = false;
    boolean USE_AMOI_INQ_Q1 = false;
    boolean USE_SOUNDS_THREAD = false;
    boolean CHECK_RUNTIME_MEMORY = false;
    int SCIP_COUNT = 1;
    boolean USE_COOLFRAME = true;
    int SCREEN_SIZE = SIZE_NORMAL;
    int SCROLLBAR_WIDTH = 3;
    int SOFTBUTTONS_FONT_HEIGHT_CORRECTION = 0;
    boolean USE_SHADOW_IN_MENU = true;
    boolean USE_SHADOW_IN_SOFTBUTTONS = true;
    boolean USE_SHADOW_IN_CAPTION = true;
    int IMG_SOFTBUTTONS_48 = 0;
    int IMG_SOFTBUTTONS_48_SHADOW = 0;
    boolean FAST_GRAPHICS = true;
    boolean USE_SAMSUNG_T599 = false;
    boolean USE_SERVICE_REPAINTS = true;
    boolean USE_GRADIENTS = true;
}
