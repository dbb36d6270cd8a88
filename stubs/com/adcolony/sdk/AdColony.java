/* Stand-in for AdColony's SDK entry point: every interstitial request goes unfilled. */
package com.adcolony.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class AdColony {

  public static void configure(Activity activity, AdColonyAppOptions options, String appId, String zoneId) {}

  public static void requestInterstitial(String zoneId, final AdColonyInterstitialListener listener) {
    final AdColonyZone zone = new AdColonyZone(zoneId);
    new Handler(Looper.getMainLooper()).post(() -> listener.onRequestNotFilled(zone));
  }
}
