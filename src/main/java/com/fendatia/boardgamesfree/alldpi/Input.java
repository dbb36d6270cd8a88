/*
 * Keeps a line of text edited by keypad multi-tap. tickKeys reads Screen.key each call: digits,
 * '*' and '#' pick a key, pressing the same key again cycles through its letters, and another key
 * first commits the pending letter. The pending letter is drawn highlighted after the text and is
 * committed by tick once the cursor age passes 500, by getText, or at once in numeric mode.
 */
package com.fendatia.boardgamesfree.alldpi;

import com.fendatia.boardgamesfree.Graphics;

final class Input
{
	final static int NONE_USE_INPUT = 2;
	
	private boolean isNumeric;
	private String[] keyMap;
	private int fh; //font height
	private int keyNum, keyPos;	
	int hKeys;
	int wKeys;
	int xKeys;
	int yKeys;
	
	private String text;
	private int maxLength;
	private boolean pressed;
	Input(String s, int maxLength, boolean isNumeric)
	{
		this.isNumeric = isNumeric;
		
		text = s;
		this.maxLength = maxLength;
		keyMap = Common.splitString("");
		fh = CoolFont.DIALOG.getHeight();
		keyNum = -1;
		keyPos = 0;
	}

	
	
	void draw(Graphics g, int x, int y, int w)
	{
		//1 - border
		g.setColor(0xd4ecea);
		g.fillRect(x, y, w, getHeight());		
		g.setColor(0x5b6b9b);
		g.drawRect(x, y, w, getHeight());		
		y++;
		g.setColor(0xffffff);		
		
		//text+cursor
		int wt = CoolFont.DIALOG.stringWidth(text);
		int dx = 0;
		int needWidth = CoolFont.DIALOG.stringWidth("W");
		// The text is centred while it leaves room for one 'W'; otherwise it shifts left so its
		// end and the cursor stay visible. E.g. box 100, text 95, 'W' 10 gives dx -5.
		if(wt + needWidth < w)
			dx += (w-wt)>>1;
		else dx = w-wt-needWidth;
		int nx = x+dx;
		g.setClip(x+1, y+1, w-2, fh);
		CoolFont.DIALOG.drawString(g, text, nx, y+1, Graphics.TOP | Graphics.LEFT);		
		// Removing the trailing correction puts the cursor at the last glyph's edge.
		x = nx + wt - CoolFont.DIALOG._widthCorrection;
		if (keyNum >= 0)
		{
			g.setColor(0xf7fb76);
			String ch = keyMap[keyNum].substring(keyPos, keyPos + 1);			
			g.fillRect(x, y, CoolFont.DIALOG.stringWidth(ch), CoolFont.DIALOG.getHeight() );
			g.setColor(0xffffff);
			CoolFont.DIALOG.drawString(g, ch, x, y+1, Graphics.TOP | Graphics.LEFT);
			
		}
		else if (Screen.cursorVisible)
		{
			g.setColor(0xf7fb76);
			g.fillRect(x, y, 1, fh);
		}
		
		Common.resetClip(g);
	}
	void tick()
	{
		if (Screen.cursorAge > 500L)
			addNewChar();
	}
	String getText()
	{
		addNewChar();
		return text.trim();
	}
	int getHeight()
	{
		return CoolFont.DIALOG.getHeight() + 2;
	}
	private void addNewChar()
	{
		if (keyNum >= 0)
		{
			// While the key is still held, the digit itself is stored instead of the letter; keys
			// above 9 always store the letter.
			text = text + (pressed && keyNum <= 9 ? ""+keyNum : "" + keyMap[keyNum].charAt(keyPos));
			keyNum = -1;
		}
	}
	int getLength()
	{
		String t = text!=null?text:"";
		if (keyNum >= 0)
		{
			t = t + keyMap[keyNum].charAt(keyPos);
		}
		return t.trim().length();
	}
	void deleteRightChar()
	{
		if (keyNum >= 0)
		{
			keyNum = -1;
		}
		else
		{
			if (text.length() > 0)
			{
				text = text.substring(0, text.length() - 1);
			}
		}
	}
    void addNewChar(int row, int column)
    {
    }


	
	boolean tickKeys()
	{
		int pressedKey = -1;
		int key = Screen.key;
		if (key>='0'&&key<='9')
		{
			pressedKey = key - '0';
		}
		else if(key == '*')
		{
			pressedKey = 10;
		}
		else if(key == '#')
		{
			pressedKey = 11;
		}
		
		if (pressedKey >= 0 && pressedKey < keyMap.length)
		{
			if (pressedKey == keyNum) 
			{
				keyPos++;
				if (keyPos >= keyMap[pressedKey].length())
					keyPos = 0;
			}
			else			
			{
				// maxLength counts chars, and a pending letter already takes one.
				if (text.length() < maxLength - (keyNum >= 0 ? 1 : 0))
				{
					addNewChar();
					keyNum = pressedKey;
					keyPos = 0;
				}
			}  
			pressed = true;
		}
		else if (key == Target.KEY_CLEAR || Screen.actionAll == Const.ACTION_LEFT)        
		{
			deleteRightChar();
		}
		// Numeric fields commit at once, and since pressed was just set, digit keys store the
		// digit.
		if(isNumeric)
			addNewChar();
		return true;
	}
	
	void keyReleased(int keyCode)
	{
		pressed = false;
	}
}
