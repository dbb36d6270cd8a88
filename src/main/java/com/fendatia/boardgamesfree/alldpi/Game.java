/*
 * Runs one tile-matching game on a stacked board. It loads a layout of occupied cells for each
 * floor, deals typed tiles onto it, lets the player remove matching free pairs, and draws the
 * board, caption, bonus bar and fly-away animations. levelData is the shared board, indexed floor
 * × floorSize + y × levelWidth + x. Each cell holds DICE_NONE, DICE_UNDEFINED, DICE_TEMP or a tile
 * type ≥ 0, and that type is also its sprite id. The state field drives the flow: level selection
 * loads a layout, command(15) deals it through shake into puts, and tick replays puts four tiles
 * per tick in STATE_START. In STATE_PLAY, canSelectArray and moves are rebuilt after each match
 * until a win or a loss, and save and load persist the state in one fixed field order.
 */
package com.fendatia.boardgamesfree.alldpi;

import com.fendatia.boardgamesfree.App;
import com.fendatia.boardgamesfree.GameProgress;
import com.fendatia.boardgamesfree.Graphics;
import com.fendatia.boardgamesfree.MIDlet;
import com.fendatia.boardgamesfree.R;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Vector;

public class Game extends ScreenObject {

  /**
   * Which on-screen button was last pressed; draw shifts the matching arrow one pixel outward
   * while buttonPressedFrames is above zero.
   */
  static final int BUTTON_NONE = 0;
  static final int BUTTON_ARROW_LEFT = 1;
  static final int BUTTON_ARROW_RIGHT = 2;
  static final int BUTTON_HINT = 3;
    
  /**
   * Values of mode. MODE_TIME counts time up to an hour, MODE_CHALLENGE scores each match and
   * loses when passTime runs out, and getSoftButtons drops the hint button for MODE_MULTIPLAYER.
   */
  static final int MODE_CLASSIC = 0;
  static final int MODE_TIME = 1;
  static final int MODE_CHALLENGE = 2;
  static final int MODE_MULTIPLAYER = 3;
  
  /**
   * Value of Settings.winCount at which accepting a win in command opens menu 108.
   */
  static final int NUM_WIN_COUNT = 4;
  
  /**
   * Values of state. STATE_START animates the deal, STATE_PLAY accepts moves, and STATE_WIN,
   * STATE_LOSE and STATE_TUTORIAL show only the caption and the centred drawStrings.
   */
  static final int STATE_NONE = 0;
  static final int STATE_SELECT_LEVEL = 1;
  static final int STATE_START = 2;
  static final int STATE_PLAY = 3;
  static final int STATE_WIN = 4;
  static final int STATE_LOSE = 5;
  static final int STATE_TUTORIAL = 7;
  static final int STATE_MULTIPLAYER_WIN = 8;
  static final int STATE_MULTIPLAYER_LOSE = 9;
  static final int STATE_MULTIPLAYER_SHUFFLE = 10;
  static final int STATE_MULTIPLAYER_COUNTDOWN = 11;
  
  /**
   * Field indexes of one entry in puts: the cell index in levelData, and the tile type to write
   * there.
   */
  static final int PUT_POS = 0, 
                   PUT_TYPE = 1,
                   PUT_SIZE = 2;
  
  /**
   * Field indexes of one int[FLY_SIZE] in flys. FLY_POS is the column, or −1 once sliding;
   * FLY_RISE is the remaining lift in pixels; FLY_XX and FLY_YY are the base screen point;
   * FLY_STEP is the signed horizontal step; FLY_TYPE is the tile sprite.
   */
  static final int FLY_POS = 0, FLY_TYPE = 3, FLY_RISE = 2, FLY_XX = 4, FLY_YY = 5, FLY_STEP = 6, FLY_SIZE = 7;
  
  // game
  public int  dicesCount;
  /**
   * puts is the pending deal, which putNextDice consumes from the front; initialPuts keeps the
   * first random deal for restart and save. Entries are int[] or byte[] depending on
   * App.Target.SmallTowers, and the casts in putNextDice, load and save expect only one kind.
   */
  Vector puts, initialPuts;
  /**
   * Two ints per column in row-major order: the top tile's type if it is free, else DICE_NONE,
   * then the top floor index (−1 when the column is empty).
   */
  int[] canSelectArray;
  /**
   * Every free pair of equal type, as byte[]{x1, y1, x2, y2}; an empty vector during STATE_PLAY
   * makes tick declare a loss.
   */
  Vector moves;
  /**
   * Static, so it is shared by every Game; tick and appendTime skip time and move handling while
   * it is set.
   */
  public static boolean paused;
  
  /**
   * LEVEL_HEIGHT and LEVEL_WIDTH are public and mutable, but each Game copies them into
   * levelHeight and levelWidth when it is built. A later change therefore reaches only new
   * instances and the direct static uses in shake and checkTower.
   */
  static final int LEVEL_FLOORS = 4;
  public static int LEVEL_HEIGHT = 8,
                    LEVEL_WIDTH = 10;  
  
  /**
   * Cell values below the tile types. isTruePlace's comparisons rely on the order DICE_UNDEFINED <
   * DICE_NONE < DICE_TEMP < any type ≥ 0.
   */
  static final int DICE_NONE = -2,
                   DICE_TEMP = -1,
                   DICE_UNDEFINED = -3;
  
  /**
   * Each set holds 38 layouts, indexed by level 0–37. readLevelFromResource takes the medium set
   * for SizeIndex 3; otherwise it takes the small set when SmallTowers is on and this set when it
   * is off.
   */
  public static final int LEVELS_BIG[] = new int[]{
	  R.raw.sevel_0,
	  R.raw.sevel_1,
	  R.raw.sevel_2,
	  R.raw.sevel_3,
	  R.raw.sevel_4,			
	  R.raw.sevel_5,
	  R.raw.sevel_6,
	  R.raw.sevel_7,
	  R.raw.sevel_8,
	  R.raw.sevel_9,
	  R.raw.sevel_10,
	  R.raw.sevel_11,
	  R.raw.sevel_12,     
	  R.raw.sevel_13,
	  R.raw.sevel_14,     
	  R.raw.sevel_15,
	  R.raw.sevel_16,
	  R.raw.sevel_17,
	  R.raw.sevel_18,
	  R.raw.sevel_19,
	  R.raw.sevel_20,
	  R.raw.sevel_21,
	  R.raw.sevel_22,
	  R.raw.sevel_23,
	  R.raw.sevel_24,
	  R.raw.sevel_25,
	  R.raw.sevel_26,
	  R.raw.sevel_27,
	  R.raw.sevel_28,
	  R.raw.sevel_29,
	  R.raw.sevel_30,
	  R.raw.sevel_31,
	  R.raw.sevel_32,
	  R.raw.sevel_33,
	  R.raw.sevel_34,
	  R.raw.sevel_35,
	  R.raw.sevel_36,
	  R.raw.sevel_37,
	   
    };
    
  public static final int LEVELS_SMALL[] = new int[]{
	  R.raw.level_0,
	  R.raw.level_1,
	  R.raw.level_2,
	  R.raw.level_3,
	  R.raw.level_4,
	  R.raw.level_5,
	  R.raw.level_6,
	  R.raw.level_7,
	  R.raw.level_8,
	  R.raw.level_9,
	  R.raw.level_10,
	  R.raw.level_11,
	  R.raw.level_12,
	  R.raw.level_13,
	  R.raw.level_14,  
	  R.raw.level_15,
	  R.raw.level_16,
	  R.raw.level_17,
	  R.raw.level_18,
	  R.raw.level_19,
	  R.raw.level_20,
	  R.raw.level_21,
	  R.raw.level_22,
	  R.raw.level_23,
	  R.raw.level_24,
	  R.raw.level_25,
	  R.raw.level_26,
	  R.raw.level_27,
	  R.raw.level_28,
	  R.raw.level_29,
	  R.raw.level_30,
	  R.raw.level_31,
	  R.raw.level_32,
	  R.raw.level_33,
	  R.raw.level_34,
	  R.raw.level_35,
	  R.raw.level_36,
	  R.raw.level_37,      
    };
     
  public static final int LEVELS_MEDIUM[] = new int[]{
	  R.raw.hevel_0,
	  R.raw.hevel_1,
	  R.raw.hevel_2,
	  R.raw.hevel_3,
	  R.raw.hevel_4,			
	  R.raw.hevel_5,
	  R.raw.hevel_6,
	  R.raw.hevel_7,
	  R.raw.hevel_8,
	  R.raw.hevel_9,     
	  R.raw.hevel_10,
	  R.raw.hevel_11,
	  R.raw.hevel_12,
	  R.raw.hevel_13,
	  R.raw.hevel_14,			
	  R.raw.hevel_15,
	  R.raw.hevel_16,
	  R.raw.hevel_17,
	  R.raw.hevel_18,
	  R.raw.hevel_19, 
	  R.raw.hevel_20,
	  R.raw.hevel_21,
	  R.raw.hevel_22,
	  R.raw.hevel_23,
	  R.raw.hevel_24,			
	  R.raw.hevel_25,
	  R.raw.hevel_26,
	  R.raw.hevel_27,
	  R.raw.hevel_28,
	  R.raw.hevel_29, 
	  R.raw.hevel_30,
	  R.raw.hevel_31,
	  R.raw.hevel_32,
	  R.raw.hevel_33,
	  R.raw.hevel_34,
	  R.raw.hevel_35,
	  R.raw.hevel_36,
	  R.raw.hevel_37,
    };
  
  
  /**
   * With the defaults a floor has 10 × 8 = 80 cells and the board 4 × 80 = 320. selectedX −1 means
   * no tile is selected, and selectedY is read only while selectedX ≥ 0.
   */
  int levelFloors = LEVEL_FLOORS,
      levelHeight = LEVEL_HEIGHT,
      levelWidth = LEVEL_WIDTH,
      
      floorSize = levelHeight * levelWidth,
      levelSize = floorSize * levelFloors,
      
      selectedX = -1, selectedY,
      
      cursorX, cursorY;
  
  boolean cursorVisible;
  
  /**
   * Static, so the chosen level outlives any one instance; the arrow handlers and the win step
   * keep it within 0–37.
   */
  static int level;
  
