/* Stand-in for Amazon's interstitial: every load fails with NO_FILL. */
package com.amazon.device.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {

  private AdListener listener;

  public InterstitialAd(Context context) {}

  public void setListener(AdListener listener) {
    this.listener = listener;
  }

  /**
   * Every load fails here with NO_FILL, posted to the main looper.
   */
  public void loadAd() {
    final AdError error = new AdError(AdError.ErrorCode.NO_FILL, "No ad to show");
    new Handler(Looper.getMainLooper()).post(() -> listener.onAdFailedToLoad(this, error));
  }

  public void showAd() {}
}
