/*
 * Builds and runs a scrollable text dialog. A static init overload creates the dialog, and init2
 * wraps the text to the screen width. init2 also adds room for an optional image, rounded up to
 * whole lines, sizes the visible window to a whole number of lines and calls show. draw centers
 * content that fits; otherwise it clips the content to the window at the current offset and shows
 * up and down arrows. Key actions and vertical pointer drags both go through tickKeys2, which
 * moves offset one line at a time, at most once per 100 ms. An action whose bit is set in mask
 * closes the dialog and posts dialogType|action to Screen.cmd.
 */
package com.fendatia.boardgamesfree.alldpi;

import com.fendatia.boardgamesfree.App;
import com.fendatia.boardgamesfree.Graphics;
import com.fendatia.boardgamesfree.Image;

class Text extends ScreenObject {
	public static String inputString;
	String caption;
	String text[];
	int dialogType;
	int mask;
	/**
	 * Scroll position in pixels; tickKeys2 keeps it between 0 and fullHeight-windowHeight.
	 */
	int offset;
	int fullHeight;
	/**
	 * Space reserved above the text for the image, so text drawn after it starts on a line
	 * boundary.
	 */
	int imageHeightAligned;
	Image image;
	Input input;
	/**
	 * Height of the visible scroll area. init2 makes it a whole number of lines, and draw replaces
	 * it with the client height when everything fits.
	 */
	int windowHeight,fontHeight;
	int frame;	
	/**
	 * buttonType 0 means the up arrow and 1 the down arrow. While buttonPressedFrames is positive,
	 * that arrow is drawn shifted one pixel so it looks pressed.
	 */
	int buttonType,buttonPressedFrames;	
	
	public static void init(String caption,String text){
		// With these defaults only Back closes the dialog.
		init(caption,text,null,Const.DLG_TEXT,Const.MASK_BACK);
	}
	
	public static void init(String caption,String text,int type,int mask){
		new Text(caption,text,null,type,mask);
	}
	
	public static void init(String caption,String text,Image image,int type,int mask){
		new Text(caption,text,image,type,mask);
	}	
	
	private Text(String caption,String text,Image image,int type,int mask){
		super(SO_HELP);
		init2(caption,text,image,type,mask);
	}
	
	private void init2(String caption,String text,Image image,int type,int mask){
		this.dialogType=type;
		this.mask=mask;
		this.image=image;
        // splitString fills size, and size[1] is taken as the total height of the wrapped text.
        short size[]=new short[2];
		this.caption=caption;
		// Lines are wrapped to the screen width minus the left menu offset and the text padding on
		// both sides.
		this.text=Common.splitString(text,CoolFont.TEXT,Screen.width-App.Target.MENU_ITEMS_X_OFFSET-App.Target.MENU_ITEMS_X_TEXT_OFFSET*2,size);
		fontHeight=CoolFont.TEXT.getHeight();
		fullHeight=size[1];
		if (image!=null){
			// round the image height up to a whole number of text lines
			imageHeightAligned=(image.getHeight()+fontHeight-1)/fontHeight*fontHeight;
			fullHeight+=imageHeightAligned;
		}
		offset=0;						
		// drawCaption with a null Graphics serves only to measure the caption height. The rest
		// subtracts the soft buttons, four paddings and the two arrows.
		windowHeight=Screen.height-drawCaption(null,caption)-softButtons.getHeight()-App.Target.MENU_ITEMS_X_TEXT_OFFSET*4-App.Target.SPR_ARROW_TEXT_UP_HEIGHT*2;
		// Rounding down to whole lines keeps a partial line from showing: with 200 px and a 14 px
		// font, 14 lines give 196 px.
		int lines=windowHeight/CoolFont.TEXT.getHeight();
		windowHeight=CoolFont.TEXT.getHeight()*lines;		
		frame=0;
		show();
	}