  /**
   * levelAddWidth and levelAddHeight count extra shadow offsets around the board;
   * readLevelFromResource sets both to 3, one for each floor above floor 0.
   */
  int mode,
      levelAddWidth, levelAddHeight;
  
  /**
   * Active fly-away animations. tick walks the vector from the end, so removing the current
   * element there skips no other fly.
   */
  Vector flys;
  
  /**
   * hint holds the move chosen by hint() as {x1, y1, x2, y2}, drawn like a selection, or null when
   * none is shown.
   */
  byte[] levelData,
         hint;
  
  /**
   * The layout shown before the last arrow press; it is drawn sliding out while LevelScrollPercent
   * is not zero.
   */
  byte[] PrevLevelData;
  
  String drawStrings[];
  
  /**
   * Cleared when a drag changes level, so the following pointerReleased does not also start the
   * game; pointerReleased sets it back.
   */
  boolean HandleClick = true;
  
  /**
   * Milliseconds left on the challenge bar, capped at Const.PASS_MAX_TIME. appendTime drains it,
   * each match adds PASS_MAX_TIME_ADD, and reaching 0 in MODE_CHALLENGE is a loss.
   */
  private int passTime;
  int
	  Multiplayer_OpponentScore;

  int state = STATE_NONE;
  /**
   * time counts playing milliseconds upward, including shuffle and hint penalties; score grows by
   * getBonus() with each match.
   */
  private int time, score;
  
  /**
   * Index of the level opened by the last win, or −1; tick sets it and reads it only to build the
   * win text.
   */
  int openedLevel;
  
