/*
 * Wraps the AdColony SDK as one interstitial source. The constructor configures the SDK and builds
 * a single listener, but only when the SDK class is on the classpath and both app_id and zone_id
 * are non-empty; load() then requests an interstitial for zone_id. The listener shows the ad as
 * soon as the request is filled. It forwards fill, no-fill, open, expiry and click events to the
 * shared AdsEventListener with this network's name and version.
 */
package com.fendatia.boardgamesfree.gutils;

import android.app.Activity;

import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyAppOptions;
import com.adcolony.sdk.AdColonyInterstitial;
import com.adcolony.sdk.AdColonyInterstitialListener;
import com.adcolony.sdk.AdColonyZone;

import org.json.JSONObject;

class AdColonyNetwork extends AdNetwork {

  /**
   * Created in the constructor only when configuration succeeds and null otherwise, which load()
   * tolerates because it checks ready first.
   */
  private AdColonyInterstitialListener interstitialListener = null;

  AdColonyNetwork(Activity myActivity, JSONObject config, AdsEventListener myListener) {
    super(myActivity, config, myListener);

    networkName = AdsManager.Network.adcolony.name();
    version = "3.3.8";

    if (isClassPresent("com.adcolony.sdk.AdColony")) {

      // Both keys must be non-empty: a config of {"app_id":"x"} with no zone_id leaves ready
      // false, so load() does nothing.
      if (!config.optString("app_id", "").equals("")
          && !config.optString("zone_id", "").equals("")) {
        ready = true;

        final AdColonyAppOptions appOptions =
            new AdColonyAppOptions()
                .setGDPRConsentString("1")
                .setGDPRRequired(true)
                .setKeepScreenOn(true);

        AdColony.configure(
            myActivity, appOptions, config.optString("app_id", ""), config.optString("zone_id", ""));

        interstitialListener =
            new AdColonyInterstitialListener() {

              @Override
              public void onRequestFilled(AdColonyInterstitial ad) {
                if (listener != null) {
                  listener.onAdReady(networkName, version);
                }
                // Shown as soon as the request is filled, so for callers a load also displays the
                // ad.
                ad.show();
              }

              @Override
              public void onRequestNotFilled(AdColonyZone zone) {
                if (listener != null) {
                  listener.onLoadFailed(
                      networkName,
                      version,
                      AdsManager.AdErrorType.NO_ADS_9,
                      "zone: " + zone.getZoneID());
                }
              }

              @Override
              public void onOpened(AdColonyInterstitial ad) {
                if (listener != null) {
                  listener.onAdShown(networkName, version);
                }
              }

              @Override
              public void onExpiring(AdColonyInterstitial ad) {
                // An expiring ad is reported as a load failure with UNDEFINED_1 and the ad's zone
                // id.
                if (listener != null) {
                  listener.onLoadFailed(
                      networkName,
                      version,
                      AdsManager.AdErrorType.UNDEFINED_1,
                      "zone: " + ad.getZoneID());
                }
              }

              @Override
              public void onClicked(AdColonyInterstitial ad) {
                if (listener != null) {
                  listener.onAdClicked(networkName, version);
                }
              }

              // Close, in-app purchase and leaving-the-app events send nothing to the listener.
              @Override
              public void onClosed(AdColonyInterstitial ad) {}

              @Override
              public void onIAPEvent(AdColonyInterstitial ad, String product_id, int engagement_type) {}

              @Override
              public void onLeftApplication(AdColonyInterstitial ad) {}
            };
      }
    }
  }

  @Override
  void load() {

    if (ready) {
      if (listener != null) {
        listener.onLoadRequested(networkName, version);
      }
      // Uses the same zone_id that was passed to AdColony.configure in the constructor.
      AdColony.requestInterstitial(config.optString("zone_id", ""), interstitialListener);
    }
  }
}
