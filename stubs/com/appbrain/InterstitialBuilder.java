/* Stand-in for AppBrain's interstitial builder: every preload fails with NO_FILL. */
package com.appbrain;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialBuilder {

  private InterstitialListener listener;

  public static InterstitialBuilder create() {
    return new InterstitialBuilder();
  }

  public void setAdId(AdId adId) {}

  public void setScreenType(AdOptions.ScreenType screenType) {}

  public void setListener(InterstitialListener listener) {
    this.listener = listener;
  }

  /**
   * Every preload fails here with NO_FILL, where AppBrain requests an ad.
   */
  public void preload(Context context) {
    new Handler(Looper.getMainLooper()).post(
        () -> listener.onAdFailedToLoad(InterstitialListener.InterstitialError.NO_FILL));
  }

  public void show(Context context) {}
}