  /**
   * buttonPressedFrames is set to 2 on a press and counted down in tick; hintNumber indexes moves
   * and is −1 when there are none.
   */
  int buttonPressedFrames, buttonType, 
      hintFrames,
      hintNumber;  
  
  
  /**
   * Starts paused and hidden. levelData stays null until readLevelFromResource or load runs, and
   * draw needs it to paint the board.
   */
  Game() {
    super(0);
    flys = new Vector();

    
    paused = true;
    
    levelFloors = LEVEL_FLOORS;
    levelHeight = LEVEL_HEIGHT;
    levelWidth = LEVEL_WIDTH;
      
    floorSize = levelHeight * levelWidth;
    levelSize = floorSize * levelFloors;
        
    selectedX = -1;
    
    visible = false;
    cursorVisible = false;
    LevelScrollPercent = 0;
  }
    
  
  /**
   * Recomputes the whole layout from the current tile sprite size every frame. It then paints the
   * background, caption, either the message text or the board, the neighbouring layout during a
   * slide, the lock notice, sliding flies and the cursor.
   */
  @Override
  public void draw(Graphics g) {
    try {
    int x, y;
    
    int fh = CoolFont.GAME.getHeight();
    
    g.drawImage(Images.get(App.Target.IMG_BACKGROUND), 0, 0, Graphics.TOP | Graphics.LEFT);
    
    drawCaption(g);
    
    int 
        dx, dy,
        diceWidth = App.Target.SPR_DICE_NORMAL_WIDTH, diceHeight = App.Target.SPR_DICE_NORMAL_HEIGHT,
        diceShadowSize = App.Target.DICE_SHADOW_SIZE;
    
    if (state == STATE_SELECT_LEVEL) {
      diceWidth = App.Target.SPR_DICE_SMALL_NORMAL_WIDTH;
      diceHeight = App.Target.SPR_DICE_SMALL_NORMAL_HEIGHT;
      diceShadowSize = App.Target.DICE_SMALL_SHADOW_SIZE;
    }
        
    // Each tile steps by its size minus its shadow, so neighbours overlap by one shadow. gameWidth
    // adds (levelAddWidth + 1) shadows: with 3 and 10 columns that is 10 × dx + 4 × shadow, room
    // for three floors each drawn one shadow further up-left.
    dx = diceWidth - diceShadowSize;
    dy = diceHeight - diceShadowSize;
    gameWidth = levelWidth * dx + (levelAddWidth + 1) * diceShadowSize;
    gameHeight = levelHeight * dy + (levelAddHeight + 1) * diceShadowSize;
    
    clientTop = App.Target.SPR_PANEL_TOP_HEIGHT;
    clientBottom = Screen.height - softButtons.getHeight();
    clientHeight = clientBottom - clientTop;
    
    // Free vertical space in the client area, split between topHeight above the board and
    // bottomHeight below it.
    int fullHole = clientHeight - gameHeight;
    topHeight = fullHole / 2;
    boolean twoLinesLevelName = true;
    
    // On level selection, with more than four text lines of room the board is centred and the name
    // takes two lines. Otherwise one line is reserved and the rest is centred: with fh 20 and
    // fullHole 70 that gives 20 + (70 − 60) / 2 = 25.
    if (state == STATE_SELECT_LEVEL) {
      if (fullHole > fh * 4) {
        topHeight = fullHole / 2;
        twoLinesLevelName = true;
      }
      else {
        topHeight = fh + (fullHole - fh * 3) / 2;
        twoLinesLevelName = false;
      }
    }
    else
      if (mode == MODE_CHALLENGE) {
        if (fullHole >= fh * 3)
          topHeight = fh * 2 + (fullHole - fh * 3) / 2;        
        else
          if (fullHole >= fh * 2)
            topHeight = fullHole / 2;        
          else
            // less than fh * 2
            topHeight = fh + (fullHole - fh) * 2 / 3;        
      }
    // Screen-size adjustments of the selection layout, chosen by SizeIndex and MIDlet.isLocked().
    if (state == STATE_SELECT_LEVEL && App.Target.SizeIndex == 2) topHeight -= 20;
    if (state == STATE_SELECT_LEVEL && App.Target.SizeIndex == 3 && !MIDlet.isLocked()) topHeight -= 20;
    if (state == STATE_SELECT_LEVEL && App.Target.SizeIndex == 6 && MIDlet.isLocked()) topHeight -= 60;
    if (state == STATE_SELECT_LEVEL && App.Target.SizeIndex == 7 && MIDlet.isLocked()) topHeight -= 100;
    
    bottomHeight = fullHole - topHeight;
    
    gameLeft = (Screen.width - gameWidth) / 2;
    // The min keeps the bottom of the board from running under the soft buttons when topHeight is
    // large.
    gameTop = Math.min(clientTop + topHeight, Screen.height - softButtons.getHeight() - gameHeight);

    // gameLeft2 and gameTop2 are floor 0's origin. Floor f is drawn f shadows up-left of it, so
    // floor 3 lands on gameLeft and gameTop.
    gameLeft2 = gameLeft + levelAddWidth * diceShadowSize;
    gameTop2 = gameTop + levelAddHeight * diceShadowSize;

    // Blocked tiles are faded only while playing, with Settings flag 3 set and canSelectArray
    // built.
    boolean highlight = state == STATE_PLAY && Settings.hasFlag(3) && canSelectArray != null;

    // On the listed screen sizes, while MIDlet.isLocked(), the lock sprite is left out and the
    // notice text starts at SizeIndex × 5 pixels instead.
    boolean DrawLock = true;
    if (App.Target.SizeIndex <= 3 && MIDlet.isLocked()) DrawLock = false;
    if (App.Target.SizeIndex == 6 && MIDlet.isLocked()) if (App.activity.aheight < 1800) DrawLock = false;
    
    if (state == STATE_WIN || state == STATE_LOSE || state == STATE_TUTORIAL) {
      CoolFont.TEXT.drawStrings(g, drawStrings, Screen.width2, Screen.height2, Graphics.HCENTER | Graphics.VCENTER);
    }
    else {

      if (state == STATE_SELECT_LEVEL) {
        int levelTextShift;
        
        if (twoLinesLevelName) {
          levelTextShift = clientTop + (topHeight - fh * 2) / 2;
          // Each Strings.format call here is preceded by the addParam calls for its values, in the
          // order the format uses them.
          Strings.addParam(getLevelName(level));
          CoolFont.GAME.drawString(g, Strings.format(88), 20, levelTextShift, Graphics.TOP | Graphics.LEFT);
          levelTextShift += fh;
          Strings.addParam(dicesCount);
          CoolFont.GAME.drawString(g, Strings.format(89), 20, levelTextShift, Graphics.TOP | Graphics.LEFT);
        }  
        else {
          levelTextShift = clientTop + (topHeight - fh) / 2;
          Strings.addParam(getLevelName(level));
          Strings.addParam(dicesCount);
          CoolFont.GAME.drawString(g, Strings.format(87), Screen.width2, levelTextShift, Graphics.TOP | Graphics.HCENTER);
        }
        
        
        // The best-result line appears only for unlocked levels. Time mode shows string 92 while
        // the stored best is an hour or more, and challenge mode shows string 93 while the best
        // score is 0.
        if (Settings.levelUnlocked(level, mode)) {
          levelTextShift = gameTop + gameHeight + (bottomHeight - fh) / 2;
          Common.resetClip(g);
          if (mode == MODE_TIME)
            if (Settings.bestTimes[level] >= 60 * 60 * 1000) {
              CoolFont.GAME.drawString(g, Strings.get(92), Screen.width2, levelTextShift, Graphics.TOP | Graphics.HCENTER);
            }  
            else {
              Strings.addParam(getTime(Settings.bestTimes[level]));
              CoolFont.GAME.drawString(g, Strings.format(90), Screen.width2, levelTextShift, Graphics.TOP | Graphics.HCENTER);
            }  
          else
            if (mode == MODE_CHALLENGE)
              if (Settings.bestScores[level] == 0) {
                CoolFont.GAME.drawString(g, Strings.get(93), Screen.width2, levelTextShift, Graphics.TOP | Graphics.HCENTER);
              }  
              else {
                Strings.addParam(Settings.bestScores[level]);
                CoolFont.GAME.drawString(g, Strings.format(91), Screen.width2, levelTextShift, Graphics.TOP | Graphics.HCENTER);
              }  
        }
        
        levelTextShift = gameTop + gameHeight / 2 + levelAddWidth * diceShadowSize / 2;
                
        // arrowWidth is half of one side margin, so each arrow is centred in the margin beside the
        // board.
        int arrowWidth = (Screen.width - gameWidth) / 4;
        
        // Arrows are hidden mid-slide; ±100 is seen only in a frame drawn before tick has started
        // moving the slide.
        if (LevelScrollPercent == 0 || LevelScrollPercent == 100 || LevelScrollPercent == -100) {
          
          if (level > 0) {
            int i = (buttonType == BUTTON_ARROW_LEFT && buttonPressedFrames > 0) ? 1 : 0;
            Sprites.draw(g, Const.SPR_ARROW_LEFT, arrowWidth - i, levelTextShift, Graphics.HCENTER | Graphics.VCENTER);
          }
          
          if (level < 37) {
            int i = (buttonType == BUTTON_ARROW_RIGHT && buttonPressedFrames > 0) ? 1 : 0;
            Sprites.draw(g, Const.SPR_ARROW_RIGHT, Screen.width - arrowWidth + i, levelTextShift, Graphics.HCENTER | Graphics.VCENTER);
          }
          
        }
      }
      if (state == STATE_PLAY && mode == MODE_CHALLENGE)
        drawPassBar(g);
      
      // Painter's order: cells go in row-major order, each column from floor 0 upward, then that
      // column's rising flies. Later rows and higher floors therefore overlap earlier ones.
      for (int d = 0; d < floorSize; d++) {
        int d2 = d * 2;
        x = d % levelWidth;
        y = d / levelWidth;
        int tileY;
        for(int floor = 0; floor < levelFloors; floor++)
          if (levelData[floorSize * floor + d] != DICE_NONE) {
            // draw dice
            int xx = gameLeft2 - floor * diceShadowSize + x * dx;
            tileY = gameTop2 - floor * diceShadowSize + y * dy;
            Common.resetClip(g);
            // The selection preview draws blank small tiles, locked or normal, shifted by the
            // slide percentage of the screen width. Outside selection, DICE_UNDEFINED cells are
            // skipped, so the deal appears tile by tile.
            if (state == STATE_SELECT_LEVEL) {
           	  Sprites.draw(g, !Settings.levelUnlocked(level, mode) ? Const.SPR_DICE_SMALL_LOCKED : Const.SPR_DICE_SMALL_NORMAL, xx + LevelScrollPercent * App.Target.SCREEN_WIDTH / 100, tileY, Graphics.TOP | Graphics.LEFT);
            } else if (levelData[floorSize * floor + d] != DICE_UNDEFINED) {
              int curSpr;
              // Hinted and selected tiles use the selected sprite only on their column's current
              // top floor. The fade covers every tile that is not the free top of its column.
              if (hint != null &&
                  (x == hint[0] && y == hint[1] || 
                   x == hint[2] && y == hint[3]) && 
                   canSelectArray[d2 + 1] == floor) {
                curSpr = Const.SPR_DICE_SELECTED;
              }
              else
                if (selectedX == x && selectedY == y && canSelectArray[d2 + 1] == floor) {
                  curSpr = Const.SPR_DICE_SELECTED;
                }
                else  
                  if (highlight && (canSelectArray[d2] < 0 || canSelectArray[d2 + 1] != floor))
                    curSpr = Const.SPR_DICE_FADED;
                  else
                    curSpr = Const.SPR_DICE_NORMAL;
              Sprites.draw(g, curSpr, xx, tileY, Graphics.TOP | Graphics.LEFT);
              // draw number of dice
              Sprites.draw(g, levelData[floorSize * floor + d], 
                                   xx + (App.Target.DICE_SMALL_SHADOW_SIZE + diceWidth - 2) / 2, 
                                   tileY + (App.Target.DICE_SMALL_SHADOW_SIZE + diceHeight) / 2);
            }
          }
          // Flies still rising belong to their column and are drawn with it, offset by FLY_RISE.
          for(int i = flys.size() - 1; i >= 0; i--) {
            int[] fly = (int[])flys.elementAt(i);
            if (fly[FLY_POS] == d) {
              int offset = fly[FLY_RISE];
              int xx = fly[FLY_XX] + offset;
              int yy = fly[FLY_YY] + offset;
              Sprites.draw(g, Const.SPR_DICE_FLY, xx, yy);
              Sprites.draw(g, fly[FLY_TYPE], xx, yy);
            }            
          }          
      }
      
      // Draw levels in level choose screen
      
      if (state == STATE_SELECT_LEVEL && LevelScrollPercent != 0) {
          
          // The layout leaving the screen is the level before when the slide is positive and the
          // level after otherwise. With percent p > 0 the old layout sits at (p − 100)% of the
          // width, so as p falls from 100 to 0 it moves a full width to the left while the new one
          // enters from the right.
          int lvl = 0;
          if (LevelScrollPercent > 0) lvl = level - 1; else lvl = level + 1;
          
          int shiftX = 0;
          if (LevelScrollPercent > 0)
        	  shiftX = (LevelScrollPercent - 100) * App.Target.SCREEN_WIDTH / 100;
          else
        	  shiftX = (LevelScrollPercent + 100) * App.Target.SCREEN_WIDTH / 100;
          
          for (int d = 0; d < floorSize; d++) {
              x = d % levelWidth;
              y = d / levelWidth;
              int tileY;
              for(int floor = 0; floor < levelFloors; floor++)
                if (PrevLevelData[floorSize * floor + d] != DICE_NONE) {
                  // draw dice
                  int xx = gameLeft2 - floor * diceShadowSize + x * dx + shiftX;
                  tileY = gameTop2 - floor * diceShadowSize + y * dy;
                  Common.resetClip(g);
    			  // The leaving layout looks locked when lvl ≥ Settings.getUnlockedLevels()
    			  // outside classic mode.
    			  Sprites.draw(g, lvl >= Settings.getUnlockedLevels() && mode != MODE_CLASSIC ? Const.SPR_DICE_SMALL_LOCKED : Const.SPR_DICE_SMALL_NORMAL, xx, tileY, Graphics.TOP | Graphics.LEFT);
                }
          }
      }
      
      // Draw LOCK of level      
      
      if (!Settings.levelUnlocked(level, mode) && state == STATE_SELECT_LEVEL) {
        int textLeft = 0; 
        
        if (DrawLock)
          textLeft = App.Target.SPR_LOCKED_WIDTH * 7/5;
        else
          textLeft = App.Target.SizeIndex * 5;
        
        // The notice text wraps to the width right of the lock sprite. Its block is centred in the
        // bottom gap, or, when taller than the gap, placed so it ends at clientBottom.
        int width = Screen.width - textLeft;
        String[] s = Common.splitString(Strings.get(100), CoolFont.GAME, width, null);
        int textCenterY = clientBottom - Math.max(bottomHeight / 2, s.length * fh / 2);
        y = textCenterY - s.length * fh / 2;
        
        // draw LOCK
        if (DrawLock) {
          Sprites.draw(g, Const.SPR_LOCKED, (App.Target.SPR_LOCKED_WIDTH * 1/5), y + s.length * fh / 2, Graphics.LEFT | Graphics.VCENTER);
        }
        
        for (int i = 0; i < s.length; i++) {
          CoolFont.GAME.drawString(g, s[i], textLeft, y, Graphics.TOP | Graphics.LEFT);          
          y += fh;
        }
        
      }
      
      // Flies already sliding (FLY_POS −1) are drawn last, above the whole board.
      for(int i = flys.size() - 1; i >= 0; i--) {
        int[] fly = (int[])flys.elementAt(i);
        if (fly[FLY_POS] < 0) {
          int xx = fly[FLY_XX];
          int yy = fly[FLY_YY];
          Sprites.draw(g, Const.SPR_DICE_FLY, xx, yy);
          Sprites.draw(g, fly[FLY_TYPE], xx, yy);
        }            
      }          
    }
    
    if (state == STATE_PLAY) {
      // The cursor follows the top tile of its column, shifted up-left one shadow per floor. For
      // an empty column getTopFloor gives −1, so the cursor moves one shadow down-right instead.
      int floorOffset = getTopFloor(cursorX, cursorY) * diceShadowSize;
      x = gameLeft2 + cursorX * dx + dx / 2 - floorOffset;
      y = gameTop2 + cursorY * dy + dy / 2 - floorOffset;
      if (cursorVisible) {
        Sprites.draw(g, Const.SPR_CURSOR, x, y);
      }
      
      g.setColor(0xffffff);
      
      // While the hint effect runs after a hint press, the number of available moves is shown
      // below the board, or on the top panel when the bottom gap is shorter than one text line.
      if (magic.isActive() && buttonType == BUTTON_HINT) {
        Strings.addParam(moves.size());
        Common.resetClip(g);
        if (bottomHeight < fh) {
          Common.repeateSpr(g, Const.SPR_PANEL_TOP, 0, 0, Screen.width, App.Target.SPR_PANEL_BOTTOM_HEIGHT);
          CoolFont.GAME.drawString(g, Strings.format(111), Screen.width2, App.Target.SPR_PANEL_TOP_HEIGHT / 2, Graphics.HCENTER | Graphics.VCENTER);
        }  
        else {
          y = gameTop + gameHeight + (bottomHeight - fh) / 2;
          CoolFont.GAME.drawString(g, Strings.format(111), Screen.width2, y, Graphics.TOP | Graphics.HCENTER);
        }
      }
      
    }
    } catch (Throwable err) {
        
    }
  }

