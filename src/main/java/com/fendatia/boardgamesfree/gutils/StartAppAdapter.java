/*
 * Adapts the StartApp SDK to AdNetwork. When the SDK class is present, it initializes the SDK with
 * the configured develop_id and app_id, then turns off return ads and the splash screen. Each load
 * creates a new StartAppAd and loads it, with this adapter as the event listener. When the ad is
 * received, it is shown with this adapter as the display listener. Receive and display failures
 * are forwarded to the AdsEventListener.
 */
package com.fendatia.boardgamesfree.gutils;

import android.app.Activity;

import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import org.json.JSONObject;

class StartAppAdapter extends AdNetwork implements AdDisplayListener, AdEventListener {
    private StartAppAd startAppAd;
    StartAppAdapter(Activity activity, JSONObject config, AdsEventListener listener) {
        super(activity,config,listener);networkName = AdsManager.Network.startapp.name();version = "3.12.0";
        if(isClassPresent("com.startapp.android.publish.adsCommon.StartAppSDK")) {ready = true;
            StartAppSDK.init(this.activity,this.config.optString("develop_id",""),config.optString("app_id",""),false);
            StartAppSDK.enableReturnAds(false);StartAppAd.disableSplash();
            StartAppSDK.setUserConsent(this.activity, "pas", System.currentTimeMillis(), true);
        }
    }
    @Override
    void load() { if(ready) {listener.onLoadRequested(networkName,version);startAppAd = new StartAppAd(activity); startAppAd.loadAd(this);}}

    @Override
    public void adHidden(Ad ad) { }
    @Override
    public void adDisplayed(Ad ad) { listener.onAdShown(networkName,version); }
    @Override
    public void adClicked(Ad ad) { listener.onAdClicked(networkName,version); }
    @Override
    public void adNotDisplayed(Ad ad) { listener.onShowFailed(networkName,version,ad.getNotDisplayedReason().name()); }

    @Override
    public void onReceiveAd(Ad ad) { listener.onAdReady(networkName,version);startAppAd.showAd(this); }
    @Override
    public void onFailedToReceiveAd(Ad ad) { listener.onLoadFailed(networkName,version,AdsManager.AdErrorType.UNDEFINED_1,ad.getErrorMessage()); }
}
