/*
 * Provides the base class for screen layers and a shared Vector that holds them sorted by type,
 * lowest first. Each constructor inserts the new object into that list. drawAll paints upward from
 * the topmost visible full-screen layer. tickAll walks down from the top, ticking each visible
 * layer and giving keys, commands and pointer events to the first layer that accepts them. Static
 * fields hold one object per type. kill removes an object and clears its field, and touch re-picks
 * the soft-button labels from the topmost layer that offers any.
 */
package com.fendatia.boardgamesfree.alldpi;

import com.fendatia.boardgamesfree.App;
import com.fendatia.boardgamesfree.Graphics;

import java.util.Vector;

public class ScreenObject {

	static final int SO_SOFTBUTTONS = 9, SO_DIALOG = 5, SO_SPLASH = 4,
			SO_HELP = 3, SO_MENU = 2, SO_MAGIC = 1, SO_GAME = 0;
	public static Game game;
	public static Magic magic;
	public static Menu menu;
	public static Splash splash;
	public static SoftButtons softButtons;
	public static Vector list;
	public boolean visible;
	public boolean fullScreen;
	public int type;

	/**
	 * The object goes before the first element of larger type, and equal types go after the ones
	 * already there: types [0,2,9] plus 5 gives [0,2,5,9]. Soft buttons and magic are not full
	 * screen, so the layers under them are still drawn.
	 */
	ScreenObject(int _type) {
		fullScreen = (_type != SO_SOFTBUTTONS) && (_type != SO_MAGIC);
		type = _type;
		visible = true;
		if (list == null)
			list = new Vector();
		for (int i = 0; i < list.size(); i++) {
			ScreenObject so = (ScreenObject) list.elementAt(i);
			if (_type < so.type) {
				list.insertElementAt(this, i);
				return;
			}
		}
		list.addElement(this);
	}

	public void drawMenuBackground(Graphics g) {
		g.drawImage(Images.get(App.Target.IMG_MENU), 0, 0, Graphics.TOP
				| Graphics.LEFT);
	}

	/**
	 * Returns the y just below the caption. With a null g it only measures, and gives the same
	 * value the drawing branches would. If either panel sprite id is 0, a filled rectangle is used
	 * instead of tiled sprites.
	 */
	public int drawCaption(Graphics g, String text) {

		if (text == null)
			return 0;

		int x = App.Target.MENU_ITEMS_X_OFFSET + App.Target.MENU_ITEMS_X_TEXT_OFFSET;
		int y = App.Target.MENU_ITEMS_X_TEXT_OFFSET;
		int w = Screen.width - App.Target.MENU_ITEMS_X_OFFSET - App.Target.MENU_ITEMS_X_TEXT_OFFSET * 2;

		if (g != null) {
			
			if (Const.SPR_PANEL_TOP == 0 || Const.SPR_PANEL_MENU == 0) {
				g.setColor(Const.CLR_MANU_CAPTION_BACK);
				g.fillRect(x, y, w, App.Target.SPR_PANEL_BOTTOM_HEIGHT);

				g.setColor(0xFFFFFF);
				CoolFont.MENU.drawString(g, text, x + w / 2, y
						+ App.Target.SPR_PANEL_BOTTOM_HEIGHT / 2, Graphics.HCENTER | Graphics.VCENTER);
				return App.Target.SPR_PANEL_BOTTOM_HEIGHT + y;

			} else {

				Common.repeateSpr(
						g,
						Const.SPR_PANEL_TOP,
						x,
						y,
						w,
						App.Target.SPR_PANEL_TOP_HEIGHT);
	
				g.setColor(0xFFFFFF);
				CoolFont.MENU.drawString(g, text, x + w / 2, y
						+ App.Target.SPR_PANEL_TOP_HEIGHT / 2, Graphics.HCENTER | Graphics.VCENTER);
				return App.Target.SPR_PANEL_TOP_HEIGHT + y;
			}
		}

		return y + (Const.SPR_PANEL_TOP == 0 || Const.SPR_PANEL_MENU == 0
				? App.Target.SPR_PANEL_BOTTOM_HEIGHT : App.Target.SPR_PANEL_TOP_HEIGHT);
	}

	public void draw(Graphics g) {
	}

	public void tick() {
	}

	public boolean tickKeys() {
		return false;
	}

	public boolean command(int cmd) {
		return false;
	}

	public int getSoftButtons() {
		return Const.VALUE_NONE;
	}

