package com.fendatia.boardgamesfree.gutils;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;

import com.fendatia.boardgamesfree.alldpi.Host;

import org.junit.After;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The ad waterfall: AdsConfigFetcher at App's start hands the stored networks to AdsManager, which
 * loads them in turn through the SDK stand-ins (each answering "no ad").
 * Name order matters: the fetch runs only while no AdsManager exists, so the App start runs first.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class AdsWaterfallTest {

  @After
  public void tearDown() throws InterruptedException {
    Host.stop();
  }

  /** Stores the networks as AdsConfigFetcher.saveNetworks writes a fetched answer. */
  private static void store(String names, String configs) {
    RuntimeEnvironment.getApplication()
        .getSharedPreferences("d4teTGVGw1FCMuPa", Context.MODE_PRIVATE).edit()
        .putString("jOSfOnupEZnL8Pn2", names).putString("h6SSC00OB1nbJKEA", configs).commit();
  }

  /** AdsManager's own steps: the networks it loads, and the end of a round without an ad. */
  private static List<String> steps() {
    List<String> steps = new ArrayList<>();
    for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AdsManager"))
      if (item.msg.startsWith("load ") || item.msg.startsWith("round ")) steps.add(item.msg);
    return steps;
  }

  @Test
  public void appStartLoadsStoredNetworksInTurn() {
    // adcolony without app_id/zone_id is not ready, nor is aol, whose SDK refuses an empty
    // placement; nosuchnet is no network.
    store("applovin###nosuchnet###adcolony###aol###admob###vungle###",
        "{\"applovin\":{\"sdk_key\":\"k\"},\"nosuchnet\":{},\"adcolony\":{},\"aol\":{},"
            + "\"admob\":{\"ad_unit_id\":\"u\"},\"vungle\":{\"app_id\":\"a\",\"placement_id\":\"p\"}}");
    // Robolectric's network reports connected, so the fetch runs, as on a device with network; the
    // pom's proxy (a closed local port) makes it fail at once.

    Host.start();
    Host.waitFor("the ad round to end", () -> steps().contains("round ended, no ad"));
    ShadowLooper.idleMainLooper();
    assertEquals(Arrays.asList("load applovin", "load admob", "load vungle", "round ended, no ad"),
        steps());
  }

  @Test
  public void showFailureHandsOnAndReadyEndsTheRound() {
    store("applovin###mobfox###vungle###",
        "{\"applovin\":{},\"mobfox\":{\"inventory_hash\":\"h\"},\"vungle\":{}}");
    AdsManager.initialize(Robolectric.buildActivity(Activity.class).setup().get());
    AdsManager manager = AdsManager.getInstance();

    // On the main thread here, so applovin loads at once; the stand-ins answer later.
    AdsManager.onSettingsFetched(null);
    manager.onShowFailed("applovin", "8.1.0", "test");
    manager.onAdReady("mobfox", "3.6.1");
    // The stand-ins' late "no ad" answers must not start the next network.
    ShadowLooper.idleMainLooper();
    assertEquals(Arrays.asList("load applovin", "load mobfox"), steps());
  }
}
