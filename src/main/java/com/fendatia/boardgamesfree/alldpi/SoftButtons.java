package com.fendatia.boardgamesfree.alldpi;

import com.fendatia.boardgamesfree.App;
import com.fendatia.boardgamesfree.Graphics;

/**
 * The bar of two command buttons at the bottom. The mask comes from the top object's
 * getSoftButtons(): bit n is command n. A positive command (POSITIVE_MASK) goes left when OK_LEFT,
 * any other right. A tap on a button makes its command the next Screen.cmd.
 */
public class SoftButtons extends ScreenObject {
	/**
	 * Label distance from the screen edge. Defines320 sets it while App.Target is still null.
	 */
	public static int D_BUTTON = 10;

	/**
	 * The mask the labels were made for; Menu zeroes it so they are made again.
	 */
	public int mask;
	int leftCmd = -1, rightCmd = -1;
	String leftText, rightText;
	int pressedCmd = -1;

	SoftButtons() {
		super(SO_SOFTBUTTONS);
	}

	void set(int mask) {
		if (mask == this.mask)
			return;
		this.mask = mask;
		int positive = -1, negative = -1;
		for (int i = 0; i < 32; i++) {
			if ((mask & 1 << i) != 0) {
				if ((Const.POSITIVE_MASK & 1 << i) != 0) {
					if (positive < 0)
						positive = i;
				} else if (negative < 0)
					negative = i;
			}
		}
		leftCmd = Target.OK_LEFT ? positive : negative;
		rightCmd = Target.OK_LEFT ? negative : positive;
		leftText = leftCmd >= 0 ? Strings.get(Const.IDS_CMD_FIRST + leftCmd) : null;
		rightText = rightCmd >= 0 ? Strings.get(Const.IDS_CMD_FIRST + rightCmd) : null;
	}

	int getHeight() {
		return App.Target.SPR_PANEL_BOTTOM_HEIGHT;
	}

	@Override
	public void draw(Graphics g) {
		if (leftText == null && rightText == null)
			return;
		int h = getHeight();
		int y = Screen.height - h;
		Common.repeateSpr(g, Const.SPR_PANEL_BOTTOM, 0, y, Screen.width, h);
		y += h / 2 + App.Target.SOFTBUTTONS_CORRECTION;
		g.setColor(0xFFFFFF);
		if (leftText != null)
			CoolFont.BUTTONS.drawString(g, leftText, D_BUTTON, y, Graphics.LEFT | Graphics.VCENTER);
		if (rightText != null)
			CoolFont.BUTTONS.drawString(g, rightText, Screen.width - D_BUTTON, y, Graphics.RIGHT | Graphics.VCENTER);
	}

	/**
	 * The command under x, y: the left or right half of the bar; -1 elsewhere.
	 */
	int getCmd(int x, int y) {
		if (y < Screen.height - getHeight())
			return -1;
		return x < Screen.width / 2 ? leftCmd : rightCmd;
	}

	@Override
	public boolean pointerPressed(int x, int y) {
		pressedCmd = getCmd(x, y);
		return pressedCmd >= 0;
	}

	@Override
	public boolean pointerDragged(int x, int y) {
		return getCmd(x, y) >= 0;
	}

	@Override
	public boolean pointerReleased(int x, int y) {
		int cmd = getCmd(x, y);
		if (cmd >= 0 && cmd == pressedCmd)
			Screen.pointerCmd = cmd;
		pressedCmd = -1;
		return cmd >= 0;
	}
}
