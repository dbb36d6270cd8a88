/* Stand-in for Appnext's interstitial: every load reports the error "No Ads". */
package com.appnext.ads.interstitial;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.appnext.core.callbacks.OnAdClicked;
import com.appnext.core.callbacks.OnAdError;
import com.appnext.core.callbacks.OnAdLoaded;
import com.appnext.core.callbacks.OnAdOpened;

public class Interstitial {

  private OnAdError onAdError;

  public Interstitial(Context context, String placementId) {}

  public void setOnAdClickedCallback(OnAdClicked callback) {}

  /**
   * Only the error callback is kept here; the other setters drop theirs.
   */
  public void setOnAdErrorCallback(OnAdError callback) {
    onAdError = callback;
  }

  public void setOnAdLoadedCallback(OnAdLoaded callback) {}

  public void setOnAdOpenedCallback(OnAdOpened callback) {}

  public void setBackButtonCanClose(boolean canClose) {}

  public void setMute(boolean mute) {}

  public void loadAd() {
    new Handler(Looper.getMainLooper()).post(() -> onAdError.adError("No Ads"));
  }

  public void showAd() {}
}
