/*
 * Key-code constants and a soft-key flag, added on top of the constants of the Setting interface
 * it extends.
 */
package com.fendatia.boardgamesfree.alldpi;

public interface Target extends Setting {
	/**
	 * KEY_BACK and KEY_CLEAR hold the same value, so a key compared against either one matches
	 * both.
	 */
	public final static int KEY_BACK = 0x00FFFFFF;	
	public final static int KEY_CLEAR = 0x00FFFFFF;	
	public final static int KEY_SOFTKEY_BACK = 0x01000003;
	public final static int KEY_SOFTKEY_OK = 0x01000002;
	public final static int KEY_SOFTKEY_FIRE = 0x01000009;
	public final static int KEY_RIGHT_ARROW = 0x0100000A;
	public final static int KEY_LEFT_ARROW = 0x01000008;
	public final static int KEY_UP_ARROW = 0x01000006;
	public final static int KEY_DOWN_ARROW= 0x0100000C;	
	public final static String KEY_MAP = "";
	
	public final static boolean OK_LEFT = true;	
}
