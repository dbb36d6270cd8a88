/*
 * Checks that promo text and link stored in the "mahjongpromo" preferences before launch reach
 * App. Host.start launches the activity, App.PromoText must then hold the stored text, and
 * App.openPromo must start a VIEW intent on the stored link, which Robolectric's record of started
 * activities hands back.
 */
package com.fendatia.boardgamesfree;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.fendatia.boardgamesfree.alldpi.Host;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The promo menu item: the text and link a download stored are shown and opened. */
@RunWith(RobolectricTestRunner.class)
public class PromoTest {

	@After
	public void tearDown() throws Exception {
		Host.stop();
	}

	@Test
	public void storedPromoIsShownAndOpened() {
		// commit writes synchronously, so both values are stored before Host.start launches App.
		RuntimeEnvironment.getApplication().getSharedPreferences("mahjongpromo", Context.MODE_PRIVATE).edit()
				.putString("promotext", "More tiles").putString("promourl", "https://promo.example/more").commit();
		App app = Host.start();
		assertEquals("More tiles", App.PromoText);
		App.openPromo();
		Intent open = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, open.getAction());
		assertEquals("https://promo.example/more", open.getDataString());
	}
}