  /**
   * Paints the top panel with a caption chosen by state. During play it shows the time or score on
   * the left and the remaining tile count on the right.
   */
  void drawCaption(Graphics g) {
    Common.repeateSpr(g, Const.SPR_PANEL_TOP, 0, 0, Screen.width, App.Target.SPR_PANEL_BOTTOM_HEIGHT);
    g.setColor(0xffffff);      
    if (state == STATE_TUTORIAL)
      CoolFont.CAPTION.drawString(g, Strings.get(31), Screen.width2, App.Target.SPR_PANEL_TOP_HEIGHT / 2, Graphics.HCENTER | Graphics.VCENTER);
    else
      if (state == STATE_SELECT_LEVEL)
        CoolFont.CAPTION.drawString(g, Strings.get(94), Screen.width2, App.Target.SPR_PANEL_TOP_HEIGHT / 2, Graphics.HCENTER | Graphics.VCENTER);
      else
        if (state == STATE_START)
          CoolFont.CAPTION.drawString(g, Strings.get(95), Screen.width2, App.Target.SPR_PANEL_TOP_HEIGHT / 2, Graphics.HCENTER | Graphics.VCENTER);
        else
          if (state == STATE_PLAY) {
            // left text (time or score)
            String leftText = null;
            if (mode == MODE_TIME) {
              String s = getTime(time);
              // getTime returns an empty string from one hour on; string 97 is then shown instead
              // of the clock.
              if (s.length() > 0) {
                Strings.addParam(s);
                leftText = Strings.format(96);
              }  
              else
                leftText = Strings.get(97);
            }  
            else
              if (mode == MODE_CHALLENGE) {
                Strings.addParam(score);
                leftText = Strings.format(98);
              }  
            if (leftText != null)
              CoolFont.CAPTION.drawString(g, leftText, App.Target.LeftTextOffset, App.Target.SPR_PANEL_TOP_HEIGHT / 2, Graphics.LEFT | Graphics.VCENTER);
            // draw dices count
            Strings.addParam(dicesCount);
            CoolFont.CAPTION.drawString(g, Strings.format(89), Screen.width - App.Target.TEXT_HOR_OFFSET, App.Target.SPR_PANEL_TOP_HEIGHT / 2, Graphics.RIGHT | Graphics.VCENTER);
          }
          else
            if (state == STATE_WIN)
              CoolFont.CAPTION.drawString(g, Strings.get(99), Screen.width2, App.Target.SPR_PANEL_TOP_HEIGHT / 2, Graphics.HCENTER | Graphics.VCENTER);
            else  
              if (state == STATE_LOSE)
                CoolFont.CAPTION.drawString(g, Strings.get(110), Screen.width2, App.Target.SPR_PANEL_TOP_HEIGHT / 2, Graphics.HCENTER | Graphics.VCENTER);
  }

  
  /**
   * Parses a text layout with one character per cell, '1' meaning occupied, and two extra bytes
   * after each row and two more after each floor. With 10 × 8 and four floors that is (10 + 2) × 8
   * + 2 = 98 bytes per floor and 392 in all. Every occupied cell becomes DICE_UNDEFINED and is
   * counted in dicesCount; shake assigns the types later.
   */
  void readLevelFromResource(int index) {    
    dicesCount = 0;
    
    byte[] data;
    int resourceId = 0;
    
    if (App.Target.SizeIndex == 3) {
    	resourceId = LEVELS_MEDIUM[index];
    } else {
    if ((App.Target.SmallTowers)) resourceId = LEVELS_SMALL[index]; else resourceId = LEVELS_BIG[index];
    }
    
    data = Common.createByteArrayFromResource(resourceId);
    
    levelData = new byte[levelSize];

    int pos = 0;
    for(int d = 0; d < levelSize; d++) {
      // pos runs ahead of d by the skipped bytes; a resource shorter than the layout throws
      // ArrayIndexOutOfBoundsException here.
      if (data[pos++] == '1') {
        levelData[d] = DICE_UNDEFINED;
        dicesCount++;
      }
      else
        levelData[d] = DICE_NONE;
         
      if (d % levelWidth == levelWidth - 1)
        pos += 2; // skip line break
      
      if (d % floorSize == floorSize - 1)
        pos += 2;  
    }    
    data = null;  

    levelAddWidth = 3;
    levelAddHeight = 3;
  }

  // all undefined dices split into pares and placed at board
  void shake(boolean random) {
    // Builds a new deal into puts without leaving it on the board; putNextDice later replays puts
    // one tile at a time. With random true, fresh types are drawn and the deal is kept in
    // initialPuts for restart. With false, the types still typed on the board are reused and those
    // cells go back to DICE_UNDEFINED. Either way levelData ends with every occupied cell
    // DICE_UNDEFINED.
    selectedX = -1;  
    
    byte[] dicesForPutting = new byte[dicesCount];

    // For a fresh deal, each run of four dice gets a type not used before, drawn from 42;
    // dicesCount 8 thus gives two distinct types, each used four times.
    if (random) {
      byte type = 0;
      boolean[] typeUsed = new boolean[42];
      for (int i = 0; i < dicesForPutting.length; i++) {
        if (i % 4 == 0) {
          do {
            type = (byte)Common.random(42);
          } while (typeUsed[type]);
          typeUsed[type] = true;
        }
        dicesForPutting[i] = type;
      }
    }
    else {
      // For reuse, the types still on the board are collected, their cells untyped, and the list
      // sorted so equal types are adjacent. Each type starts with four copies and matches remove
      // two at a time, so every count is even and positions 2k and 2k + 1 hold equal types.
      int dicesNum = 0;
      for(int i = 0; i < levelSize; i++) {
        if (levelData[i] >= 0) {
          dicesForPutting[dicesNum++] = levelData[i];
          levelData[i] = DICE_UNDEFINED;
        }
      }
      for(int i = 0; i < dicesNum - 1; i++)
        for (int i2 = i + 1; i2 < dicesNum; i2++) {
          if (dicesForPutting[i2] < dicesForPutting[i]) {
            byte t = dicesForPutting[i2];
            dicesForPutting[i2] = dicesForPutting[i];
            dicesForPutting[i] = t;
          }
        }  
    }
    
    // permutate dices
    for (int pass = 0; pass < 100; pass++) {
      int spos1 = 2 * Common.random(dicesForPutting.length / 2);
      int spos2 = 2 * Common.random(dicesForPutting.length / 2);
      for (int i = 0; i < 2; i++) {
        byte t = dicesForPutting[spos1];
        dicesForPutting[spos1] = dicesForPutting[spos2];
        dicesForPutting[spos2] = t;
        spos1++;
        spos2++;
      }  
    }
    
    // A snapshot with every occupied cell DICE_UNDEFINED. Each attempt starts from it, and it
    // becomes levelData again at the end, so the board shows no types until putNextDice writes
    // them.
    byte[] untypedLayout = copyFrom(levelData);
    
    // left dices with no collisions
    puts = new Vector();
    
    // Retries whole deals until one fits. An attempt fails when a step finds fewer than two places
    // for the first tile, or none for its partner.
    while (true) {
      System.arraycopy(untypedLayout, 0, levelData, 0, levelData.length);
      boolean fitted = true;
      
      int[] candidates = new int[LEVEL_WIDTH * LEVEL_HEIGHT];
      
      puts.removeAllElements();
      
      for (int i = 0; i < dicesForPutting.length; i += 2) {
        
        int candidateCount = 0;
        
        for(int d = 0; d < levelSize; d++)
          if (isTruePlace(d)) {candidates[candidateCount] = d; candidateCount++;}
  
        if (candidateCount < 2) {fitted = false; break;}
        
        int putPos1 = candidates[Common.random(candidateCount)];
        // Reserving the first tile as DICE_TEMP makes isTruePlace reject that cell for the partner
        // and judge its neighbours against the reservation.
        levelData[putPos1] = DICE_TEMP;
        
        // The partner's search covers only indexes from the first earlier candidate up to the last
        // one, excluding the last.
        int i_min = candidates[0];
        int i_max = candidates[candidateCount-1];
        candidateCount = 0;
        for(int d = i_min; d < i_max; d++)
          if (isTruePlace(d)) {candidates[candidateCount] = d; candidateCount++;}

        // The reservation is released, then both cells are typed, so the next pair's search sees
        // them as filled.
        levelData[putPos1] = DICE_UNDEFINED;
        
        if (candidateCount < 1) {fitted = false; break;}
                        
        int putPos2 = candidates[Common.random(candidateCount)];

        // SmallTowers stores puts as byte pairs: the cell index is cast to byte here and read back
        // with & 255 in putNextDice.
        if (App.Target.SmallTowers) {
          byte[] put = new byte[PUT_SIZE];
          put[PUT_POS] = (byte)putPos1;
          put[PUT_TYPE] = dicesForPutting[i];
          levelData[putPos1] = put[PUT_TYPE];
          puts.addElement(put);
        }
        else {
          int[] put = new int[PUT_SIZE];
          put[PUT_POS] = putPos1;
          levelData[putPos1] = dicesForPutting[i];
          put[PUT_TYPE] = dicesForPutting[i];
          puts.addElement(put);
        }
        
        if (App.Target.SmallTowers) {
          byte[] put = new byte[PUT_SIZE];
          put[PUT_POS] = (byte)putPos2;
          put[PUT_TYPE] = dicesForPutting[i+1];
          levelData[putPos2] = put[PUT_TYPE];
          puts.addElement(put);
        }
        else {
          int[] put = new int[PUT_SIZE];
          put[PUT_POS] = putPos2;
          levelData[putPos2] = dicesForPutting[i+1];
          put[PUT_TYPE] = dicesForPutting[i+1];
          puts.addElement(put);
        }
        
      }
      
      if (fitted) break;
    }
    
    // The typed trial board is dropped; puts alone now holds the deal.
    levelData = untypedLayout;

    // Only a fresh random deal is kept for restart; reshuffles leave initialPuts as it was.
    if (random)
      initialPuts = copyPuts(puts);

  }
  
