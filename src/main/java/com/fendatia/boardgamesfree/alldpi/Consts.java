/*
 * Maps key codes and text-anchor flags to ints for input and drawing. Three key names share
 * 0xffffff, just below the other key codes, which start at 0x1000000.
 */
package com.fendatia.boardgamesfree.alldpi;

public interface Consts {
	
  static final int NOKEY_KEYCODE = 0xffffff;
  static final int LEFT_SOFTKEY_KEYCODE = 0x1000002;
  static final int RIGHT_SOFTKEY_KEYCODE = 0x1000003;
  static final int SECONDARY_BUTTON = 0x1000001;
  static final int PRIMARY_BUTTON = 0x1000000;
  static final int KEYBACK_KEYCODE = 0xffffff;
  static final int KEYCLEAR_KEYCODE = 0xffffff;
    
  /**
   * Corner anchors are ORs of the single flags below, e.g. 9 = LEFT 1 | TOP 8, 36 = RIGHT 4 |
   * BOTTOM 32, and 0x12 = HCENTER 2 | VCENTER 16.
   */
  int ALIGN_LEFT_TOP = 9;
  int ALIGN_LEFT_BOTTOM = 33;
  int ALIGN_RIGHT_BOTTOM = 36;
  int ALIGN_RIGHT_TOP = 12;
  int ALIGN_TOP = 1 << 3;
  int ALIGN_BOTTOM = 1 << 5;
  int ALIGN_LEFT = 1 << 0;
  int ALIGN_RIGHT = 1 << 2;
  int ALIGN_HCENTER = 1 << 1;
  int ALIGN_HCENTER_VCENTER = 0x12;
  int ALIGN_VCENTER = 0x10;
  int ALIGN_HCENTER_TOP = 0xa;
  int ALIGN_HCENTER_BOTTOM = 0x22;
  
  float CONST_MV = 0.7f;
  
  /** Алфавитно-цифровые клавиши телефона */
  static final int KEY_NUM0 = 0x1000004;
  static final int KEY_NUM1 = 0x1000005;
  static final int KEY_NUM2 = 0x1000006;
  static final int KEY_NUM3 = 0x1000007;
  static final int KEY_NUM4 = 0x1000008;//keyboard scancode
  static final int KEY_NUM5 = 0x1000009;//keyboard scancode
  static final int KEY_NUM6 = 0x100000a;
  static final int KEY_NUM7 = 0x100000b;
  static final int KEY_NUM8 = 0x100000c;
  static final int KEY_NUM9 = 0x100000d;

  /**
   * Each direction shares a code with a digit: UP with KEY_NUM2, LEFT with 4, FIRE with 5, RIGHT
   * with 6 and DOWN with 8. A test for one also matches the other, and the two cannot both be case
   * labels in one switch.
   */
  static final int KEY_UP = 0x1000006;
  static final int KEY_LEFT = 0x1000008; //keyboard scancode
  static final int KEY_DOWN = 0x100000c;
  static final int KEY_RIGHT = 0x100000a;
  static final int KEY_FIRE = 0x1000009; //keyboard scancode
  
}
