/*
 * Stands in for a phone-style application base class on Android: subclasses supply the start,
 * pause and destroy callbacks, while the link methods each build a view intent for a fixed URI and
 * start it through the shared App.activity. Any failure there, such as no app handling the URI, is
 * printed and swallowed. notifyDestroyed finishes that activity, and the remaining platform hooks
 * return fixed answers.
 */
package com.fendatia.boardgamesfree;

import android.content.Intent;
import android.net.Uri;

public abstract class MIDlet {
	public static final String RATE_LINK = "market://details?id=com.fendatia.boardgamesfree";
	public static final String MORE_GAMES_LINK = "";
	public static final String MAHJONGII_LINK = "";
	public static Canvas canvas;

	public void openMoreGames()
	{
		try {
			String url = MORE_GAMES_LINK;
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(url));
			App.activity.startActivity(i);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void openReview()
	{
		try {
			String url = RATE_LINK;
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(url));
			App.activity.startActivity(i);				
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void openMahjongII()
	{
		try {
			String url = MAHJONGII_LINK;
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(url));
			App.activity.startActivity(i);				
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public static boolean isLocked()
	{
		return false;
	}
	
	public abstract void startApp(); 
	public abstract void pauseApp(); 
	public abstract void destroyApp(boolean unconditional); 

	/**
	 * Skipped when App.activity is null, so calling it without an activity does nothing.
	 */
	public void notifyDestroyed() {
		if (App.activity != null) {
			App.activity.finish();
		}
	}

	public void notifyPaused() {
		
	}

	public String getAppProperty(String name) {
		return null;
	}
	
	public boolean platformRequest(String URL) {
		return false;
	}

	public void resumeRequest() {
		
	}

	public void unlockLevel() {
		
	}
	
	int checkPermission(String name) {
		return 0;
	}
}
