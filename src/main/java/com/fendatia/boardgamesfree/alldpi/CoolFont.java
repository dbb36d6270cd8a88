/*
 * Loads a bitmap font from a byte resource and a glyph sheet image, works out each glyph's width
 * and its cell on the sheet, then measures, wraps and draws text with it. A first byte of 0x20 or
 * more selects the plain table indexed by character code; a lower one selects a header format
 * whose code ranges map onto consecutive glyph numbers. Drawing clips to one glyph cell at a time
 * and draws the whole sheet shifted so that glyph lands in the cell. The static Scale multiplies
 * every size, and load() must run before the shared fonts are used.
 */
package com.fendatia.boardgamesfree.alldpi;

import com.fendatia.boardgamesfree.App;
import com.fendatia.boardgamesfree.Graphics;
import com.fendatia.boardgamesfree.Image;

import java.util.Vector;

public class CoolFont 
{
	
/**
 * Shared by every instance; widths, heights and sheet offsets are multiplied by it and rounded,
 * e.g. a 7-pixel glyph at 1.5 draws 11 wide.
 */
public static float Scale;
	
public static CoolFont DIALOG;
public static CoolFont MENU;
public static CoolFont TEXT;
public static CoolFont GAME;
public static CoolFont CAPTION;
public static CoolFont MENU_SELECTED;
public static CoolFont BUTTONS;

/**
 * Builds one font and points every shared slot except MENU_SELECTED at it, so a change made
 * through one name shows through all of them.
 */
public static void load()
{
	DIALOG = new CoolFont(App.Target.FONT_NORMAL, App.Target.FONT_NORMAL_IMAGE, 3, 0);
	MENU = DIALOG;
	BUTTONS = DIALOG;
	TEXT = DIALOG;
	CAPTION = DIALOG;
	GAME = DIALOG;
	// Because GAME is the DIALOG object, this lifts text drawn through every shared name; a font
	// 30 high gets an offset of -3.
	GAME._charTopOffset = -GAME._fontHeight/10;
}

/**
 * Reads an unsigned little-endian 16-bit value: bytes 0x34, 0x12 give 0x1234.
 */
private static int ReadShort(byte[] data, int index)
{
	return (data[index] & 0xff) + ((data[index+1] & 0xff) << 8);
}

static
	{
		CoolFont.Scale = 1.0f;		
	}

/**
 * Added to the height in getHeight and, halved, to the draw position in drawString.
 */
int _heightCorrection;
/**
 * Extra advance after every character; Input reads it to place its cursor.
 */
int _widthCorrection;
private int _charOffset;
private int _charTopOffset;
private Image _image;
private int _imageHeight;
/**
 * Glyph widths and sheet positions, indexed by character code in the plain format and by glyph
 * number otherwise.
 */
private int[] _widths;
private int[] _offsetsX;
private int[] _offsetsY;
private int _spaceWidth;
private int _fontHeight;
private int _firstChar;
private int _lastChar;

private int _baseLine;

private int _version;
private boolean _sorted;
/**
 * Inclusive code ranges in file order; getCharNumber relies on that order being ascending.
 */
private Vector<Range> _ranges;

public CoolFont(int fontInf, int image)
{
	Init(fontInf, image, 0, 0);
}

public CoolFont(int fontInf, int image, int wCorrection, int hCorrection)
{
	Init(fontInf, image, wCorrection, hCorrection);
}

/**
 * The image is fetched before parsing so its width can drive the row layout of the glyph cells.
 */
private void Init(int fontInf, int image, int wCorrection, int hCorrection)
{
	_widthCorrection = wCorrection;
	_heightCorrection = hCorrection;

	_image = Images.get(image);

	byte[] data = Common.createByteArrayFromResource(fontInf);
	int index = 0;
	_firstChar = 0xff & data[index++];
	// E.g. bytes 0x20, 0x7E, 16 describe codes 32 to 126 in rows 16 high, with 95 width bytes from
	// index 3.
	if (_firstChar >= 0x20) // Версия 0
	{				
		_lastChar = 0xff & data[index++];
		_imageHeight = 0xff & data[index++];		
		_fontHeight = _imageHeight + _heightCorrection;		
		_version = 0;
		
		// Without an image, glyphs are laid out as if the sheet were 10000 wide, so rows rarely
		// wrap.
		int imageWidth = 10000;
		if (_image != null)
		{
			imageWidth = _image.getWidth();
		}
		_widths = new int[256];
		_offsetsX = new int[256];
		_offsetsY = new int[256];
		
		int currentOffsetX = 0;
		int currentOffsetY = 0;
		for (int c = _firstChar; c <= _lastChar; c ++)
		{
			_widths[c] = data[3 + (c - _firstChar)];

			// Glyphs pack left to right; one that would cross the sheet edge starts a new row.
			// With a 100-wide sheet, x at 95 and width 8, the glyph goes to x 0 one row lower.
			if (_widths[c] + currentOffsetX > imageWidth)
			{
				currentOffsetX = 0;
				currentOffsetY += _imageHeight;
			}				
								
			_offsetsX[c] = currentOffsetX;
			_offsetsY[c] = currentOffsetY;
			currentOffsetX += _widths[c];
		}

		// The space's own width is used only when the table starts at space; otherwise a quarter
		// of the row height, e.g. 16 gives 4.
		if (_firstChar == 32)
		{
			_spaceWidth = _widths[' '];
		}
		else
		{
			_spaceWidth = _imageHeight / 4;
		}

	}
	else
	{
		// The header format ignores the constructor's corrections; its own char offset becomes the
		// width correction below.
		_heightCorrection = 0;
		_widthCorrection = 0;

		// the version byte follows a 4-byte header
		index = 4;
		_version = data[index++] & 0xff;

		int imageWidth = ReadShort(data, index);// 2 bytes
		index += 2;

		_imageHeight = data[index++] & 0xff;//1 byte
		_spaceWidth = data[index++] & 0xff;//1 byte  
		_fontHeight = data[index++] & 0xff;//1 byte
		_baseLine = data[index++] & 0xff;//1 byte		
		// Signed, so a negative value tightens the advance of every character.
		_charOffset = data[index++];//1 byte
		// The gap only spaces glyphs on the sheet; it is never added to the drawn advance.
		int gap = data[index++] & 0xff;  // Расстояние между символами
		_charTopOffset = data[index++] & 0xff; // 1 byte
		_widthCorrection += _charOffset;

		_sorted = (data[index++] & 0xff) != 0;

		int rangesCount;
		// From version 3 the range count takes two bytes instead of one.
		if (_version < 3)
		{
			rangesCount = data[index++] & 0xff;
		}
		else
		{
			rangesCount = ReadShort(data, index);
			index += 2;
		}

		_ranges = new Vector<Range>();

		for (int i = 0; i < rangesCount; i++)
		{
			Range range = new Range();

			// Each range is two little-endian shorts, start then end, both inclusive.
			range.Start = ReadShort(data, index);
			index += 2;
			range.End = ReadShort(data, index);
			index += 2;

			_ranges.add(range);			        	
		}

		// One width byte per glyph follows; a zero width gets no sheet cell and draws nothing.
		int maxImages = ReadShort(data, index);
		index += 2;

		_widths = new int[maxImages];
		_offsetsX = new int[maxImages];
		_offsetsY = new int[maxImages];

		int currentOffsetX = 0;
		int currentOffsetY = 0;

		for (int i = 0; i < maxImages; i++)
		{
			_widths[i] = data[index + i] & 0xff;

			if (_widths[i] != 0)
			{
				// The gap on both sides cancels, so this wraps when width plus x passes the sheet
				// width, and rows step down by row height plus gap. E.g. sheet 64, x 60, width 6
				// wraps.
				if (_widths[i] + currentOffsetX + gap > imageWidth + gap)
				{
					currentOffsetX = 0;
					currentOffsetY += _imageHeight + gap;
				}

				_offsetsX[i] = currentOffsetX;
				_offsetsY[i] = currentOffsetY;
				currentOffsetX += _widths[i] + gap;                            
			}
		}      
	}
}

/**
 * E.g. height 20, correction 0 and Scale 1.5 give 30.
 */
public int getHeight()
{
	return Math.round(Scale * (_fontHeight + _heightCorrection));
}

/**
 * Spaces use the space width; other characters map through getCharNumber, and those with no glyph
 * measure 0. E.g. width 7, correction 3, Scale 1 gives 10. The plain format also requires the
 * mapped number to lie between the first and last codes.
 */
public int charWidth(char ch)
{
	if (_version == 0)
	{
		if (ch == ' ')
			return Math.round(Scale * (_spaceWidth + _widthCorrection));
		int number = getCharNumber(ch);

		if (number >= _firstChar && number <= _lastChar)
			return Math.round((_widths[number] + _widthCorrection) * Scale);
		else
			return 0;            
	}
	else
	{
		if (ch == ' ')
		{
			return Math.round(Scale * (_spaceWidth + _widthCorrection));
		}
		else
		{
			int number = getCharNumber(ch);

			if (number >= 0)
				return Math.round(Scale * (_widths[number] + _widthCorrection));
			else
				return 0;            
		}          
	}
}

/**
 * Sums charWidth, so the width correction after the last character is included; null gives 0.
 */
public int stringWidth(String str)
{
	int dx = 0;

	if (str != null)
	{
		for (int i = 0; i < str.length(); i++)
		{
			dx += charWidth(str.charAt(i));
		}
	}
	return dx;
}

/**
 * Header formats count glyph numbers through the ranges in order: with 32-126 and 1024-1103, code
 * 1046 skips 95 glyphs and lands on 95+22=117. A code in a gap before the next range, or past all
 * ranges, gives -1. The plain format returns the code itself, remapping only two codes above the
 * last one to fixed table slots.
 */
int getCharNumber(int unicode)
{
	if (_version != 0)
	{
		int number = 0;
		for (int i = 0; i < _ranges.size(); i++)
		{
			Range range = _ranges.elementAt(i);
			if (unicode > range.End)
			{
				number += range.End - range.Start + 1;
			}
			else
			{
				if (unicode >= range.Start)
					return number + (unicode - range.Start);
				else
					return -1;
			}                
		}
		return -1;
	}
	else
	{
		if (unicode > _lastChar)
		{
			if (unicode == 0x20AC)//EURO
			{
				return 0x81;
			}
			else
				if (unicode == 0x153)
				{
					return 0x80;
				}
				else
				{
					return -1;
				}
		}
	}
	return unicode;
}

//----------------------
public void drawChar(Graphics g, char ch, int x, int y)
{
	// Centres the character on the given point.
	drawString(g, "" + ch, x, y, Graphics.HCENTER | Graphics.VCENTER);
}
public void drawChar(Graphics g, char ch, int x, int y, int anchor)
{
	drawString(g, "" + ch, x, y, anchor);
}

//----------------------
public void drawString(Graphics g, String str, int x, int y, int anchor, int borderColor)
{
	if (str == null) return;
	// Applies the top offset and half the height correction before anchoring.
	y += _charTopOffset + (_heightCorrection / 2);
	
	if ((anchor & Graphics.HCENTER) != 0)
	{
		x -= stringWidth(str) / 2;
	}
	else
		if ((anchor & Graphics.RIGHT) != 0)
		{
			x -= stringWidth(str);
		}
	if ((anchor & Graphics.VCENTER) != 0)
	{
		// Vertical anchors use the unscaled row height, while horizontal ones use scaled widths.
		y -= _imageHeight / 2;
	}
	else
		if ((anchor & Graphics.BOTTOM) != 0)
		{
			y -= _imageHeight;
		}

	// The caller's clip is saved so each glyph's clip can be intersected with it and restored at
	// the end.
	int clipYOld = g.getClipY();
	int clipHeightOld = g.getClipHeight();
	int clipXOld = g.getClipX();
	int clipWidthOld = g.getClipWidth();

	for (int i = 0; i < str.length(); i++)
	{
		if (str.charAt(i) == ' ')
		{
			x += Math.round(Scale * (_spaceWidth + _widthCorrection));
			continue;
		}

		int number = getCharNumber(str.charAt(i));

		// Characters with no glyph, and glyphs scaled to zero width, neither draw nor advance.
		if (number >= 0)
		{
			int scaledWidth = Math.round(Scale * _widths[number]);

			if (scaledWidth != 0)
			{
				// Glyphs ending left of the caller's clip are not drawn but still advance x.
				if (x + scaledWidth >= clipXOld)
				{
					// Clip to this glyph's cell, then intersect with the caller's area; an empty
					// result skips drawing.
					g.setClip(x, y, scaledWidth, Math.round(_imageHeight * Scale));
					g.clipRect(clipXOld, clipYOld, clipWidthOld, clipHeightOld);
					if (g.getClipWidth() > 0)
					{
						// The whole sheet is drawn shifted so the glyph's cell falls at x, y; a
						// glyph at sheet x 40 drawn at x 100 puts the sheet at 60.
						int imgX = x - Math.round(Scale * _offsetsX[number]);
						int imgY = y - Math.round(Scale * _offsetsY[number]);
						
						g.drawImage(_image, imgX, imgY, Graphics.TOP | Graphics.LEFT);
					}
				}
				
				x += Math.round(Scale * (_widths[number] + _widthCorrection));                
			}
		}
	}   
	// Restores the caller's clip even when nothing was drawn.
	g.setClip(clipXOld, clipYOld, clipWidthOld, clipHeightOld);   	           
}

//---------------------------------
public void drawString(Graphics g, String str, int x, int y, int anchor)
{
	drawString(g, str, x, y, anchor, -1);
}

//--------------------------------------
public void drawStrings(Graphics g, String[] str, int x, int y, int anchor)
{
	if (str == null) return;      
	int h = str.length * getHeight();
	if ((anchor & Graphics.VCENTER) != 0)
	{
		y -= h/2;
	}
	else
		if ((anchor & Graphics.BOTTOM) != 0)
		{
			y -= h;
		}
	// keep only the horizontal anchor bits for each line
	anchor = anchor & (Graphics.HCENTER | Graphics.LEFT | Graphics.RIGHT);

	for (int i = 0; i < str.length; i++)
	{
		drawString(g, str[i], x, y, anchor);      
		y += getHeight();
	}
}

public String[] SplitString(String stringArg, int maxWidth)
{
	return SplitString(stringArg, maxWidth, null);
}

/**
 * Wraps at the last space or newline, which is dropped, else just after '.', '-', '\' or '/', else
 * before the overflowing char (after it, when it is the line's first). A negative or zero maxWidth
 * means no width limit. Returns null for an empty string. When given, size needs two slots: widest
 * line and total height.
 */
public String[] SplitString(String stringArg, int maxWidth, short[] size)
{
	// Zero stays zero: widths are then not summed, so only newlines and the end split lines.
	if (maxWidth < 0)
		maxWidth = 99999999;
	Vector<String> strings = new Vector<String>();
	int currentPosition = 0;
	int count = 0;
	int xw = 0;

	while (currentPosition < stringArg.length())
	{
		int startPosition = currentPosition;
		int width = 0;
		int spacePosition = -1;
		int charPosition = -1;
		// Scans one line, noting the latest space and the latest punctuation break.
		while (width <= maxWidth)
		{
			if (maxWidth > 0)
			{
				width += charWidth(stringArg.charAt(currentPosition) );
			}
			
			if (stringArg.charAt(currentPosition) == ' ')
			{
				spacePosition = currentPosition;				
			}
			else if (".-\\/".indexOf(stringArg.charAt(currentPosition)) >= 0)
			{
				charPosition = currentPosition;
			}
			else if (stringArg.charAt(currentPosition) == '\n')
			{
				spacePosition = currentPosition;
				break;				
			}						
			
			// The overflowing char is left unconsumed for the next line.
			if (width > maxWidth)
			{		
				break;				
			}						
			
			currentPosition ++;
			
			// Reaching the end counts as a break so the tail is taken whole.
			if (currentPosition >= stringArg.length())
			{
				spacePosition = currentPosition;
				break;				
			}			
		}
		
		if (spacePosition >= 0)
		{
			currentPosition = spacePosition;
		}
		else if (charPosition >= 0)
		{
			currentPosition = charPosition + 1;
		}
		else if (currentPosition == startPosition)
		{
			currentPosition ++;
		}

		int len = currentPosition - startPosition;
		String subString;		
		if (len != 0)
		{
			subString = stringArg.substring(startPosition, startPosition + len);
		}
		else
		{
			subString = "";
		}
		strings.add(subString);
		
		if (maxWidth > 0)
		{
			int w = stringWidth(subString);
			if (w > xw)
				xw = w;
		}
		currentPosition = startPosition + len;
		
		count ++;
		
		// Skips the space or newline the line was cut at; at the end this steps past the length
		// and ends the loop.
		if (spacePosition >= 0)
		{
			currentPosition ++;
		}
		
		// Following spaces are dropped so the next line does not start with them. E.g. "ab cd"
		// with 10-wide chars and maxWidth 35 gives "ab" and "cd".
		while (currentPosition < stringArg.length() && stringArg.charAt(currentPosition) == ' ')
		{
			currentPosition ++;
		}
	}
	
	String[] result = null;
	if (count > 0)
	{
		result = new String[count];
		for (int i = 0; i < count; i++)
		{
			result[i] = strings.elementAt(i);
		}		
	}
	
	if (size != null)
	{
		// Values are cast to short; the widest line is measured only when maxWidth is above zero.
		size[0] = (short) xw;
		size[1] = (short) (result != null ? result.length * getHeight() : 0);
	}
	
	return result;	
}

