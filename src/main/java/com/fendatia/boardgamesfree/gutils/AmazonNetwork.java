/*
 * Drives the Amazon interstitial SDK, with this object acting as the ad listener. The constructor
 * creates the ad and registers the app key, and load() starts loading. onAdLoaded shows the ad at
 * once and reports both ready and shown. Failures map the SDK's error code onto the manager's
 * error types.
 */
package com.fendatia.boardgamesfree.gutils;

import android.app.Activity;

import com.amazon.device.ads.Ad;
import com.amazon.device.ads.AdError;
import com.amazon.device.ads.AdListener;
import com.amazon.device.ads.AdProperties;
import com.amazon.device.ads.AdRegistration;
import com.amazon.device.ads.InterstitialAd;

import org.json.JSONObject;

class AmazonNetwork extends AdNetwork implements AdListener {

  private InterstitialAd interstitialAd;

  AmazonNetwork(Activity myActivity, JSONObject config, AdsEventListener myListener) {
    super(myActivity, config, myListener);

    networkName = AdsManager.Network.amazon.name();
    version = "5.8.2";

    // The ad object is created whenever the SDK is present, but ready is set only if registering
    // the app key does not throw IllegalArgumentException.
    if (isClassPresent("com.amazon.device.ads.InterstitialAd")) {
      interstitialAd = new InterstitialAd(myActivity);
      interstitialAd.setListener(this);

      try {
        AdRegistration.setAppKey(config.optString("app_key", ""));
        ready = true;
      } catch (IllegalArgumentException e) {
        ready = false;
      }
    }
  }

  @Override
  void load() {
    if (ready) {
      // Neither this call nor the callbacks below check the listener for null, so one must be
      // supplied.
      listener.onLoadRequested(networkName, version);
      interstitialAd.loadAd();
    }
  }

  @Override
  public void onAdLoaded(Ad ad, AdProperties adProperties) {
    listener.onAdReady(networkName, version);
    interstitialAd.showAd();
    // Shown is reported as soon as showAd returns, not from a separate display callback.
    listener.onAdShown(networkName, version);
  }

  @Override
  public void onAdFailedToLoad(Ad ad, AdError e) {
    listener.onLoadFailed(
        networkName, version, toFailureReason(e.getCode()), e.getMessage());
  }

  private AdsManager.AdErrorType toFailureReason(AdError.ErrorCode amazonErrorCode) {
    AdsManager.AdErrorType adErrorType;

    // For example, NETWORK_TIMEOUT yields TERMINATE_TIMEOUT_2 and INTERNAL_ERROR yields
    // INVALID_ADVT_ID_8; any code without a case falls to UNDEFINED_1.
    switch (amazonErrorCode) {
      case NETWORK_TIMEOUT:
        adErrorType = AdsManager.AdErrorType.TERMINATE_TIMEOUT_2;
        break;
      case NO_FILL:
        adErrorType = AdsManager.AdErrorType.NO_ADS_9;
        break;
      case NETWORK_ERROR:
        adErrorType = AdsManager.AdErrorType.UNDEFINED_1;
        break;
      case REQUEST_ERROR:
        adErrorType = AdsManager.AdErrorType.NETWORK_ERROR_3;
        break;
      case INTERNAL_ERROR:
        adErrorType = AdsManager.AdErrorType.INVALID_ADVT_ID_8;
        break;
      default:
        adErrorType = AdsManager.AdErrorType.UNDEFINED_1;
    }

    return adErrorType;
  }

  /**
   * Expand, collapse and dismiss events are ignored.
   */
  @Override
  public void onAdExpanded(Ad ad) {}

  @Override
  public void onAdCollapsed(Ad ad) {}

  @Override
  public void onAdDismissed(Ad ad) {}
}
