/*
 * Builds and runs the game's on-screen menus from one fixed table of items. init rebuilds the item
 * list for a chosen menu type: it keeps only the table rows of that type and, along the way, works
 * out the caption, the starting cursor and any question text. draw and getPos share one vertical
 * layout, so drawing and touch hit-testing agree on where each item sits. Keys and pointer events
 * move position, and selecting runs command, which opens another menu by calling init again, goes
 * back to the parent, or acts on the game, settings or platform services.
 */
package com.fendatia.boardgamesfree.alldpi;

import com.fendatia.boardgamesfree.App;
import com.fendatia.boardgamesfree.Graphics;
import com.fendatia.boardgamesfree.Image;
import com.fendatia.boardgamesfree.R;

import java.util.Vector;

public class Menu extends ScreenObject {
	/**
	 * Each item is an int[3]; these are the slots for its command, its string id and the menu type
	 * it belongs to.
	 */
	static final int ITEM_CMD = 0;
	static final int ITEM_IDS = 1;
	static final int ITEM_MENU_TYPE = 2;

	static final int IDS_MAHJONGII_QUESTION = 4608;
	static final int IDS_REVIEW_QUESTION = 4352;
	
	/**
	 * Raised by command 18 and cleared again on the next tick.
	 */
	static boolean NeedPurchase = false;
	
	int menuType;
	String caption = null;
	String[] strings = null;
	/**
	 * Rows kept by init, in table order, so the order of the table is the order on screen.
	 */
	Vector items;
	/**
	 * Index into items of the highlighted row; command and selection always act on this row.
	 */
	int position;
	String priceText, priceTextMenu;
	/**
	 * True when any kept item has command 5 or 6; draw then centres every item's text instead of
	 * left-aligning it.
	 */
	boolean questionMenu;
	/**
	 * Every row of one menu type carries the same parent in the table, so the value from the last
	 * kept row is the menu's parent.
	 */
	int menuTypeParent;
	Image pubImage;
	
	int startCmd;
	/**
	 * Uses the menu panel sprite when one is defined (non-zero), otherwise the bottom panel; the
	 * height on the next line follows the same choice.
	 */
	static final int SPR_MENU_ITEM = Const.SPR_PANEL_MENU != 0 ? Const.SPR_PANEL_MENU : Const.SPR_PANEL_BOTTOM;
	static final int SPR_MENU_ITEM_HEIGHT = Const.SPR_PANEL_MENU != 0 ? App.Target.SPR_PANEL_MENU_HEIGHT : App.Target.SPR_PANEL_BOTTOM_HEIGHT;

	Menu(int menuType) {
		super(SO_MENU);
		init(menuType, -1);
	}

	public void init(int menuType) {
		init(menuType, -1);
	}

	@Override
	public void tick() 
	{
		if (NeedPurchase) {
			NeedPurchase = false;
		}	
		super.tick();
	}