  /**
   * Copies the vector, not the arrays in it. Entries are only read after creation, so puts and
   * initialPuts can share them without one deal changing the other.
   */
  private Vector copyPuts(Vector puts) {
    Vector res = new Vector();
    for(int i = 0; i < puts.size(); i++)
      res.addElement(puts.elementAt(i));
    return res;
  }
  
  
  /**
   * Decides whether an untyped cell may take the next tile. The cell must be DICE_UNDEFINED and
   * lie on floor 0 or on a typed cell. A typed neighbour on the left, then on the right, allows it
   * at once. A DICE_TEMP neighbour settles the answer too: true only when the cell beyond that
   * reservation is the row edge or holds neither a type nor a reservation. With neither, the cell
   * is refused if the unbroken run of occupied cells on either side already holds a type or
   * reservation.
   */
  public boolean isTruePlace(int d) {
    // check up
    if (levelData[d] != DICE_UNDEFINED) return false; // not undefined
    if (!(d < floorSize || levelData[d - floorSize] >= 0)) return false; // floor below is not filled yet
    // check left
    int d_min = (d / levelWidth) * levelWidth;
    // Example: for a row [typed, UNDEFINED, UNDEFINED], the middle cell passes through its typed
    // left neighbour. The last cell has an untyped left neighbour and none on the right, so it
    // scans left, meets the typed cell before any DICE_NONE, and is refused.
    if (d > d_min) 
      if (levelData[d - 1] >= 0) return true;
      else 
        if (levelData[d - 1] == DICE_TEMP) return d == d_min + 1 || levelData[d - 2] < DICE_TEMP;
    // check right
    int d_max = d_min + levelWidth-1;
    if (d < d_max) 
      if (levelData[d + 1] >= 0) return true;
      else 
        if (levelData[d + 1] == DICE_TEMP) return d == d_max - 1 || levelData[d + 2] < DICE_TEMP;

    // check the rows to the left and right
    for(int d_ = d - 1; d_ >= d_min; d_--) {
      if (levelData[d_] >= DICE_TEMP) return false; else
        if (levelData[d_] == DICE_NONE) break;
    }
    
    for(int d_ = d + 1; d_ <= d_max; d_++) {
      if (levelData[d_] >= DICE_TEMP) return false; else
        if (levelData[d_] == DICE_NONE) break;
    }

    return true;
  }
  
  /**
   * Counts occupied cells from floor 0 upward and stops at the first gap, so it returns the
   * highest tile of an unbroken stack. That is 0 for a single tile, and −1 when floor 0 is empty
   * even if a floor above is occupied.
   */
  int getTopFloor(int x, int y) {
    int floor = -1;
    for(int d = levelWidth * y + x, i = 0; i < levelFloors && levelData[d] != DICE_NONE; d += floorSize, i++)
      floor++;
    
    return floor;
  }
  
  void split() {
    
  }
      
  
  void processCursor() {
  }
  
  /**
   * One frame of logic. In play it checks the loss conditions, advances flies, then checks for a
   * win and then for a lack of moves. On selection it eases the slide, and during the deal it
   * places four tiles.
   */
  @Override
  public void tick() {
	  
	  // The slide offset is kept only on the selection screen.
	  if (state != STATE_SELECT_LEVEL) LevelScrollPercent = 0;
    switch (state) {
    case STATE_PLAY:
      if (!paused) {
        // Checked first, so an empty bar or a full hour ends the game even while flies are still
        // moving.
        if (mode == MODE_CHALLENGE && passTime <= 0 || mode == MODE_TIME && time >= 3600000) {
          drawStrings = Common.splitString(Strings.get(113), CoolFont.TEXT, Screen.textMaxWidth, null);
          state = STATE_LOSE;
          Sounds.play(R.raw.lose);
          magic.reset();
          if (flys != null) flys.removeAllElements();
          return;
        }
        
        // While any fly moves, the win and no-move checks wait; the break still lets
        // buttonPressedFrames count down below.
        if (flys.size() > 0) {
          for(int i = flys.size() - 1; i >= 0; i--) {
            int[] fly = (int[])flys.elementAt(i);
            // A fly first rises one shadow per tick until FLY_RISE reaches 0. It then moves to the
            // top layer (FLY_POS −1) and slides sideways, doubling its step each tick up to
            // MAX_FLY_STEP: 1, 2, 4, 8…
            if (fly[FLY_RISE] > 0)
              fly[FLY_RISE] -= App.Target.DICE_SHADOW_SIZE;
            else {
              fly[FLY_POS] = -1;
              fly[FLY_XX] += fly[FLY_STEP];
              if (fly[FLY_STEP] > 0)
                fly[FLY_STEP] = Math.min(fly[FLY_STEP] * 2, App.Target.MAX_FLY_STEP);
              else
                fly[FLY_STEP] = Math.max(fly[FLY_STEP] * 2, -App.Target.MAX_FLY_STEP);
              // A fly is removed once its base x leaves the screen on either side.
              if (fly[FLY_XX] < 0 || fly[FLY_XX] > Screen.width)
                flys.removeElementAt(i);
            }                
          }
          break;
        }

        if (dicesCount == 0) {
          state = STATE_WIN;
          Sounds.play(R.raw.win);
          openedLevel = -1;
          
          // A level opens only on the first positive challenge score for this level, and only
          // while fewer than all 38 levels are unlocked. The opened level is the next index,
          // Settings.getUnlockedLevels(mode).
          if (mode == MODE_CHALLENGE && score > 0 && Settings.bestScores[level] == 0 && Settings.getUnlockedLevels(mode) < 38) {
            openedLevel = Settings.getUnlockedLevels(mode);
          }
          
          // Clearing flag 5 stops command from showing the tutorial before later games.
          Settings.clearFlag(5);
          
          Strings.addParam(getLevelName(level));
          String winText = Strings.format(101);

          if (mode == MODE_TIME) {
            String timeStr = getTime(time);
            // Best times are kept in whole seconds: 83,456 ms is compared and stored as 83,000 and
            // shown as 01:23. A time of an hour or more is never stored.
            if (time < 60 * 60 * 1000 && time - time % 1000 < Settings.bestTimes[level]) {
              Strings.addParam(timeStr);
              winText += Strings.format(102);
              Settings.bestTimes[level] = time - time % 1000;
            }
            else
              if (timeStr.length() > 0) {
                Strings.addParam(timeStr);
                winText += Strings.format(104);
              }  

            // The first achievement is awarded for every time-mode win, the second only for a win
            // under 60,000 ms.
            GameProgress.awardAchiev(App.getStringFromRes(R.string.achievement_leisurely));
            if (time < 60 * 1000)
            	GameProgress.awardAchiev(App.getStringFromRes(R.string.achievement_faster_than_light));
            
          }
          else if (mode == MODE_CHALLENGE) {

            Strings.addParam(score);

            // A new best challenge score is stored and GameProgress.checkAll runs; a tie counts as
            // no record.
            if (score > Settings.bestScores[level]) {
              winText += Strings.format(103);
              Settings.bestScores[level] = score;
              GameProgress.checkAll();
            }  
            else
              winText += Strings.format(105);
          }

          if (openedLevel >= 0) {
            Strings.addParam(getLevelName(openedLevel));
            winText += Strings.format(106);
          }  
          
          drawStrings = Common.splitString(winText, CoolFont.TEXT, Screen.textMaxWidth, null);
          
          // Persists the best times, best scores and cleared flag changed above.
          Settings.save();
            
        }
        else
        
        if (moves.size() == 0) {
          state = STATE_LOSE;
          Sounds.play(R.raw.lose);
          String s = Strings.get(107);
          if (dicesCount > 4 && mode != MODE_CHALLENGE) {
            s += Strings.format(108);
            if (mode == MODE_TIME) {
              Strings.addParam(Const.PENALTY_SHUFFLE / 1000);
              s += Strings.format(109);
            }  
          }
          drawStrings = Common.splitString(s, CoolFont.TEXT, Screen.textMaxWidth, null);
          magic.reset();
          
        }
      }      
      break;    
    // Moves the slide 10 points per tick toward 0, so a change of level animates over ten ticks.
    case STATE_SELECT_LEVEL:
        if(LevelScrollPercent < 0) LevelScrollPercent += 10;
        else if(LevelScrollPercent > 0) LevelScrollPercent -= 10;
        // the pressed-button counter is not decreased here
    	return;
    // When puts runs out, putNextDice switches to STATE_PLAY, and any further calls in this loop
    // return at once.
    case STATE_START:
      for(int i = 0; i < 4; i++)
        putNextDice();
      return;
    }  
    if (buttonPressedFrames > 0)
      buttonPressedFrames--;    
  }


  /**
   * Writes the front entry of puts onto the board. Once puts is empty it starts play instead: it
   * clears the selection, builds canSelectArray and moves, and refills passTime and bonus. It does
   * nothing outside STATE_START.
   */
  private void putNextDice() {
    if (state != STATE_START || puts == null) return;
    
    if (puts.size() == 0) { // all dice are put
      state = STATE_PLAY;
      paused = false;
      selectedX = -1;
      makeCanSelectArray();
      passTime = Const.PASS_MAX_TIME;
      bonus = getMaxBonus();
    }
    else {
      if (App.Target.SmallTowers) {
        byte[] put = (byte[])puts.elementAt(0);
        levelData[put[PUT_POS] & 255] = put[PUT_TYPE];
        puts.removeElementAt(0);
      }
      else {
        int[] put = (int[])puts.elementAt(0);
        levelData[put[PUT_POS]] = (byte)put[PUT_TYPE];
        puts.removeElementAt(0);
      }
    }  
  }

  /**
   * Returns an independent copy of the array, or null for null.
   */
  private byte[] copyFrom(byte[] levelData) {
    byte[] newArray = null;
    if(levelData == null) return null;
    newArray = new byte[levelData.length];
    System.arraycopy(levelData, 0, newArray, 0, levelData.length);
    return newArray;    
  }

  /**
   * Deals the tiles, fresh when random is true, and enters STATE_START with the cursor centred;
   * tick or a skip command then plays the deal onto the board.
   */
  private void startPlacing(boolean random) {
    shake(random);
    dicesPlaced = 0;
    state = STATE_START;
    cursorX = levelWidth / 2;
    cursorY = levelHeight / 2;
    processCursor();
  }  
  
  int dicesPlaced;

