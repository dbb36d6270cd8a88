/*
 * Wraps a single Appnext interstitial, created in the constructor for the config's placement_id,
 * with this object registered for load, error, open and click callbacks. load() starts loading and
 * adLoaded shows the ad at once. adError sorts the SDK's error text into the manager's error
 * types.
 */
package com.fendatia.boardgamesfree.gutils;

import android.app.Activity;

import com.appnext.ads.interstitial.Interstitial;
import com.appnext.base.Appnext;
import com.appnext.core.callbacks.OnAdClicked;
import com.appnext.core.callbacks.OnAdError;
import com.appnext.core.callbacks.OnAdLoaded;
import com.appnext.core.callbacks.OnAdOpened;

import org.json.JSONObject;

class AppnextNetwork extends AdNetwork
    implements OnAdLoaded, OnAdError, OnAdOpened, OnAdClicked {

  private Interstitial interstitial = null;

  AppnextNetwork(Activity myActivity, JSONObject config, AdsEventListener myListener) {
    super(myActivity, config, myListener);

    networkName = AdsManager.Network.appnext.name();
    version = "2.4.3.472";

    if (isClassPresent("com.appnext.ads.interstitial.Interstitial")) {
      ready = true;
      // The SDK is initialized before the Interstitial is created.
      Appnext.init(myActivity);

      interstitial =
          new Interstitial(myActivity, config.optString("placement_id", ""));
      interstitial.setOnAdClickedCallback(this);
      interstitial.setOnAdErrorCallback(this);
      interstitial.setOnAdLoadedCallback(this);
      interstitial.setOnAdOpenedCallback(this);
      // The back button can close the ad, and the ad plays muted.
      interstitial.setBackButtonCanClose(true);
      interstitial.setMute(true);
    }
  }

  @Override
  void load() {
    if (ready) {
      // Neither this method nor the callbacks check the listener for null, so one must be
      // supplied.
      listener.onLoadRequested(networkName, version);
      interstitial.loadAd();
    }
  }

  @Override
  public void adLoaded(String placementId) {
    listener.onAdReady(networkName, version);
    interstitial.showAd();
  }

  @Override
  public void adOpened() {
    listener.onAdShown(networkName, version);
  }

  @Override
  public void adClicked() {
    listener.onAdClicked(networkName, version);
  }

  @Override
  public void adError(String error) {
    AdsManager.AdErrorType adErrorType;
    // Matching is exact and case-sensitive: "Timeout" gives TERMINATE_TIMEOUT_2, while "timeout"
    // or any unlisted text gives UNDEFINED_1. A null error would make the string switch throw
    // NullPointerException.
    switch (error) {
      case "Too Slow Connection": {
        adErrorType = AdsManager.AdErrorType.NETWORK_ERROR_3;
        break;
      }
      case "Connection Error": {
        adErrorType = AdsManager.AdErrorType.NETWORK_ERROR_3;
        break;
      }
      case "Timeout": {
        adErrorType = AdsManager.AdErrorType.TERMINATE_TIMEOUT_2;
        break;
      }
      case "Internal error": {
        adErrorType = AdsManager.AdErrorType.INVALID_ADVT_ID_8;
        break;
      }
      case "No Ads": {
        adErrorType = AdsManager.AdErrorType.NO_ADS_9;
        break;
      }
      default: adErrorType = AdsManager.AdErrorType.UNDEFINED_1;
      }
    // The raw error text is passed on as the message whatever type was chosen.
    listener.onLoadFailed(networkName, version, adErrorType, error);
  }
}
