/*
 * Hands out images by resource id from one static table shared across calls. A fixed set of
 * background and intro ids is created scaled to the drawing surface's current size; every other id
 * is loaded at its own size.
 */
package com.fendatia.boardgamesfree.alldpi;

import com.fendatia.boardgamesfree.App;
import com.fendatia.boardgamesfree.Image;
import com.fendatia.boardgamesfree.R;

import java.util.Hashtable;

/**
 * Caches images by resource id until free() or free(resid) is called. Failed loads are not cached, so they
 * are retried on each call.
 */
class Images 
{
	private static Hashtable<Integer, Image> ht;
	public static Image get(int resid)
	{
	
		Image image;
		// Scaled images are keyed by id alone, so after a surface size change the first scaled
		// copy keeps being returned until it is freed.
		if ( isBackground( resid ) ) {
			image = getScale(resid, App.surface.getWidth(), App.surface.getHeight());
		}
		else
		{
		
			if (ht == null)
			{
				ht = new Hashtable<Integer, Image>();
			}		
			Integer key = new Integer(resid);
			image = ht.get(key);	
			if (image == null)
			{
				image = Image.createImage(resid);
				if(image != null)
					ht.put(key, image);
			}
		}
		return image;
	}
	
	private static boolean isBackground( int resid )
	{
		return 	resid == R.drawable.background ||
				resid == R.drawable.packground ||
				resid == R.drawable.packground_2  ||
				resid == R.drawable.nackground ||
				resid == R.drawable.sackground ||
				
				resid == R.drawable.intro ||
				
				resid == R.drawable.nntro ||
				
				resid == R.drawable.pntro ||
				resid == R.drawable.pntro_2 ||
				
				resid == R.drawable.sntro;
			
	}
	
	public static Image getScale(int resid, int awidth, int aheight)
	{
		if (ht == null)
		{
			ht = new Hashtable<Integer, Image>();
		}		
		Integer key = new Integer(resid);
		Image image = ht.get(key);	
		if (image == null)
		{
			image = Image.createImage(resid, awidth, aheight, true);
			if(image != null)
				ht.put(key, image);			
		}
		return image;
	}
	
	public static void free()
	{
		ht.clear();
		System.gc();
	}
	
	/**
	 * Id 0 is ignored; System.gc only asks the runtime to reclaim the dropped image.
	 */
	public static void free(int resid)
	{
		if (ht == null || resid == 0)
			return;
		
		ht.remove(new Integer(resid));
		System.gc();
	}
	
		
}
