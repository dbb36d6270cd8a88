/*
 * Sets up Chartboost in the constructor: it starts with the app id and signature, turns off
 * auto-caching and logging, installs a delegate, then makes the activity lifecycle calls. load()
 * caches the "Default" interstitial. The delegate shows the "Default" interstitial as soon as an
 * interstitial, rewarded video or more-apps item is cached. Failures are reported as either load
 * or show failures, depending on the error.
 */
package com.fendatia.boardgamesfree.gutils;

import android.app.Activity;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Libraries.CBLogging;
import com.chartboost.sdk.Model.CBError;

import org.json.JSONObject;

class ChartboostNetwork extends AdNetwork {

  ChartboostNetwork(Activity myActivity, JSONObject config, AdsEventListener myListener) {
    super(myActivity, config, myListener);

    networkName = AdsManager.Network.chartboost.name();
    version = "3.7.1";

    if (isClassPresent("com.chartboost.sdk.Chartboost")) {
      ready = true;

      Chartboost.startWithAppId(
          myActivity,
          config.optString("app_id", ""),
          config.optString("app_signature", ""));

      // With auto-caching off, nothing is cached until load() calls cacheInterstitial.
      Chartboost.setAutoCacheAds(false);
      Chartboost.setLoggingLevel(CBLogging.Level.NONE);
      Chartboost.setDelegate(
          new ChartboostDelegate() {
            @Override
            public void didCacheInterstitial(String location) {
              listener.onAdReady(networkName, version);
              Chartboost.showInterstitial("Default");
            }

            @Override
            public void didFailToLoadInterstitial(
                String location, CBError.CBImpressionError error) {
              super.didFailToLoadInterstitial(location, error);
              // If an impression is already on screen, a back press is sent to Chartboost, and the
              // failure is still reported below.
              if (error == CBError.CBImpressionError.IMPRESSION_ALREADY_VISIBLE) {
                Chartboost.onBackPressed();
              }
              // ERROR_CREATING_VIEW counts as a show failure; every other error is a load failure
              // with a type from toFailureReason.
              if (error != CBError.CBImpressionError.ERROR_CREATING_VIEW) {
                listener.onLoadFailed(
                    networkName, version, toFailureReason(error), error.name());
              } else {
                listener.onShowFailed(networkName, version, error.name());
              }
            }

            @Override
            public void didCacheRewardedVideo(String location) {
              listener.onAdReady(networkName, version);
              Chartboost.showInterstitial("Default");
            }

            @Override
            public void didCacheMoreApps(String location) {
              listener.onAdReady(networkName, version);
              Chartboost.showInterstitial("Default");
            }

            @Override
            public void didDisplayInterstitial(String location) {
              listener.onAdShown(networkName, version);
            }

            @Override
            public void didClickInterstitial(String location) {
              listener.onAdClicked(networkName, version);
            }
          });

      // These lifecycle calls are made once, here at construction, in create, start, resume order.
      Chartboost.onCreate(myActivity);
      Chartboost.onStart(myActivity);
      Chartboost.onResume(myActivity);
    }
  }

  @Override
  void load() {
    if (ready) {
      listener.onLoadRequested(networkName, version);
      Chartboost.cacheInterstitial("Default");
    }
  }

  private AdsManager.AdErrorType toFailureReason(CBError.CBImpressionError cbImpressionError) {
    AdsManager.AdErrorType adErrorType;

    switch (cbImpressionError) {
      // Only NO_AD_FOUND and NETWORK_FAILURE have specific types; for example,
      // IMPRESSION_ALREADY_VISIBLE gives UNDEFINED_1.
      case NO_AD_FOUND: adErrorType = AdsManager.AdErrorType.NO_ADS_9; break;
      case NETWORK_FAILURE: adErrorType = AdsManager.AdErrorType.NETWORK_ERROR_3; break;
      default: adErrorType = AdsManager.AdErrorType.UNDEFINED_1;
    }

    return adErrorType;
  }
}