	/**
	 * Each addItem row is (command, string id, menu type it belongs to, parent menu type). A
	 * negative command opens the submenu of that number when selected. startCmd picks the row that
	 * starts highlighted.
	 */
	void init(int menuType, int startCmd) {
		this.menuType = menuType;
		this.startCmd = startCmd;

		// add items
		items = new Vector();
		// These are reset because addItem and the text block below only ever set them, so values
		// from the previous menu would otherwise persist.
		caption = null;
		strings = null;
		position = 0;
		
		questionMenu = false;
		addItem(5, 6, 123, -1);
		addItem(6, 7, 123, -1);
		
		// Continue (command 30) is offered in menu 47 only while the game is paused.
		if (game.isPaused()) 
			addItem(30, 20, 47, -1);
        
        addItem(31, 21, 47, -1);
		
       	addItem(-33, 23, 47, -1);
		addItem(-32, 22, 47, -1);
		
		addItem(44, 34, 31, 47);
		addItem(45, 35, 31, 47);
		addItem(46, 36, 31, 47);
		
		addItem(35, 25, 33, 47);
		addItem(36, 26, 33, 47);
		
		addItem(113, 140, 115, 47);
		addItem(116, 149, 115, 47);
		
		addItem(38, 28, 32, 47);
		addItem(39, 29, 32, 47);
		addItem(40, 30, 32, 47);
		addItem(41, 31, 32, 47);
		addItem(43, 32, 32, 47);
		addItem(-42, 33, 32, 47);
		
		addItem(6, 7, 124, 47);
		addItem(5, 6, 124, 47);
		addItem(6, 7, 11, 47);
		addItem(5, 6, 11, 47);
		addItem(6, 7, 42, 32);
		addItem(5, 6, 42, 32);
		
		// language items
		for (int i = 0; i < 6; i++)
			addItem(i + 60, i, 43, 32);
		
		addItem(30, 20, 127, -1);
		addItem(-12, 13, 127, -1);
		addItem(-125, 22, 127, -1);
		addItem(-126, 23, 127, -1);
		addItem(-47, 37, 127, -1);
		addItem(6, 7, 12, 127);
		addItem(5, 6, 12, 127);
		addItem(35, 25, 126, 127);
		addItem(36, 26, 126, 127);
		addItem(38, 28, 125, 127);
		addItem(39, 29, 125, 127);
		addItem(40, 30, 125, 127);
		
		addItem(5, 138, 108, -1);
		addItem(2, 137, 108, -1);
		addItem(6, 139, 108, -1);
		addItem(5, 6, 109, -1);
		addItem(6, 7, 109, -1);
		
		show(); // show menu after all items are added
		
		// Question menus show wrapped text above their items, sized to the item area's width minus
		// text padding on both sides.
		int textId = -1;
		if (menuType == 11)
			textId = 114;

		if (menuType == 12)
			textId = 115;
		
		if (menuType == 42)
			textId = 116;
		
		if (menuType == 124)
			textId = 117;
		
		if (menuType == 123)
			textId = 118;
		
		// Menu 108 builds its text through Strings.format, while 109 and the textId menus use a
		// plain string.
		if (menuType == 108) 
			strings = Common.splitString(Strings.format(134), CoolFont.MENU, Screen.width - App.Target.MENU_ITEMS_X_OFFSET - App.Target.MENU_ITEMS_X_TEXT_OFFSET * 2, null);
			
		if (menuType == 109)
			strings = Common.splitString(Strings.get(147), CoolFont.MENU, Screen.width - App.Target.MENU_ITEMS_X_OFFSET - App.Target.MENU_ITEMS_X_TEXT_OFFSET * 2, null);
			
		if (textId >= 0)
			strings = Common.splitString(Strings.get(textId), CoolFont.MENU, Screen.width - App.Target.MENU_ITEMS_X_OFFSET - App.Target.MENU_ITEMS_X_TEXT_OFFSET * 2, null);
	}

	void addItem(int cmd, int ids, int type, int parent) {
		
		// addItem runs for every table row, so the caption is settled whatever the row. Some menus
		// have a fixed caption or none. Any other menu takes the label of the row that opens it:
		// for menu 33, the row (-33, 23) sets the caption to string 23.
		if (menuType == 47)
			caption = null;
		else if (menuType == 108)
			caption = null;
		else if (menuType == 109)
			caption = null;
		else if (menuType == 47)
			caption = null;
		else if (menuType == 124) {
			caption = Strings.get(21);
		}
		else if (menuType == 127) {
			caption = Strings.get(38);
		}
		else if (menuType == 11)
			caption = Strings.get(12);
		else if (menuType == Math.abs(cmd))
			caption = Strings.get(ids);

		// only items of the current menu are added
		if (type == menuType) {
			if (cmd == 5 || cmd == 6) 
				questionMenu = true;
		
			int item[] = new int[3];    	
			item[ITEM_CMD] = cmd;
			item[ITEM_IDS] = ids;
			item[ITEM_MENU_TYPE] = type;
			// Only rows of the current menu reach this point, so menuTypeParent always describes
			// the menu being built.
			menuTypeParent = parent;

			// Matching on the absolute value lets a return to the parent highlight the submenu
			// row: init(47, 33) puts the cursor on row -33.
			if (startCmd == Math.abs(cmd)) 
				position = items.size();
			
			items.addElement(item);
		}
	}
	
	/**
	 * Rebuilds menu 47 from the table with the cursor back at the top; other menus are left alone.
	 */
	public void RemoveUnlockButton() {
		if (menuType == 47)
			init(47);
	}

