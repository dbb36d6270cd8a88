/* Stand-in for IronSource's SDK entry point: every interstitial load fails with no fill (509). */
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

public class IronSource {

  public enum AD_UNIT { INTERSTITIAL }

  private static InterstitialListener listener;

  /**
   * Ignores its arguments; no SDK is set up.
   */
  public static void init(Activity activity, String appKey, AD_UNIT adUnit) {}

  public static void setInterstitialListener(InterstitialListener interstitialListener) {
    listener = interstitialListener;
  }

  public static void loadInterstitial() {
    final InterstitialListener target = listener;
    final IronSourceError error = new IronSourceError(509, "No ads to show");
    new Handler(Looper.getMainLooper()).post(() -> target.onInterstitialAdLoadFailed(error));
  }

  /**
   * Shows nothing and calls no listener.
   */
  public static void showInterstitial() {}
}
