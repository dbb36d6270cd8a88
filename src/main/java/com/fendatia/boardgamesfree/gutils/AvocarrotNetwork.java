/*
 * Loads Avocarrot interstitials through the SDK's pool for the config's placement_key, with this
 * object as the callback. A loaded ad is shown at once, and load, failure, open and click events
 * go to the shared listener.
 */
package com.fendatia.boardgamesfree.gutils;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.avocarrot.sdk.interstitial.InterstitialAd;
import com.avocarrot.sdk.interstitial.InterstitialAdPool;
import com.avocarrot.sdk.interstitial.listeners.InterstitialAdCallback;
import com.avocarrot.sdk.mediation.ResponseStatus;

import org.json.JSONObject;

class AvocarrotNetwork extends AdNetwork implements InterstitialAdCallback {

  AvocarrotNetwork(Activity myActivity, JSONObject config, AdsEventListener myListener) {
    super(myActivity, config, myListener);

    networkName = AdsManager.Network.avocarrot.name();
    version = "4.10.3";

    if (isClassPresent("com.avocarrot.sdk.interstitial.InterstitialAd")) {
      // There is no SDK setup here, so ready only reflects whether the class is present.
      ready = true;
    }
  }

  @Override
  void load() {
    if (ready) {
      // Called without a null check, so a listener must be supplied for load() to work.
      listener.onLoadRequested(networkName, version);
      // No ad object is kept on this class; each callback receives the ad it concerns.
      InterstitialAdPool.load(
          activity,
          config.optString("placement_key", ""),
          this);
    }
  }

  @Override
  public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
    if (listener != null) {
      listener.onAdReady(networkName, version);
    }
    interstitialAd.showAd();
  }

  @Override
  public void onAdFailed(
      @NonNull InterstitialAd interstitialAd, @NonNull ResponseStatus responseStatus) {
    if (listener != null) {
      listener.onLoadFailed(
          networkName, version, AdsManager.AdErrorType.UNDEFINED_1, "" + responseStatus);
    }
  }

  @Override
  public void onAdOpened(@NonNull InterstitialAd interstitialAd) {
    if (listener != null) {
      listener.onAdShown(networkName, version);
    }
  }

  @Override
  public void onAdClicked(@NonNull InterstitialAd interstitialAd) {
    if (listener != null) {
      listener.onAdClicked(networkName, version);
    }
  }

  @Override
  public void onAdClosed(@NonNull InterstitialAd interstitialAd) {}
}