	@Override
	public void draw(Graphics g){
		drawMenuBackground(g);		
		int top=drawCaption(g,caption);
		int clientHeight=Screen.height-top-softButtons.getHeight();
		int x=App.Target.MENU_ITEMS_X_OFFSET+(Screen.width-App.Target.MENU_ITEMS_X_OFFSET)/2;
		int y;
		// Content that fits is centered vertically with no up arrow. windowHeight becomes the
		// client height, so the down-arrow test below stays false while offset is 0.
		if (fullHeight<=clientHeight){
			y=(clientHeight-fullHeight)/2;
			windowHeight=clientHeight;
		} else {
			// hole is the client space left after the window, paddings and arrows; adding half of
			// it to top centers the scroll block.
			int hole=clientHeight-App.Target.MENU_ITEMS_X_TEXT_OFFSET*2-App.Target.SPR_ARROW_TEXT_UP_HEIGHT*2-windowHeight;				
			top+=hole/2;
			if (offset>0){
				int pushed=0;
				if (buttonType==0 && buttonPressedFrames>0) pushed=1;
				Sprites.draw(g,Const.SPR_ARROW_TEXT_UP,x,top-pushed,Graphics.TOP|Graphics.HCENTER);
			}
			top+=App.Target.SPR_ARROW_TEXT_UP_HEIGHT+App.Target.MENU_ITEMS_X_TEXT_OFFSET;
			// Content starts offset pixels above the window top, and rows with negative y are
			// skipped by the loop.
			y=-offset;
		}
		g.setClip(0,top,Screen.width,windowHeight);
		if (image!=null) {			
			if (y>-image.getHeight())
			g.drawImage(image,x,top+y,Graphics.TOP|Graphics.HCENTER);
			y+=imageHeightAligned;
		}
		g.setColor(16777215);
		for(int i=0;i<text.length;i++){			
			// Once y passes the window bottom, no later line can be visible, so the loop stops.
			if (y>=windowHeight) break;
			if (y>=0){
				CoolFont.TEXT.drawString(g,text[i],x,top+y,Graphics.TOP|Graphics.HCENTER);
			}
			y+=CoolFont.TEXT.getHeight();
		}
		top+=windowHeight+App.Target.MENU_ITEMS_X_TEXT_OFFSET;
		Common.resetClip(g);
		// The down arrow shows while content remains below the window, for example with offset 0,
		// fullHeight 300 and windowHeight 196.
		if (offset<fullHeight-windowHeight){
			int pushed=0;		
			if (buttonType==1 && buttonPressedFrames>0) pushed=1;
			Sprites.draw(g,Const.SPR_ARROW_TEXT_DOWN,x,top+pushed,Graphics.TOP|Graphics.HCENTER);
		}		
	}
	
	@Override
	public void tick(){
		if (buttonPressedFrames>0) buttonPressedFrames--;
        // A non-negative pointerLastX is taken as an active pointer whose drag may scroll.
        if (Screen.pointerLastX>=0){
            int dir=getDirection(Screen.pointerLastX,Screen.pointerLastY);
            // A negative direction scrolls up and a positive one scrolls down.
            if (dir!=0) tickKeys2(dir<0?Const.ACTION_UP:Const.ACTION_DOWN);
        }
		frame++;		
	}	
	
	@Override
	public boolean command(int action){
		// Each action number selects one bit of mask; action 2, for example, needs bit value 4.
		// The method returns false in every case.
		if ((mask&(1<<action))!=0){
			kill();
			// The action is ORed into the dialog type. For example, 256|2 gives 258.
			Screen.cmd=dialogType|action;
		}
		return false;
	}
	
	@Override
	public int getSoftButtons(){
		return mask;
	}
	
	/**
	 * Time of the last scroll step, used to space steps at least 100 ms apart.
	 */
	long LastScrollTime=0; 
	@Override
	public boolean tickKeys(){
	    return tickKeys2(Screen.actionAll);
	}
	
	public boolean tickKeys2(int action){
		boolean scrolled=false;
		long now=System.currentTimeMillis();
		// Actions arriving within 100 ms of the previous step are ignored and return false, which
		// also limits drag scrolling to one line per 100 ms.
		if (now-LastScrollTime>=100) {
			switch(action){
				case Const.ACTION_UP:
					LastScrollTime=now;
					offset=Math.max(offset-CoolFont.TEXT.getHeight(),0);
					buttonType=0;
					buttonPressedFrames=2;
					scrolled=true;
				break;
				case Const.ACTION_DOWN:
					LastScrollTime=now;
					// Clamps at the last full window: with fullHeight 300, windowHeight 196 and 14
					// px lines, offset goes 0, 14 and so on to 98, then 104.
					offset=Math.min(offset+CoolFont.TEXT.getHeight(),fullHeight-windowHeight);
					buttonType=1;
					buttonPressedFrames=2;					
					scrolled=true;
				break;
			}
		}
		return scrolled;	
	}	
	
	/**
	 * Each pointer handler consumes the event; scrolling comes instead from tick reading the drag
	 * delta.
	 */
	@Override
	public boolean pointerPressed(int x,int y){
		return true;
	}
	
	@Override
	public boolean pointerDragged(int x,int y){
		return true;
	}

	@Override
	public boolean pointerReleased(int x,int y){
		return true;
	}
	/**
	 * Returns 1 for an upward drag (pointerDY below -10) and -1 for a downward drag (above 10). It
	 * returns 0 inside that dead zone, left of the text area, or outside the client rows.
	 */
	int getDirection(int x,int y){
		int dir=0;
		if (x>=App.Target.MENU_ITEMS_X_OFFSET){
            int top=drawCaption(null,caption);
            int clientHeight=Screen.height-top-softButtons.getHeight();
            if (y>=top && y<=top+clientHeight){
                if (Screen.pointerDY<-10) dir=1;
                else if (Screen.pointerDY>10) dir=-1;
            }
		}		
		return dir;
	}	
}