  /**
   * Handles soft-button and menu commands by number according to state, and always returns true.
   */
  @Override
  public boolean command(int cmd) {
    switch (state) {
    // The deal was already made before the tutorial, so accepting goes straight to STATE_START.
    case STATE_TUTORIAL:
      if (cmd == 0) {
        state = STATE_START;
        break;
      }  
      if (cmd == 2) {
        state = STATE_SELECT_LEVEL;
        break;
      }  
      // other commands are handled as on the level selection screen
    case STATE_SELECT_LEVEL:
      if (cmd == 15) {
        if (mode == MODE_CLASSIC) {
        }  
        if (mode == MODE_TIME) {
        }  
        if (mode == MODE_CHALLENGE) {
        }  
        if (Settings.hasFlag(4)) {
        }
        if (Settings.hasFlag(3)) {
        }
        if (Settings.hasFlag(0)) {
        }

        // startPlacing sets STATE_START, which the tutorial check below may replace; the deal
        // stays in puts and is played once the tutorial is accepted.
        startPlacing(true);
        
        time = 0;
        score = 0;
        if (Settings.hasFlag(5)) {
          state = STATE_TUTORIAL;
          drawStrings = Common.splitString(Strings.get(48), CoolFont.TEXT, Screen.textMaxWidth, null);
        }  
      }  
      else 
        if (cmd == 2) {
          hide();
          menu.init(31, mode + 44);
        }
      break;
    case STATE_START:
      // The skip command places every remaining tile at once; the last call switches to STATE_PLAY
      // and ends the loop.
      if (cmd == 7) {
        while (state == STATE_START)
          putNextDice();          
      }
      else 
        if (cmd == 9)
          pause();
      break;
    case STATE_PLAY:
      if (cmd == 3) {
        actionFire();
      }  
      else 
        if (cmd == 9)
          pause();
        else 
          if (cmd == 16)
            hint();
      break;
    case STATE_WIN:
      if (cmd == 0) {
        boolean showEndgame = false;
        // After the last level the index stays at 37, and menu 109 is shown instead of the
        // win-count check.
        if (level == 37) showEndgame = true;
        level = Math.min(level + 1, 37);
        readLevelFromResource(level);
        state = STATE_SELECT_LEVEL;
        // winCount grows with each accepted win. Menu 108 appears when it reaches NUM_WIN_COUNT;
        // while locked, the third win and every win from the fifth on call showAdd.
        Settings.winCount++;
        if (showEndgame == true) {
        	menu.init(109);
        } else {
            if (Settings.winCount == NUM_WIN_COUNT) {
                menu.init(108);
            } else if (MIDlet.isLocked() && Settings.winCount > 2) {
    			App.needAdd = true;
    			App.activity.showAdd();
            }
        }
       
      }  
      break;
    case STATE_LOSE:
      if (cmd == 0) {
        // Goes back to level selection with the layout reloaded untyped.
        readLevelFromResource(level);
        state = STATE_SELECT_LEVEL;
      }  
      else 
        if (cmd == 14)
          shuffle();
        else 
          if (cmd == 12) { // Restart
            restart();
          }
      break;
    }  
    return true;
  }
  

  /**
   * Acts only for a visible game in play or dealing. An unfinished deal is completed first, so the
   * game is always in STATE_PLAY when paused.
   */
  public void pause() {
    
    if (!visible)
      return;
    
    if (state != STATE_PLAY && state != STATE_START) return;

    if (state == STATE_START)
      while (state == STATE_START)
        putNextDice();
    
    if (state == STATE_PLAY || state == STATE_START) {
      menu.init(127);
      paused = true;
      visible = false;
      Common.TRACE("Game PAUSE");
    }
    
  }
  
  @Override
  public int getSoftButtons() {
    int res = 0;
    switch (state) {
    case STATE_PLAY:
      // Multiplayer shows only pause; otherwise the hint button appears while a move exists.
      res = mode == MODE_MULTIPLAYER ? Const.MASK_PAUSE :
            moves.size() > 0 ? Const.MASK_HINT | Const.MASK_PAUSE : Const.MASK_PAUSE;
    	  break;
    case STATE_TUTORIAL:
      res = Const.MASK_OK | Const.MASK_BACK;
      break;
    case STATE_WIN:
      res = Const.MASK_OK; 
      break;
    case STATE_LOSE:
        // Shuffle replaces restart under the same conditions that made tick offer it.
        if (mode != MODE_CHALLENGE && dicesCount > 4 && moves != null && moves.size() == 0) {
            res = Const.MASK_OK | Const.MASK_SHUFFLE;
        } else {
            res = Const.MASK_OK | Const.MASK_RESTART;
        }
    	break;
    case STATE_START:
      res = Const.MASK_SKIP | Const.MASK_PAUSE;
      break;
    case STATE_SELECT_LEVEL:
      // Play is offered only for unlocked levels.
      res = Settings.levelUnlocked(level, mode) ? Const.MASK_PLAY | Const.MASK_BACK : Const.MASK_BACK; // Change level
      break;
    default:
      res = 0;
    }  
    return res;
        
  }
  
  /**
   * Deals the types still on the board into new places and charges PENALTY_SHUFFLE. Each of up to
   * five attempts deals through startPlacing(false), plays it out at once and checks for moves. On
   * success puts is restored and the cells untyped so the deal animates from STATE_START. If all
   * five attempts fail, the last deal stays on the board with puts empty, and the next tick's
   * putNextDice starts play with it.
   */
  public void shuffle() {
    if (dicesCount <= 4) split();
    time += Const.PENALTY_SHUFFLE;

    for (int shuffle = 0; shuffle < 5; shuffle++) {
      startPlacing(false);
      // puts empties as the deal is played out, so a copy is kept to replay it.
      Vector putsz = copyPuts(puts);
      while (puts.size() > 0)
        putNextDice();
      
      makeCanSelectArray();
      state = STATE_START;
      if (moves.size() > 0) {
        puts = copyPuts(putsz);
        dicesPlaced = 0;
        // The cells are untyped so the restored puts can write them back one tile at a time.
        for(int i = 0; i < levelSize; i++) if (levelData[i] >= 0) levelData[i] = DICE_UNDEFINED;
        break;
      }  
    }

  }

  /**
   * Replays the first deal from initialPuts. dicesCount becomes one per put, typed cells turn back
   * to DICE_UNDEFINED, and placement starts again with time and score at zero.
   */
  public void restart() {
    
    puts = copyPuts(initialPuts);

    // Counting puts rather than board cells also restores the tiles already matched: their cells
    // are DICE_NONE now, but putNextDice writes every position in initialPuts.
    dicesCount = puts.size();
    for(int i = 0; i < levelSize; i++) if (levelData[i] >= 0) levelData[i] = DICE_UNDEFINED;
    
    selectedX = -1;
    
    hint = null;
    
    time = 0;
    score = 0;
        
    magic.reset();
    if (flys != null) flys.removeAllElements();
    
    cursorX = levelWidth / 2;
    cursorY = levelHeight / 2;
    // passTime and bonus are refilled by putNextDice when the replay ends.
    state = STATE_START;
  }

  /**
   * Moves to the next hint; if a tile is selected, it takes the last move that uses that tile. It
   * clears the selection and sets bonus to 0, so the next match scores nothing. It also starts the
   * magic effect on both tiles and adds PENALTY_HINT to time.
   */
  public void hint() {
    if (moves.size() == 0) return;
    hintNumber = Common.incRound(hintNumber, moves.size());
    hint = hintNumber >= 0 ? (byte[])moves.elementAt(hintNumber) : null;

    buttonPressedFrames = 2;
    buttonType = BUTTON_HINT;
    
    if (selectedX >= 0) {
      for(int i = 0; i < moves.size(); i++) {
        byte[] move = (byte[])moves.elementAt(i);
        if (selectedX == move[0] && selectedY == move[1] || 
            selectedX == move[2] && selectedY == move[3]) {
          hintNumber = i;
          hint = move;
        }
      }
    }
    selectedX = -1;
    
    bonus = 0;
    if (hint != null && magic != null) {
      magic.stop();
      int
          dx = App.Target.SPR_DICE_NORMAL_WIDTH - App.Target.DICE_SHADOW_SIZE,
          dy = App.Target.SPR_DICE_NORMAL_HEIGHT - App.Target.DICE_SHADOW_SIZE;
      for (int i = 0; i < 4; i+=2) {
        int floorOffset = getTopFloor(hint[i], hint[i+1]) * App.Target.DICE_SHADOW_SIZE;
        // gameLeft plus levelAddWidth shadows equals gameLeft2 as computed in draw, so each box
        // covers the tile drawn on its column's top floor.
        int xx = gameLeft + levelAddWidth * App.Target.DICE_SHADOW_SIZE + hint[i] * dx - floorOffset;
        int yy = gameTop + levelAddHeight * App.Target.DICE_SHADOW_SIZE + hint[i+1] * dy - floorOffset;
        magic.init(xx, yy, dx, dy, 20);
        }
      time += Const.PENALTY_HINT;
    }
    
    
  }

  /**
   * Counts typed cells only; DICE_UNDEFINED cells are not included.
   */
  private int getDicesCount() {
    int res = 0;
    for(int i = 0; i < levelSize; i++)
      if (levelData[i] >= 0) res++;
    return res;
  }
  
  @Override
  public boolean tickKeys() {
    return tickKeys2(Screen.actionAll, Screen.actionOnce);
  }
  
  /**
   * Shared by keys, taps and drags. On selection, left and right change level only after the
   * previous slide has ended, return false while one is running, and keep the old layout in
   * PrevLevelData for the slide. In play it handles two cheat checks, the hint key, cursor moves
   * and fire.
   */
  public boolean tickKeys2(int actionAll, int actionOnce) {
    if (state == STATE_SELECT_LEVEL) {
      switch (actionAll) {
      case Const.ACTION_LEFT:
        if (level > 0) {
			if (LevelScrollPercent != 0) return false;
			
			// −100 makes the new layout enter from the left while the old one leaves to the right.
			LevelScrollPercent = -100;
        	level--;
        	
        	PrevLevelData = levelData;
        	readLevelFromResource(level);
        	
	        buttonType = BUTTON_ARROW_LEFT;
	        buttonPressedFrames = 2;
        }
        return true;
      case Const.ACTION_RIGHT:
        if (level < 37) {
        	if (LevelScrollPercent != 0) return false;
        	
        	LevelScrollPercent = 100;
        	level++;
        	
        	PrevLevelData = levelData;
        	readLevelFromResource(level);
  
          buttonType = BUTTON_ARROW_RIGHT;
          buttonPressedFrames = 2;
        }  
        return true;
      }        
    }
    if (state == STATE_PLAY) {
      // Cheat 275 empties moves, so the next tick reports a loss. Cheat 276 sets dicesCount to
      // zero and raises time to at least 59 minutes, so the next tick with no flies reports a win.
      if (Screen.checkCheat(275)) {
        if (moves != null) {
          moves.removeAllElements();
          magic.reset();
          hint = null;
        }
      }  
      else
        if (Screen.checkCheat(276)) {
          dicesCount = 0;
          time = Math.max(time, 59 * 60 * 1000);
          magic.reset();
          hint = null;
        }  
        else
          if (actionOnce == Const.ACTION_HINT) {
            hint();
          }  
          else {
            // Any cursor move drops the hint and shows the cursor. Fire acts only while the cursor
            // is visible, and any touch hides it again.
            switch (actionAll) {
            case Const.ACTION_LEFT:
              cursorX = Common.decRound(cursorX, levelWidth);
              hint = null;
              cursorVisible = true;
              break;
            case Const.ACTION_RIGHT:
              cursorX = Common.incRound(cursorX, levelWidth);
              hint = null;
              cursorVisible = true;
              break;
            case Const.ACTION_UP:
              cursorY = Common.decRound(cursorY, levelHeight); 
              hint = null;
              cursorVisible = true;
              break;
            case Const.ACTION_DOWN:
              cursorY = Common.incRound(cursorY, levelHeight);
              hint = null;
              cursorVisible = true;
              break;
            }
            if (actionOnce == Const.ACTION_FIRE) {
            	if (cursorVisible)
            		actionFire();
            	return true;
            }
          }      
      return true;
    }
    
    return false;
  }