    /**
     * Returns the index where the line from startIndex should end to fit avail pixels, stopping
     * early at CR or LF. Chars with codes up to space count as whitespace, and the char after '@'
     * is also a break point, keeping the '@' on the line. A word wider than avail splits before
     * the overflowing char. E.g. 10-wide chars in "ab cd": avail 50 returns 5, avail 45 returns 2.
     */
    public final int fit(String str, int startIndex, int avail)
    {
        int idx = startIndex;
        char ch;
        int len = str.length();

        int charWidth;
        boolean isWhiteSpace;

        int currentOffset = 0; // Текущий сдвиг
        int lastWord = startIndex; // Следующее слово
        int lastSpace = startIndex;

        boolean lastSpaceValid = false; // Валидность найденного пробела

        boolean hasChar = false; // a non-whitespace char has been met
        boolean hasWord = false;
        boolean hyphen = false;

        while (true) // Бежим пока не будет найден перенос строки или конец строки
        {
            // At the end, a trailing whitespace run is cut at its start; otherwise everything up
            // to the end fits.
            if (idx == len) // Дошли до конца строки
            {
                if (!lastSpaceValid)
                {
                    lastSpace = idx;
                }
                return lastSpace;
            }
            ch = str.charAt(idx);
            if (ch == '\r' || ch == '\n')
            {
                if (!lastSpaceValid)
                {
                    lastSpace = idx;
                }
                return lastSpace;
            }
            
            charWidth = charWidth(ch);

            currentOffset += charWidth; // Аккумулируем сдвиг

            isWhiteSpace = ((ch & 0x0FFFF) <= ' ');
            // Once a word exists only the first whitespace of a run becomes the break, so the
            // returned end drops the whole run.
            if (isWhiteSpace || hyphen)
            {
                if (hasChar) 
                {
                    hasWord = true;
                }
                 // Если и это не первый пробел подряд, и уже было хоть одно слово, то выравниваем
                if (!lastSpaceValid || !hasWord)
                {
                    lastSpace = idx; // Сохраняем индекс последнего пробела
                }
                lastSpaceValid = true;
            }

            if (!isWhiteSpace)
            {
                if (lastSpaceValid)
                {
                    lastWord = idx; // Сохраняем индекс первого слова
                }

                // Until a word is complete lastSpace tracks the current char, which is how an
                // overlong first word gets split.
                if (!hasWord)
                {
                    lastSpace = idx; // Сохраняем индекс первого слова
                }

                if (currentOffset > avail)
                {
                    if (hasWord)
                        idx = lastWord; // Возвращаемся в начало последнего найденного слова
                    break;
                }
                lastSpaceValid = false;
                hasChar = true;
            }            
            // A '@' makes the next char a break point.
            hyphen = (ch == '@');

            idx ++; // Следующий идет
        }

        return lastSpace;
    }

    /**
     * Inner class, so each instance belongs to a font; both bounds are inclusive codes.
     */
    public class Range
    {
        public int Start;
        public int End;
    }    
}