	@Override
	public void draw(Graphics g) 
	{  
		drawMenuBackground(g);

		int menuY = drawCaption(g, caption);

		// Space between the caption and the soft buttons; only the layout with question text
		// centres within it.
		int freeHeight = Screen.height - softButtons.getHeight() - menuY;

		int itemHeight = getItemHeight(); 
		// Centres the items plus one extra item height below the caption. With height 800, menuY
		// 100, itemHeight 60 and 4 items this gives (800-100-60-240)/2+100 = 300, and the first
		// item centre is then 330.
		int y = (Screen.height - menuY - itemHeight - itemHeight * items.size()) / 2 + menuY;
		int x = App.Target.MENU_ITEMS_X_OFFSET + (Screen.width - App.Target.MENU_ITEMS_X_OFFSET) / 2;
		g.setColor(0xFFFFFF);
		
		if (strings != null) {
			// Question text, then a half-item gap, then the items are centred together in
			// freeHeight; getPos repeats this sum and must be kept in step with it.
			y = (freeHeight - itemHeight * items.size() - strings.length * CoolFont.MENU.getHeight() - itemHeight / 2) / 2 + menuY;
			for (int i = 0; i < strings.length; i++) {
				CoolFont.MENU.drawString(g, strings[i], x , y, Graphics.TOP | Graphics.HCENTER);
				y += CoolFont.MENU.getHeight();
			}
			y += itemHeight / 2;
		}
		
		// y now marks the centre of the first item, since items are drawn VCENTER.
		y += itemHeight / 2;

		for (int i = 0; i < items.size(); i++) {
			int item[] = (int[]) items.elementAt(i);
			if (i == position) {
				// The highlight bar is centred on the item's y and spans from the left offset to
				// the screen edge.
				Common.repeateSpr(g, SPR_MENU_ITEM, App.Target.MENU_ITEMS_X_OFFSET, y - SPR_MENU_ITEM_HEIGHT / 2, Screen.width - App.Target.MENU_ITEMS_X_OFFSET, SPR_MENU_ITEM_HEIGHT);				
			}

			// Google Play Games icon item
			if (item[ITEM_IDS] == 998) { 
				g.drawImage(Images.get(App.Target.GPIcon), App.Target.MENU_ITEMS_X_OFFSET + App.Target.MENU_ITEMS_X_TEXT_OFFSET, y, Graphics.LEFT | Graphics.VCENTER);
			}
			if (questionMenu)
				CoolFont.MENU.drawString(g, getItemText(item), x , y, Graphics.HCENTER | Graphics.VCENTER);
			else
				CoolFont.MENU.drawString(g, getItemText(item), App.Target.MENU_ITEMS_X_OFFSET + App.Target.MENU_ITEMS_X_TEXT_OFFSET , y, Graphics.LEFT | Graphics.VCENTER);
			y += itemHeight;
		}
	}

	private int getItemHeight() {
		// For example, a 50-pixel sprite gives 52, but a 480-pixel screen with an 80-pixel bottom
		// panel caps the height at (480-80)/8 = 50.
		return Math.min(SPR_MENU_ITEM_HEIGHT + 2, (Screen.height - App.Target.SPR_PANEL_BOTTOM_HEIGHT) / 8);
	}
	
	String getItemText(int item[]) {
		String text;
		// Language rows carry the language index in their string-id slot, so the name comes from
		// Strings.getLangName instead of the string table.
		if (item[ITEM_CMD] >= 60 && item[ITEM_CMD] <= 66) {
			text = Strings.getLangName(item[ITEM_IDS]);
		} else {
			// The ids 999, 998 and 997 are not string-table entries: promo text, an empty label
			// next to an icon, and a fixed label.
			if (item[ITEM_IDS] == 999)
				text = App.PromoText;
			else if (item[ITEM_IDS] == 998)
				text = "";
			else
                if (item[ITEM_IDS] == 997)
                    text = "Multiplayer";
                else
                    text = Strings.get(item[ITEM_IDS]);
			
			// on/off settings show their current state
			if (item[ITEM_CMD] == 38) 
				text +=  ": " + Strings.get(Settings.hasFlag(0) ? 41 : 42);
			
			if (item[ITEM_CMD] == 39) 
				text +=  ": " + Strings.get(Settings.hasFlag(3) ? 41 : 42);
			
			if (item[ITEM_CMD] == 40) 
				text +=  ": " + Strings.get(Settings.hasFlag(4) ? 41 : 42);
			
			if (item[ITEM_CMD] == 41) 
				text +=  ": " + Strings.get(Settings.hasFlag(5) ? 41 : 42);
		}
		return text;
	}
	