  /**
   * Builds the fly-away animation for the top tile of column (xx2, yy2). Call it before the cell is
   * cleared, since the type is read from levelData. FLY_XX/YY sit four shadows up-left of floor 0
   * plus half a tile, and FLY_RISE adds back (4 − floor) shadows. So at the start xx = gameLeft2 −
   * floor × shadow + dx × x + half width, the tile's own drawn spot. For floor 1, FLY_RISE starts
   * at 3 shadows.
   */
  private int[] createFly(int xx2, int yy2, int step) {
    int 
        dx = App.Target.SPR_DICE_NORMAL_WIDTH - App.Target.DICE_SHADOW_SIZE,
        dy = App.Target.SPR_DICE_NORMAL_HEIGHT - App.Target.DICE_SHADOW_SIZE;
    int floor = getTopFloor(xx2, yy2);
    int[] res = new int[FLY_SIZE];
    res[FLY_POS] = levelWidth * yy2 + xx2;
    res[FLY_XX] = gameLeft2 - App.Target.DICE_SHADOW_SIZE * 4 + dx * xx2 + App.Target.SPR_DICE_NORMAL_WIDTH / 2;
    res[FLY_YY] = gameTop2 - App.Target.DICE_SHADOW_SIZE * 4 + dy * yy2 + App.Target.SPR_DICE_NORMAL_HEIGHT / 2;
    res[FLY_RISE] = (4 - floor) * App.Target.DICE_SHADOW_SIZE;
    res[FLY_STEP] = step;
    res[FLY_TYPE] = levelData[floorSize * floor + yy2 * levelWidth + xx2];
    return res;
  }
  
  /**
   * Cell index in levelData: with a 10 × 8 floor, floor 2, row 3, column 4 gives 160 + 30 + 4 =
   * 194.
   */
  private int pos(int floor, int y, int x) {
    return (floorSize * floor) + levelWidth * y + x;
  }
  
  private void actionFire() {
    int 
        x, y;
    hint = null;
    
    // Firing on the selected column again clears the selection.
    if (selectedX == cursorX && selectedY == cursorY) {
      selectedX = -1;
      return;
    }  
    
    int floor = getTopFloor(cursorX, cursorY);
    if (floor < 0) return;
    int d = pos(floor, cursorY, cursorX);
    x = cursorX;
    y = cursorY;
    
    // A blocked tile only stops the hint effect and leaves any selection in place.
    if (canSelect(floor, y, x))
      if (selectedX >= 0 && selectedY >= 0) {
        // The selected column is read at its current top floor, which was free when it was
        // selected.
        floor = getTopFloor(selectedX, selectedY);
        int d2 = pos(floor, selectedY, selectedX);
        if (levelData[d2] == levelData[d]) {
          
          if (Settings.hasFlag(4)) {
            // The two flies move apart: the left one goes left and the other right. With equal x,
            // the cursor's tile goes right.
            int[] fly1 = createFly(x, y, x < selectedX ? -1 : 1),
                  fly2 = createFly(selectedX, selectedY, x < selectedX ? 1 : -1);
            // flys is drawn from the end backwards, so the first one added is drawn last, on top;
            // the selected tile is put on top when it lies below-right of the other.
            if (selectedY >= y && selectedX >= x) {
              flys.addElement(fly2);
              flys.addElement(fly1);
            }
            else {
              flys.addElement(fly1);
              flys.addElement(fly2);
            }  
          }
          
          // The cells are cleared only after createFly has read their types.
          levelData[d2] = DICE_NONE;
          levelData[d] = DICE_NONE;
          selectedX = -1;
          dicesCount -= 2;

          makeCanSelectArray();

          Sounds.play(R.raw.correct);
          
          // Scores with the bonus in force before this match, then refills bonus for the next one.
          score += getBonus();
          passTime = Math.min(passTime + Const.PASS_MAX_TIME_ADD, Const.PASS_MAX_TIME);
          bonus = getMaxBonus();  
        }
        else {
          selectedX = x;
          selectedY = y;
          magic.stop();
        }  
      }
      else {
        selectedX = x;
        selectedY = y;
        magic.stop();
      }
    else
      magic.stop();
  }

  
  /**
   * A tile is free when the cell one floor above is empty and it is at a row edge or has an empty
   * cell to its left or right on its floor. In a row of three tiles, only the two outer ones are
   * free.
   */
  private boolean canSelect(int floor, int y, int x) {
    int d = pos(floor, y, x);
    
    if (floor < levelFloors-1 && levelData[floorSize + d] != DICE_NONE) return false;
    if (x == 0 || x == levelWidth - 1) return true;
    
    return  
            levelData[d - 1] == DICE_NONE || levelData[d + 1] == DICE_NONE;
    
  }
  
  /**
   * Rebuilds canSelectArray from the board, then lists every pair of free tops with equal type as
   * a move; four free tiles of one type give 4 × 3 / 2 = 6 moves. It also picks a random starting
   * hintNumber, or −1 when there is no move.
   */
  private void makeCanSelectArray() {
    // Allocated once, sized two ints per column of a floor.
    if (canSelectArray == null)
      canSelectArray = new int[floorSize * 2];
    
    int ii = 0;
    for(int y = 0; y < levelHeight; y++)
      for(int x = 0; x < levelWidth; x++) {
        int floor = getTopFloor(x, y);

        canSelectArray[ii++] = (floor < 0 || !canSelect(floor, y, x)) ? DICE_NONE : levelData[pos(floor, y, x)];
        canSelectArray[ii++] = floor;
      }
    moves = new Vector();
    int count = floorSize;
    for (int i1 = 0; i1 < count - 1; i1++) {
      int dt1 = canSelectArray[i1 * 2];
      if (dt1 >= 0)
        for (int i2 = i1 + 1; i2 < count; i2++) {
          int dt2 = canSelectArray[i2 * 2];
          if (dt2 == dt1) {
            byte[] move = new byte[]{(byte)(i1 % levelWidth), (byte)(i1 / levelWidth), 
                                     (byte)(i2 % levelWidth), (byte)(i2 / levelWidth)};
            moves.addElement(move);
          }
        }
    }      
    hintNumber = moves.size() > 0 ? Common.random(moves.size()) : -1;
    
  }
    
  /**
   * Formats milliseconds as mm:ss: 83,456 gives sec 83 and min 1, hence "01:23". An hour or more
   * returns an empty string, which the callers treat as no clock.
   */
  private String getTime(long time) {
    if (time >= 60 * 60 * 1000)
      return "";
    int sec = (int)time / 1000, min = sec / 60;
    sec %= 60;
    min %= 60;
    StringBuffer res = new StringBuffer();
    if (min < 10) res.append('0');
    res.append(min);
    res.append(':');
    if (sec < 10) res.append('0');
    res.append(sec);
    return res.toString();
  }

  /**
   * Adds elapsed frame time only during unpaused play with tiles left, at most 200 ms per call;
   * passTime stops at 0.
   */
  public void appendTime(int msec) {
    msec = Math.min(msec, 200);
    if (state == STATE_PLAY && !paused && dicesCount > 0) {
      time += msec;
      passTime = Math.max(0, passTime - msec);
    }  
  }


  /**
   * Enters level selection for a mode with the stored level's layout, clears effects and the hint,
   * and shows the screen.
   */
  public void startSelectLevel(int mode) {
    this.mode = mode;
    readLevelFromResource(level);
    state = STATE_SELECT_LEVEL;
    magic.reset();
    if (flys != null) flys.removeAllElements();
    hint = null;
    show();
  }
  
  /**
   * Reads the fields in exactly the order save writes them, so a change to one needs the same
   * change to the other. The board is read raw, and canSelectArray and moves are rebuilt from it.
   * puts is not stored, and the game is always left paused.
   */
  public void load(DataInputStream dis) throws Exception {
    state = dis.readByte();
    mode = dis.readByte();
    time = dis.readInt();
    passTime = dis.readInt();
    score = dis.readInt();
    bonus = dis.readInt();
    dicesCount = dis.readShort();
    level = dis.readByte();
    cursorX = dis.readByte();
    cursorY = dis.readByte();
    levelAddWidth = dis.readByte();
    levelAddHeight = dis.readByte();
    levelData = null;
    initialPuts = null;
    
    int length = dis.readShort();
    
    if (length > 0) {
      levelData = new byte[length];
      dis.read(levelData);
      makeCanSelectArray();
    }  

    length = dis.readShort();
    
    // Each put is two ints or two bytes depending on SmallTowers, so a save has to be read back
    // with the same setting.
    if (length > 0) {
      initialPuts = new Vector();
      for(int i = 0; i < length; i++)
        if (!App.Target.SmallTowers) {
          int[] put = new int[PUT_SIZE];
          for(int k = 0; k < put.length; k++)
            put[k] = dis.readInt();
          initialPuts.addElement(put);
        }
        else {
          byte[] put = new byte[PUT_SIZE];
          dis.read(put);
          initialPuts.addElement(put);
        }    
    }
    paused = true;
  }
  
