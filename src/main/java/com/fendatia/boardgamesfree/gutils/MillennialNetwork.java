/*
 * Wraps the Millennial Media interstitial, reported under the aol network name. The constructor
 * initializes the SDK with the config's site_id, creates an interstitial for placement_id and
 * registers this object for its events. load() starts loading; onLoaded reports ready and then
 * shows the ad. The other callbacks forward shown, clicked and load or show failures.
 */
package com.fendatia.boardgamesfree.gutils;

import android.app.Activity;
import android.os.Build;

import com.millennialmedia.AppInfo;
import com.millennialmedia.InterstitialAd;
import com.millennialmedia.MMException;
import com.millennialmedia.MMSDK;

import org.json.JSONObject;

class MillennialNetwork extends AdNetwork implements InterstitialAd.InterstitialListener {

  private InterstitialAd interstitialAd;

  MillennialNetwork(Activity myActivity, JSONObject config, AdsEventListener myListener) {
    super(myActivity, config, myListener);

    networkName = AdsManager.Network.aol.name();
    version = "6.6.8";

    // Requires both the SDK class and API level JELLY_BEAN or higher; otherwise ready stays false.
    if (isClassPresent("com.millennialmedia.MMSDK")
        && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
      // Set before the setup calls, so an MMException from any of them resets it to false.
      ready = true;
      try {
        MMSDK.initialize(myActivity.getApplication());

        AppInfo appInfo = new AppInfo();
        appInfo.setSiteId(config.optString("site_id", ""));

        MMSDK.setAppInfo(appInfo);

        interstitialAd = InterstitialAd.createInstance(config.optString("placement_id", ""));
        interstitialAd.setListener(this);
      } catch (MMException e) {
        ready = false;
        e.printStackTrace();
      }
    }
  }

  @Override
  void load() {

    if (ready) {
      // The outcome arrives through the onLoaded or onLoadFailed callbacks of this object.
      interstitialAd.load(activity, null);
    }
  }

  @Override
  public void onLoaded(InterstitialAd ad) {
    try {
      listener.onAdReady(networkName, version);
      // If show throws MMException, the exception is only printed, so onAdReady has been sent but
      // no shown event follows.
      ad.show(activity);
    } catch (MMException e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onLoadFailed(InterstitialAd ad, InterstitialAd.InterstitialErrorStatus errorStatus) {
    // Every load failure is reported as UNDEFINED_1, with the status's text as the message.
    listener.onLoadFailed(
        networkName, version, AdsManager.AdErrorType.UNDEFINED_1, errorStatus.toString());
  }

  @Override
  public void onShown(InterstitialAd ad) {
    listener.onAdShown(networkName, version);
  }

  @Override
  public void onShowFailed(InterstitialAd ad, InterstitialAd.InterstitialErrorStatus errorStatus) {
    listener.onShowFailed(networkName, version, errorStatus.toString());
  }

  @Override
  public void onClicked(InterstitialAd ad) {
    listener.onAdClicked(networkName, version);
  }

  /**
   * Leaving the app, closing and expiry send nothing to the listener.
   */
  @Override
  public void onAdLeftApplication(InterstitialAd ad) {}

  @Override
  public void onClosed(InterstitialAd ad) {}

  @Override
  public void onExpired(InterstitialAd ad) {}
}
