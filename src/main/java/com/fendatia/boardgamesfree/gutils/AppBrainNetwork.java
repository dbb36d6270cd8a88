/*
 * Uses the AppBrain interstitial builder. The constructor only checks that the SDK is present.
 * Each load() creates a new full-screen builder, registers this object as its listener and
 * preloads. When loading finishes, that builder shows the ad, and events go to the shared
 * listener.
 */
package com.fendatia.boardgamesfree.gutils;

import android.app.Activity;

import com.appbrain.AdId;
import com.appbrain.AdOptions;
import com.appbrain.InterstitialBuilder;
import com.appbrain.InterstitialListener;

import org.json.JSONObject;

class AppBrainNetwork extends AdNetwork implements InterstitialListener {

  /**
   * Replaced on every load(), so onAdLoaded shows the ad from the most recently created builder.
   */
  private InterstitialBuilder interstitialBuilder = null;

  AppBrainNetwork(Activity myActivity, JSONObject config, AdsEventListener myListener) {
    super(myActivity, config, myListener);

    networkName = AdsManager.Network.appbrain.name();
    version = "14.50";

    if (isClassPresent("com.appbrain.InterstitialBuilder")) {
      ready = true;
    }
  }

  @Override
  void load() {

    if (ready) {

      if (listener != null) {
        listener.onLoadRequested(networkName, version);
      }

      interstitialBuilder = InterstitialBuilder.create();
      interstitialBuilder.setAdId(AdId.LEVEL_COMPLETE);
      interstitialBuilder.setScreenType(AdOptions.ScreenType.FULLSCREEN);
      interstitialBuilder.setListener(this);
      interstitialBuilder.preload(activity);
    }
  }

  @Override
  public void onPresented() {
    if (listener != null) {
      listener.onAdShown(networkName, version);
    }
  }

  @Override
  public void onClick() {
    if (listener != null) {
      listener.onAdClicked(networkName, version);
    }
  }

  @Override
  public void onAdLoaded() {
    if (listener != null) {
      listener.onAdReady(networkName, version);
    }
    // Depends on interstitialBuilder having been set by the load() that started this preload.
    interstitialBuilder.show(activity);
  }

  @Override
  public void onAdFailedToLoad(InterstitialListener.InterstitialError error) {
    // NO_FILL gives NO_ADS_9 and ERROR gives UNDEFINED_1, each with the enum name as the message;
    // any other value reports nothing.
    switch (error) {
      case NO_FILL:
        {
          if (listener != null) {
            listener.onLoadFailed(
                networkName, version, AdsManager.AdErrorType.NO_ADS_9, error.name());
          }
          break;
        }
      case ERROR:
        {
          if (listener != null) {
            listener.onLoadFailed(
                networkName, version, AdsManager.AdErrorType.UNDEFINED_1, error.name());
          }
        }
    }
  }

  @Override
  public void onDismissed(boolean b) {}
}
