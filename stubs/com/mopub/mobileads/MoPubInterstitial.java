/* Stand-in for MoPub's interstitial: every load fails with NO_FILL; destroy lets go of the listener. */
package com.mopub.mobileads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class MoPubInterstitial {

  public interface InterstitialAdListener {

    void onInterstitialLoaded(MoPubInterstitial interstitial);

    void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode);

    void onInterstitialShown(MoPubInterstitial interstitial);

    void onInterstitialClicked(MoPubInterstitial interstitial);

    void onInterstitialDismissed(MoPubInterstitial interstitial);
  }

  private InterstitialAdListener listener;

  /**
   * Ignores the activity and ad unit id.
   */
  public MoPubInterstitial(Activity activity, String adUnitId) {}

  public void setInterstitialAdListener(InterstitialAdListener listener) {
    this.listener = listener;
  }

  public void load() {
    new Handler(Looper.getMainLooper()).post(
        () -> listener.onInterstitialFailed(this, MoPubErrorCode.NO_FILL));
  }

  /**
   * Shows nothing and calls no listener.
   */
  public void show() {}

  public void destroy() {
    listener = null;
  }
}
