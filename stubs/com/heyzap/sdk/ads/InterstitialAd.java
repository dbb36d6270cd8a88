/* Stand-in for Heyzap's interstitial: every fetch fails. */
package com.heyzap.sdk.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {

  private static HeyzapAds.OnStatusListener listener;

  public static void setOnStatusListener(HeyzapAds.OnStatusListener statusListener) {
    listener = statusListener;
  }

  public static void fetch() {
    final HeyzapAds.OnStatusListener target = listener;
    new Handler(Looper.getMainLooper()).post(() -> target.onFailedToFetch("default"));
  }

  /**
   * Shows nothing and calls no listener, unlike Heyzap.
   */
  public static void display(Activity activity) {}
}
