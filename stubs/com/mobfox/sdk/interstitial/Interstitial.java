/* Stand-in for MobFox's interstitial: every load fails. */
package com.mobfox.sdk.interstitial;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class Interstitial {

  private final InterstitialListener listener;

  public Interstitial(Context context, String inventoryHash, InterstitialListener listener) {
    this.listener = listener;
  }

  public void load() {
    new Handler(Looper.getMainLooper()).post(() -> listener.onInterstitialFailed("no ad"));
  }

  /**
   * Shows nothing and calls no listener.
   */
  public void show() {}
}
