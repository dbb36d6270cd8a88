/*
 * Adapts the Google Mobile Ads interstitial to AdNetwork. When the SDK class is present, the
 * constructor creates one InterstitialAd bound to the config's ad_unit_id, and each load() sends
 * it a freshly built AdRequest. The ad listener shows the ad as soon as it loads and reports load,
 * show, click and failure events. Failure codes go through two private mappers: one gives the
 * manager's error type and the other a readable name.
 */
package com.fendatia.boardgamesfree.gutils;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import org.json.JSONObject;

class AdMobNetwork extends AdNetwork {
  /**
   * Stays null unless the SDK class check passes; it is only used after ready is true.
   */
  private InterstitialAd interstitialAd = null;

  AdMobNetwork(Activity myActivity, JSONObject config, AdsEventListener myListener) {
    super(myActivity, config, myListener);

    networkName = AdsManager.Network.admob.name();
    version = "16.0.0";

    if (isClassPresent("com.google.android.gms.ads.InterstitialAd")) {
      ready = true;

      // Create an interstitial ad.
      interstitialAd = new InterstitialAd(myActivity);
      // A missing ad_unit_id becomes an empty string here rather than raising an error.
      interstitialAd.setAdUnitId(config.optString("ad_unit_id", ""));

      // Set ad response listener
      interstitialAd.setAdListener(
          new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
              if (listener != null) {
                listener.onLoadFailed(
                    networkName,
                    version,
                    new AdErrorToAdsManagerErrorMapper().convertError(errorCode),
                    new AdErrorToErrorMessageMapper().convertError(errorCode));
              }
            }

            @Override
            public void onAdLeftApplication() {
              if (listener != null) {
                listener.onAdClicked(networkName, version);
              }
            }

            @Override
            public void onAdOpened() {
              if (listener != null) {
                listener.onAdShown(networkName, version);
              }
            }

            @Override
            public void onAdLoaded() {
              // show() is requested before onAdReady is sent to the listener.
              interstitialAd.show();
              if (listener != null) {
                listener.onAdReady(networkName, version);
              }
            }
          });
    }
  }

  @Override
  void load() {

    if (ready) {
      // Called without a null check, so a listener must be supplied for load() to work.
      listener.onLoadRequested(networkName, version);

      AdRequest adRequest = new AdRequest.Builder().build();
      interstitialAd.loadAd(adRequest);
    }
  }

  private class AdErrorToAdsManagerErrorMapper {

    /**
     * Codes 0, 1 and any unlisted code give UNDEFINED_1; 2 gives NETWORK_ERROR_3 and 3 gives
     * NO_ADS_9.
     */
    AdsManager.AdErrorType convertError(int admobErrorCode) {
      AdsManager.AdErrorType returnValue = AdsManager.AdErrorType.UNDEFINED_1;
      switch (admobErrorCode) {
        case 0:
          returnValue = AdsManager.AdErrorType.UNDEFINED_1;
          break;
        case 1:
          returnValue = AdsManager.AdErrorType.UNDEFINED_1;
          break;
        case 2:
          returnValue = AdsManager.AdErrorType.NETWORK_ERROR_3;
          break;
        case 3:
          returnValue = AdsManager.AdErrorType.NO_ADS_9;
          break;
      }
      return returnValue;
    }
  }

  private class AdErrorToErrorMessageMapper {

    String convertError(int admobErrorCode) {
      // Unlisted codes keep "--", so code 5 yields "--" while code 3 yields "ERROR_CODE_NO_FILL".
      String returnValue = "--";
      switch (admobErrorCode) {
        case 0:
          returnValue = "ERROR_CODE_INTERNAL_ERROR";
          break;
        case 1:
          returnValue = "ERROR_CODE_INVALID_REQUEST";
          break;
        case 2:
          returnValue = "ERROR_CODE_NETWORK_ERROR";
          break;
        case 3:
          returnValue = "ERROR_CODE_NO_FILL";
          break;
      }
      return returnValue;
    }
  }
}
