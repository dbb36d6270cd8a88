/* Stand-in for StartApp's interstitial: every load fails to receive an ad. */
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

public class StartAppAd extends Ad {

  public StartAppAd(Context context) {}

  public static void disableSplash() {}

  public void loadAd(final AdEventListener listener) {
    errorMessage = "No ad";
    new Handler(Looper.getMainLooper()).post(() -> listener.onFailedToReceiveAd(this));
  }

  /**
   * Shows nothing and never calls the display listener.
   */
  public void showAd(AdDisplayListener listener) {}
}