	/**
	 * The first loop never tests index 0, so drawing starts at 0 when no higher layer is both
	 * visible and full screen. For [game, menu, soft buttons], all visible, it starts at the menu
	 * and draws the menu and the soft buttons, not the game.
	 */
	public static void drawAll(Graphics g) {
		if (list != null) {
			int i;
			for (i = list.size() - 1; i > 0; i--) {
				ScreenObject so = (ScreenObject) list.elementAt(i);
				if (so.visible && so.fullScreen) {
					break;
				}
			}

			for (; i < list.size(); i++) {
				ScreenObject so = (ScreenObject) list.elementAt(i);
				if (so.visible) {
					so.draw(g);
				}
			}
		}
	}

	public void kill() {

		if (list != null) {
			list.removeElement(this);
		}
		// Only these four types clear their static field.
		switch (type) {
		case SO_GAME:
			game = null;
			break;

		case SO_MENU:
			menu = null;
			break;

		case SO_SPLASH:
			splash = null;
			break;

		case SO_SOFTBUTTONS:
			softButtons = null;
			break;
		}

		touch();
	}

	public void show() {
		visible = true;
	}

	public void hide() {
		visible = false;
	}

	public boolean pointerPressed(int x, int y) {
		return false;
	}

	public boolean pointerDragged(int x, int y) {
		return false;
	}

	public boolean pointerReleased(int x, int y) {
		return false;
	}

	public static void tickAll() {
		boolean keyProcessed = false;
		try {
			boolean cmdProcessed = false;
			int i;
			// Every visible layer ticks. Keys and the command each stop once one layer returns
			// true.
			for (i = list.size() - 1; i >= 0; i--) {
				ScreenObject so = (ScreenObject) list.elementAt(i);
				if (so.visible) {
					so.tick();
					if (!keyProcessed) {
						keyProcessed = so.tickKeys();
					}
					if (!cmdProcessed && Screen.cmd != Const.VALUE_NONE) {
						cmdProcessed = so.command(Screen.cmd);
					}
					if (Screen.pointerAction) {
						if (Screen.pointerPressedX >= 0
								&& so.pointerPressed(Screen.pointerPressedX,
										Screen.pointerPressedY)) {
							// Each pointer event is consumed once, by setting its x to -1. The ifs
							// that follow, for the same layer, still run.
							Screen.pointerAction = false;
							Screen.pointerPressedX = -1;
						}
						if (Screen.pointerDraggedX >= 0
								&& so.pointerDragged(Screen.pointerDraggedX,
										Screen.pointerDraggedY)) {
							Screen.pointerAction = false;
							Screen.pointerDraggedX = -1;
						}
						if (Screen.pointerReleasedX >= 0
								&& so.pointerReleased(Screen.pointerReleasedX,
										Screen.pointerReleasedY)) {
							Screen.pointerAction = false;
							Screen.pointerReleasedX = -1;
						}
					}
				}
			}

			if (softButtons != null) {
				// Starting at size - 2 skips the top element. That is the soft-button object
				// whenever it exists, since 9 is the highest type. The first visible layer that
				// reports buttons sets them, and tickAll returns.
				for (i = list.size() - 2; i >= 0; i--) {
					ScreenObject so = (ScreenObject) list.elementAt(i);
					if (so.visible) {
						int sb = so.getSoftButtons();
						if (sb != Const.VALUE_NONE) {
							softButtons.set(sb);
							return;
						}
					}
				}
			}
		} catch (Throwable t) {
		} // exception on events processing
	}

	public static void touch() {
		if (softButtons != null) {
			// Unlike tickAll, this loop also checks the top element.
			for (int i = list.size() - 1; i >= 0; i--) {
				final ScreenObject so = (ScreenObject) list.elementAt(i);
				if (so.visible) {
					final int sb = so.getSoftButtons();
					if (sb != Const.VALUE_NONE) {
						softButtons.set(sb);
						break;
					}
				}
			}
			// Clears the pending actions so they do not act on the changed set of layers.
			Screen.resetKeyboard();
		}
	}

	/**
	 * Searches from the top, so it returns the most recently inserted object of that type, or
	 * null.
	 */
	public static ScreenObject find(int type) {
		ScreenObject so;
		for (int i = list.size() - 1; i >= 0; i--) {
			so = (ScreenObject) list.elementAt(i);
			if (so.type == type) {
				return so;
			}
		}
		return null;
	}

}