	@Override
	public boolean command(int cmd) {
		// Stays true unless a command re-dispatched through recursion returns otherwise.
		boolean result = true;
		int item[] = (int[])items.elementAt(position);
		switch(cmd) {
	
		// Back. Menus 127, 108 and 109 close the menu and resume the game. 123 and 124 return to
		// menu 47, with 124 highlighting row 31. Others return to the parent with this menu's row
		// highlighted; a menu with no parent stays open.
		case 2:
			if (menuType != 127 && menuType != 108 && menuType != 109) {
				if (menuType == 123)
					menu.init(47, -1);
				else if (menuType == 124)
					menu.init(47, 31);
				else if (menuTypeParent > -1)
					init(menuTypeParent, menuType);
			} else {
				// Backing out of 108 clears the win counter.
				if (menuType == 108)
					Settings.winCount = 0;
				hide();
				game.continueGame();
			}
			break;
			
		case 3:
			// negative item types open a submenu
			if (item != null && item[ITEM_CMD] < 0) {
				// Submenu 31 opens with the cursor on the row for the current game mode (mode +
				// 44).
				if (Math.abs(item[ITEM_CMD]) == 31)
					init(31, game.mode + 44);
				else
					init(-item[ITEM_CMD], -1);
				break;
			}
			// Positive commands are re-dispatched as if issued directly; skipping 3 keeps this
			// case from calling itself forever.
			if (item != null && item[ITEM_CMD] != 3)
				result = command(item[ITEM_CMD]);
			break;

		case 5:
			// Yes answers, handled per question menu.
			if (menuType == 123) {
				Settings.setFlag(0);
				Sounds.play(R.raw.correct);
				menu.init(47, -1);
			} else
			if (menuType == 11) {
				Screen.kill();
			} else
			if (menuType == 42) {
				// Clears the saved progress and game state, saves, then backs out to the parent
				// menu 32.
				Settings.resetGame();
				game.hide();
				Game.level = 0;
				game.mode = 0;
				game.state = 0;
				Settings.save();
				command(2);
			} else
			if (menuType == 12) {
				game.restart();
				visible = false;
				game.visible = true;
			} else
			if (menuType == 124) {
				game.state = 0;
				menu.init(31, -1);
			} else
			if (menuType == 108) {
				// Yes and No both finish through command 6, so either answer to 108 bumps the win
				// counter.
				Screen.midlet.openReview();
				command(6);
			} else
			if (menuType == 109) {
				Screen.midlet.openMahjongII();
				command(6);
			}
			break;
			
		case 6:
			if (menuType == 108) {
				// command(2) zeroes winCount for menu 108, so the saved value is restored plus one
				// afterwards; with a counter of 3 this leaves 4.
				long counter = Settings.winCount;
				command(2);
				Settings.winCount = counter + 1;
				break;
			}
			else
				result = command(2); 
			break;
			
		case 11: 
			Screen.kill();
			break;
			
		case 18:
			NeedPurchase = true;	
			break;
            
		case 30:
			visible = false;
			game.continueGame();
			break;
			
		// While paused, the confirmation menu 124 is shown first; its Yes resets the game state
		// and then opens 31.
		case 31:
			if (!game.isPaused())
				init(31, -1);
			else
				init(124, -1);
			break;
		
		case 34:
            // If the version lookup throws, only the author parameter is added before formatting.
            try {
				Strings.addParam(App.activity.getPackageManager().getPackageInfo(App.activity.getPackageName(), 0).versionName);
			} catch (Exception e) {
				e.printStackTrace();
			}
            
            // Uses the full author string 46 when it fits the text width, otherwise the shorter
            // 47.
            boolean fullAuthor = CoolFont.TEXT.stringWidth(Strings.get(46)) <= Screen.width - (App.Target.MENU_ITEMS_X_OFFSET + App.Target.MENU_ITEMS_X_TEXT_OFFSET*2);
            Strings.addParam(Strings.get(fullAuthor ? 46 : 47));
            Text.init(Strings.get(24), Strings.format(45));
			break;
			
		case 35:
			Text.init(Strings.get(25), Strings.get(43));
			break;
			
		case 36:
			Text.init(Strings.get(26), Strings.get(44));
			break;
	
		case 38:
			Settings.xorFlag(0);
			Sounds.play(R.raw.correct);
			break;
			
		case 39:
			Settings.xorFlag(3);
			Settings.save();
			break;
			
		case 40:
			Settings.xorFlag(4);
			Settings.save();
			break;
		
		case 41:
			Settings.xorFlag(5);
			Settings.save();
			break;
			
		case 43:
			// Language rows have commands 60 onward, so this highlights the current language:
			// language 2 selects command 62.
			init(43, Settings.language + 60); 
			break;
			
		case 44:
		case 45:
		case 46:
			// Maps commands 44–46 onto game modes by their offset from Const.CMD_CLASSIC added to
			// Game.MODE_CLASSIC.
			game.startSelectLevel(cmd - Const.CMD_CLASSIC + Game.MODE_CLASSIC);
			hide();
			break;
			
		case 112:
			App.openPromo();
			break;
			
		case 113:
			App.activity.showLeaderboards();	
			break;
			
		case 114:
			// Opens menu 115 only when signed in; otherwise the command does nothing.
			if (App.activity.isSignedIn())
				init(115);
			break;
			
		case 116:
			App.activity.showAchievements();	
			break;
		
		case 117:
			App.activity.startQuickMatch();
			break;
			
		case 1288:
			Text.init(Strings.get(129), Strings.get(120), 1536, 0);
			break;
			
		case 1542:
			Text.init(Strings.get(119), Strings.get(130));
			break;
			
		default:
			// language selection
			if (cmd >= 60 && cmd <= 66) {
				// Strings are reloaded only when the language actually changes.
				if (Settings.language != (byte) (cmd - 60)) {
					Settings.language = (byte) (cmd - 60);
					Strings.load();
					softButtons.mask = 0;
				}
				// Returns to the parent menu 32, where the language row 43 becomes highlighted.
				result = command(2);
			}
			break;
		}
		return result;
	}
		
