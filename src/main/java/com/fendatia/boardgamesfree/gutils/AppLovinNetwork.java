/*
 * Loads AppLovin interstitials through an SDK instance created from the config's sdk_key. This
 * object serves as the load, click and display listener. load() asks the ad service for the next
 * interstitial; adReceived wraps the ad in a dialog tied to the activity and renders it, then
 * forwards ready, shown and click events. Failure codes are turned into the manager's error type
 * and a readable name by two separate tables, and the two tables cover different codes.
 */
package com.fendatia.boardgamesfree.gutils;

import android.app.Activity;

import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkSettings;

import org.json.JSONObject;

class AppLovinNetwork extends AdNetwork
    implements AppLovinAdLoadListener, AppLovinAdClickListener, AppLovinAdDisplayListener {

  /**
   * Assigned only when the SDK class is present; load() is guarded by ready, so sdk is non-null
   * there.
   */
  private AppLovinSdk sdk;

  AppLovinNetwork(Activity myActivity, JSONObject config, AdsEventListener myListener) {
    super(myActivity, config, myListener);

    networkName = AdsManager.Network.applovin.name();
    version = "8.1.0";

    if (isClassPresent("com.applovin.sdk.AppLovinSdk")) {
      ready = true;
      AppLovinSdkSettings settings = new AppLovinSdkSettings();
      settings.setVerboseLogging(false);
      sdk = AppLovinSdk.getInstance(config.optString("sdk_key", ""), settings, myActivity);
    }
  }

  @Override
  void load() {

    if (ready) {
      // Called without a null check, so a listener must be supplied for load() to work.
      listener.onLoadRequested(networkName, version);
      sdk.getAdService().loadNextAd(AppLovinAdSize.INTERSTITIAL, this);
    }
  }

  @Override
  public void adReceived(AppLovinAd appLovinAd) {
    if (listener != null) {
      listener.onAdReady(networkName, version);
    }

    // A new dialog is built for each received ad, with this object as its click and display
    // listener so that adDisplayed and adClicked fire for it.
    AppLovinInterstitialAdDialog dialog = AppLovinInterstitialAd.create(sdk, activity);
    dialog.setAdClickListener(this);
    dialog.setAdDisplayListener(this);
    dialog.showAndRender(appLovinAd);
  }

  @Override
  public void failedToReceiveAd(int errorCode) {
    if (listener != null) {
      // For example, code 204 is reported as NO_ADS_9 with the message "NO_FILL".
      listener.onLoadFailed(networkName, version, toFailureReason(errorCode), toErrorMessage(errorCode));
    }
  }

  @Override
  public void adDisplayed(AppLovinAd appLovinAd) {
    if (listener != null) {
      listener.onAdShown(networkName, version);
    }
  }

  /**
   * Hiding the ad sends nothing to the listener.
   */
  @Override
  public void adHidden(AppLovinAd appLovinAd) {}

  @Override
  public void adClicked(AppLovinAd appLovinAd) {
    if (listener != null) {
      listener.onAdClicked(networkName, version);
    }
  }

  // Maps AppLovin error codes to the manager's error types.
  private AdsManager.AdErrorType toFailureReason(int statusCode) {
    // Only -103, -102 and 204 get a specific type. Every other code, such as -400, stays
    // UNDEFINED_1, though toErrorMessage still names it.
    AdsManager.AdErrorType failureReason = AdsManager.AdErrorType.UNDEFINED_1;
    switch (statusCode) {
      case -103:
        {
          failureReason = AdsManager.AdErrorType.NETWORK_ERROR_3;
          break;
        }
      case -102:
        {
          failureReason = AdsManager.AdErrorType.NETWORK_ERROR_3;
          break;
        }
      case 204:
        {
          failureReason = AdsManager.AdErrorType.NO_ADS_9;
          break;
        }
    }
    return failureReason;
  }

  private String toErrorMessage(int statusCode) {
    // Codes outside the table return "--": -6 gives "UNABLE_TO_RENDER_AD", while 500 gives "--".
    String reason = "--";
    switch (statusCode) {
      case -103:
        {
          reason = "NO_NETWORK";
          break;
        }
      case -102:
        {
          reason = "FETCH_AD_TIMEOUT";
          break;
        }
      case 204:
        {
          reason = "NO_FILL";
          break;
        }
      case -400:
        {
          reason = "INCENTIVIZED_UNKNOWN_SERVER_ERROR";
          break;
        }
      case -600:
        {
          reason = "INCENTIVIZED_USER_CLOSED_VIDEO";
          break;
        }
      case -500:
        {
          reason = "INCENTIVIZED_SERVER_TIMEOUT";
          break;
        }
      case -300:
        {
          reason = "INCENTIVIZED_NO_AD_PRELOADED";
          break;
        }
      case -900:
        {
          reason = "INVALID_URL";
          break;
        }
      case -1:
        {
          reason = "UNSPECIFIED_ERROR";
          break;
        }
      case -200:
        {
          reason = "UNABLE_TO_PRECACHE_RESOURCES";
          break;
        }
      case -201:
        {
          reason = "UNABLE_TO_PRECACHE_IMAGE_RESOURCES";
          break;
        }
      case -202:
        {
          reason = "UNABLE_TO_PRECACHE_VIDEO_RESOURCES";
          break;
        }
      case -6:
        {
          reason = "UNABLE_TO_RENDER_AD";
          break;
        }
      case -700:
        {
          reason = "UNABLE_TO_PREPARE_NATIVE_AD";
          break;
        }
      default:
        break;
    }
    return reason;
  }
}
