/* Stand-in for Avocarrot's interstitial pool: every load fails with NO_FILL. */
package com.avocarrot.sdk.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.avocarrot.sdk.interstitial.listeners.InterstitialAdCallback;
import com.avocarrot.sdk.mediation.ResponseStatus;

public class InterstitialAdPool {

  /**
   * Ignores both arguments here; every load gets NO_FILL through the main looper.
   */
  public static void load(Activity activity, String placementKey, final InterstitialAdCallback callback) {
    final InterstitialAd ad = new InterstitialAd();
    new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailed(ad, ResponseStatus.NO_FILL));
  }
}