	@Override
	public boolean tickKeys() {
		// Up and down step the cursor within items.size(); other actions leave it unchanged.
		switch(Screen.actionAll) {
			case Const.ACTION_UP:
				position = Common.decRound(position, items.size());
			break;
			case Const.ACTION_DOWN:
				position = Common.incRound(position, items.size());
			break;
		}
		return true;
	}

	@Override
	public int getSoftButtons() {
		// Menu 123 and parentless top-level menus get Select. Main menu 47 also gets Exit, while
		// submenus and menus 127, 108 and 109 also get Back.
		int result = Const.MASK_SELECT;
		if (this.menuType != 123) {
			if (this.menuType == 47)
				result = Const.MASK_SELECT | Const.MASK_EXIT;
			else if (menuTypeParent >= 0 || menuType == 127 || menuType == 108 || menuType == 109)
				result = Const.MASK_SELECT | Const.MASK_BACK;
		}
		return result;
	}


	@Override
	public boolean pointerPressed(int x, int y) {
		int p = getPos(x, y);
		if (p >= 0) position = p;
		return true;
	}

	@Override
	public boolean pointerDragged(int x, int y) {
		int p = getPos(x, y);
		if (p >= 0) position = p;
		return true;
	}

	@Override
	public boolean pointerReleased(int x, int y) {
		int p = getPos(x, y);
		// Select fires only when the release lands on the highlighted row, so dragging off a row
		// and releasing elsewhere does nothing.
		if (p == position) { 
			command(3);
		}
		return true;
	}

	/**
	 * Returns the index of the row under the point, or -1 when the point is left of the items or
	 * outside every row.
	 */
	private int getPos(int x, int y) {
		int menuY = drawCaption(null, caption);
		int freeHeight = Screen.height - softButtons.getHeight() - menuY;
		
		int itemHeight = getItemHeight();
		// Same start as draw but without the half-item step, so yy is the top of row 0 rather than
		// its centre.
		int yy = (Screen.height - menuY - itemHeight - itemHeight * items.size()) / 2 + menuY;

		if (strings != null) {
			yy = (freeHeight - itemHeight * items.size() - strings.length * CoolFont.MENU.getHeight() - itemHeight / 2) / 2 + menuY;
			// Skips the text lines and the half-item gap, which lands on the top of the first row
			// exactly as draw's centre minus half a row.
			yy += strings.length * CoolFont.MENU.getHeight() + itemHeight / 2;
		}
		
		for (int i = 0; i < items.size(); i++) {
			if (x >= App.Target.MENU_ITEMS_X_OFFSET && y >= yy && y <= yy + itemHeight) return i;

			yy += itemHeight;
		}
		return -1;
	}	
}
