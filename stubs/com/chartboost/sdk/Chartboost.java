/* Stand-in for Chartboost's SDK entry point: every interstitial cache fails with NO_AD_FOUND. */
package com.chartboost.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.chartboost.sdk.Libraries.CBLogging;
import com.chartboost.sdk.Model.CBError;

public class Chartboost {

  private static ChartboostDelegate delegate;

  public static void startWithAppId(Activity activity, String appId, String appSignature) {}

  public static void setAutoCacheAds(boolean autoCache) {}

  public static void setLoggingLevel(CBLogging.Level level) {}

  public static void setDelegate(ChartboostDelegate chartboostDelegate) {
    delegate = chartboostDelegate;
  }

  public static void onCreate(Activity activity) {}

  public static void onStart(Activity activity) {}

  public static void onResume(Activity activity) {}

  public static void onBackPressed() {}

  /**
   * Every cache fails here with NO_AD_FOUND, sent to the delegate set at call time.
   */
  public static void cacheInterstitial(final String location) {
    final ChartboostDelegate target = delegate;
    new Handler(Looper.getMainLooper()).post(
        () -> target.didFailToLoadInterstitial(location, CBError.CBImpressionError.NO_AD_FOUND));
  }

  public static void showInterstitial(String location) {}
}
