/* Stand-in for Millennial Media's interstitial: an empty placement id is refused, and every load
   fails with NO_FILL. */
package com.millennialmedia;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {

  public enum InterstitialErrorStatus { NO_FILL }

  public interface InterstitialListener {

    void onLoaded(InterstitialAd ad);

    void onLoadFailed(InterstitialAd ad, InterstitialErrorStatus errorStatus);

    void onShown(InterstitialAd ad);

    void onShowFailed(InterstitialAd ad, InterstitialErrorStatus errorStatus);

    void onClicked(InterstitialAd ad);

    void onAdLeftApplication(InterstitialAd ad);

    void onClosed(InterstitialAd ad);

    void onExpired(InterstitialAd ad);
  }

  private InterstitialListener listener;

  public static InterstitialAd createInstance(String placementId) throws MMException {
    if (placementId.isEmpty()) throw new MMException("no placement id");
    return new InterstitialAd();
  }

  public void setListener(InterstitialListener listener) {
    this.listener = listener;
  }

  /**
   * Ignores context and metadata; the failure is posted to the main thread, so it arrives after
   * load returns.
   */
  public void load(Context context, Object metadata) {
    new Handler(Looper.getMainLooper()).post(
        () -> listener.onLoadFailed(this, InterstitialErrorStatus.NO_FILL));
  }

  /**
   * Shows nothing.
   */
  public void show(Context context) throws MMException {}
}