  /**
   * Writes state and mode as bytes, then time, passTime, score and bonus as ints, and dicesCount
   * as a short. Level, cursor and offsets follow as bytes. Then come a short length with the board
   * bytes, and a short count of initialPuts entries, each written as two ints (8 bytes) or two
   * bytes.
   */
  public void save(DataOutputStream dos) throws Exception {
    dos.writeByte(state);
    dos.writeByte(mode);
    dos.writeInt(time);
    dos.writeInt(passTime);
    dos.writeInt(score);
    dos.writeInt(bonus);
    dos.writeShort(dicesCount);
    dos.writeByte(level);
    dos.writeByte(cursorX);
    dos.writeByte(cursorY);
    dos.writeByte(levelAddWidth);
    dos.writeByte(levelAddHeight);
    if (levelData != null) {
      dos.writeShort(levelData.length);
      dos.write(levelData);
    }
    else
      dos.writeShort(0);
    
    if (initialPuts != null) {
      dos.writeShort(initialPuts.size());
      for(int i = 0; i < initialPuts.size(); i++)
        if (!App.Target.SmallTowers) {
          int[] put = (int[])initialPuts.elementAt(i);
          for(int k = 0; k < put.length; k++)
            dos.writeInt(put[k]);
        }
        else {
          byte[] put = (byte[])initialPuts.elementAt(i);
          dos.write(put);
        }    
    }
    else
      dos.writeShort(0);
  }


  public boolean isPaused() {
    return state == STATE_PLAY && paused;
  }

  /**
   * Draws the challenge time bar and the current bonus text. With room for two text lines, the bar
   * spans the width and the text is centred below it; otherwise the bar is shortened and the text
   * sits to its right.
   */
  private void drawPassBar(Graphics g) {
    if (dicesCount == 0) return;
    int 
        x, y, w, h;
    
    
    boolean twoLines = topHeight >= CoolFont.GAME.getHeight() * 2;
    // The bonus text width is measured once, with 25 as the sample value, and cached in
    // bonusWidth.
    if (bonusWidth == 0) {
      Strings.addParam("25");
      bonusWidth = CoolFont.GAME.stringWidth(Strings.format(112));
    }
    
    x = App.Target.BONUS_HOLE;
    w = Screen.width - x * 2 - (twoLines ? 0 : bonusWidth + App.Target.BONUS_HOLE);
    h = App.Target.SPR_PANEL_TOP_HEIGHT / 2;
    if (!twoLines)
       y = clientTop + (topHeight - h) / 2;
    else
       y = clientTop + Math.min((topHeight - h * 2) / 2, App.Target.BONUS_HOLE);
    int tx = twoLines ? (Screen.width - bonusWidth) / 2 : x + w + App.Target.BONUS_HOLE;
    w--;
    Common.resetClip(g);
    g.setColor(Const.CLR_BONUS_BACKGROUND);
    g.drawRect(x - 2, y - 2, w + 4, h + 4);
    g.setColor(Const.CLR_BONUS_FRAME);
    g.drawRect(x - 1, y - 1, w + 2, h + 2);
    g.setColor(Const.CLR_BONUS_FRAME);
    g.drawRect(x, y, w, h);
    g.setColor(Const.CLR_BONUS_BACKGROUND1);
    g.fillRect(x + 1, y + 1, w - 1, h - 1);
    x += 2;
    y += 2;
    w -= 3;
    h -= 3;
    // The fill is proportional to passTime: an inner width of 200 at half of PASS_MAX_TIME fills
    // 100 pixels.
    w = w * passTime / Const.PASS_MAX_TIME;
    g.setColor(Const.CLR_BONUS_BONUS);
    g.fillRect(x, y, w, h);
    g.setColor(0xffffff);
    Strings.addParam(getBonus());
    String s = Strings.format(112);
    int ty = twoLines ? y + h * 2 + CoolFont.GAME.getHeight() / 2 : y + h / 2;
    CoolFont.GAME.drawString(g, s, tx, ty, Graphics.LEFT | Graphics.VCENTER);
    
  }

  /**
   * Level names are consecutive strings starting at index 49, one per level.
   */
  String getLevelName(int level) {
    return Strings.get(level + 49);
  }

  int getMaxBonus() {
    return Settings.hasFlag(3) ? Const.MAX_BONUS_HIGHLIGHT : Const.MAX_BONUS;
  }
  
  /**
   * Scales bonus by the remaining bar time, never below 1 while bonus is positive. With bonus 10
   * and PASS_MAX_TIME 1000, a full bar gives 10 × 999 / 1000 + 1 = 10, and a bar at 1 gives 1.
   */
  int getBonus() {
    return bonus > 0 ? bonus * (passTime - 1) / Const.PASS_MAX_TIME + 1 : 0;
  }

  private int bonus, bonusWidth;
  
  /**
   * Hit test for the board area using small-tile metrics and the static board size, with strict
   * bounds and no floor offset.
   */
  boolean checkTower(int x, int y) {
    int 
        diceWidth = App.Target.SPR_DICE_SMALL_NORMAL_WIDTH,
        diceHeight = App.Target.SPR_DICE_SMALL_NORMAL_HEIGHT,
        diceShadowSize = App.Target.DICE_SMALL_SHADOW_SIZE;
    int 
        dx = diceWidth - diceShadowSize,
        dy = diceHeight - diceShadowSize;
    return
        x > gameLeft2 && x < gameLeft2 + LEVEL_WIDTH * dx &&
        y < gameTop2 + LEVEL_HEIGHT * dy && y > gameTop2;
    
  }


  /**
   * Layout written by draw each frame and read by the pointer handlers, hint, createFly and
   * drawPassBar, which therefore use the values of the last drawn frame.
   */
  int clientTop, clientHeight, topHeight, bottomHeight, clientBottom;
  /**
   * Static slide offset of the selection screen, in percent of the screen width, from −100 to 100.
   */
  static int LevelScrollPercent;
  int gameLeft, gameTop, gameLeft2, gameTop2, gameWidth, gameHeight;
  
  /**
   * On selection, a press beside the board at board height steps the level, and a press outside
   * that band returns false. In play, tiles are hit-tested from the top floor down; the first free
   * tile whose rectangle holds the point is fired as if chosen with the cursor, and taps on
   * blocked tiles fall through to tiles below.
   */
  @Override
  public boolean pointerPressed(int x, int y) {
    cursorVisible = false;
    if (state == STATE_SELECT_LEVEL) {
       if (y >= gameTop && y <= gameTop + gameHeight) {
         if (x < gameLeft) tickKeys2(Const.ACTION_LEFT, -1);
         if (x > gameLeft + gameWidth) tickKeys2(Const.ACTION_RIGHT, -1);
       } else return false;
    } else
    if(state == STATE_PLAY) {
      int 
      diceWidth = App.Target.SPR_DICE_NORMAL_WIDTH,
      diceHeight = App.Target.SPR_DICE_NORMAL_HEIGHT,
      diceShadowSize = App.Target.DICE_SHADOW_SIZE;
      
      int dx = diceWidth - diceShadowSize;
      int dy = diceHeight - diceShadowSize;
      
      for(int floor = levelFloors-1; floor >= 0; floor--) {
      for(int d = 0; d < floorSize; d++) {
        int x2 = d % levelWidth, y2 = d / levelWidth;
          if (levelData[floorSize * floor + d] != DICE_NONE) {
            
            // dice bounds on screen
              int x0 = gameLeft2 - floor * diceShadowSize + x2 * dx;
              int y0 = gameTop2 - floor * diceShadowSize + y2 * dy;
              
              if ((x >= x0 && x <= (x0 + diceWidth)) && (y >= y0 && y <= (y0 + diceHeight))) {
            	  
            	 if (canSelect(floor, y2, x2)) {
            	  cursorX = x2;
            	  cursorY = y2;
            	  actionFire();
            	  return true;
            	 }
              }
            }
      } // for 
      } // for 
      }
    
    return true;
  }



  /**
   * On selection, a horizontal drag of more than 10 px steps the level, with a positive drag going
   * to the previous one. It cancels the click on release and passes the last pointer point to
   * MIDlet.canvas.pointerPressed.
   */
  @Override
  public boolean pointerDragged(int x, int y) {
    if (state == STATE_SELECT_LEVEL) {
        if(Screen.pointerDX > 10) {
        	HandleClick = false;
        	tickKeys2(Const.ACTION_LEFT, -1);
        	MIDlet.canvas.pointerPressed(Screen.pointerLastX,Screen.pointerLastY);
        } else if(Screen.pointerDX < -10) {
        	HandleClick = false;
        	tickKeys2(Const.ACTION_RIGHT, -1);
        	MIDlet.canvas.pointerPressed(Screen.pointerLastX,Screen.pointerLastY);
        }

    }
    cursorVisible = false;
    return true;
  }



	/**
	 * Resumes play and resets Screen.loopTime to the current clock before showing the screen.
	 */
	public void continueGame() {
		paused = false; // если игра была поставлена на паузу - то снимаем паузу - возвращаемся в игру
		Screen.loopTime = System.currentTimeMillis();
		show();
	}



	/**
	 * A tap within the board's band confirms the tutorial or a win. On selection, a tap inside the
	 * board plays an unlocked level unless a drag has just changed level; HandleClick is then
	 * restored.
	 */
	@Override
	public boolean pointerReleased(int x, int y) {
		cursorVisible = false;
		if (state == STATE_TUTORIAL || state == STATE_WIN) {
			if ((y > gameTop) && (y < (gameTop + gameHeight)))
				return command(0);
		}
		
		if (state == STATE_SELECT_LEVEL && HandleClick && (y > gameTop) && (y < (gameTop + gameHeight)) && (x > gameLeft) && (x < (gameLeft + gameWidth)))
			if (Settings.levelUnlocked(level, mode))
				return command(15);
		
		HandleClick = true;
		return true;
	}



	/**
	 * Deals the given layout in classic mode without changing the static level, leaving the game
	 * in STATE_START with time and score at zero.
	 */
	public void startMultiplayerGame(int LevelNumber) { // Запускаем мультиплеерную игру
		
		mode = MODE_CLASSIC;
		  
		readLevelFromResource(LevelNumber);
		startPlacing(true);

		time = 0;
		score = 0;
		
	}

}
