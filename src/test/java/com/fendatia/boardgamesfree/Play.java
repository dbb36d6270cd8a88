package com.fendatia.boardgamesfree;

import android.graphics.Bitmap;

import com.fendatia.boardgamesfree.alldpi.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.FileOutputStream;

/**
 * The start runner (see README), left out of the normal test run: starts App at the Robolectric
 * qualifiers -Dplay.size, plays -Dplay.steps (space-separated: "x,y" a tap, "back", a number a
 * pause in ms) and writes what the screen shows to -Dplay.png.
 */
@RunWith(RobolectricTestRunner.class)
public class Play {
	@Test
	public void play() throws Exception {
		ShadowLog.stream = System.out;
		String size = System.getProperty("play.size", "");
		if (!size.isEmpty())
			RuntimeEnvironment.setQualifiers(size);
		Host.start();
		System.out.println("play: " + App.surface.getWidth() + "x" + App.surface.getHeight() + ", "
				+ App.Target.getClass().getSimpleName());
		for (String step : System.getProperty("play.steps", "").trim().split("\\s+")) {
			if (step.isEmpty())
				continue;
			System.out.println("play: " + step);
			if (step.equals("back")) {
				Host.back();
			} else if (step.contains(",")) {
				String[] xy = step.split(",");
				Host.tap(Integer.parseInt(xy[0]), Integer.parseInt(xy[1]));
			} else {
				// the loop runs on; the screen is drawn every 50 ms, as a device's repaint would
				long end = System.currentTimeMillis() + Long.parseLong(step);
				while (System.currentTimeMillis() < end) {
					Host.paint();
					Thread.sleep(50);
				}
			}
		}
		String png = System.getProperty("play.png", "play.png");
		try (FileOutputStream out = new FileOutputStream(png)) {
			Host.paint().compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("play: wrote " + png);
		Host.stop();
	}
}
