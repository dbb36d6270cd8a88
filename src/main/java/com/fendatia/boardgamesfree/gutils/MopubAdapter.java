/*
 * Adapts the MoPub interstitial SDK to AdNetwork. Here the SDK is initialized inside load rather
 * than in the constructor, because the ad unit id is also the initialization id. After
 * initialization finishes, a new MoPubInterstitial is created and loaded, and it is shown as soon
 * as it loads. Interstitials are destroyed on failure or dismissal. Error codes map to
 * AdErrorType.
 */
package com.fendatia.boardgamesfree.gutils;

import android.app.Activity;

import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.common.SdkInitializationListener;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;

import org.json.JSONObject;

class MopubAdapter extends AdNetwork implements MoPubInterstitial.InterstitialAdListener {
    MopubAdapter(Activity activity, JSONObject config, AdsEventListener listener) {
        super(activity,config,listener);
        networkName = AdsManager.Network.mopub.name();
        version = "5.3.0";
        // Only marks readiness; nothing is initialized until load.
        if(isClassPresent("com.mopub.mobileads.MoPubInterstitial")) ready = true;
    }

    @Override
    void load() {if(ready) {
            // The request is reported even if no unit id is found below and nothing more happens.
            listener.onLoadRequested(networkName,version); String finalUnitId;
            String unitId = config.optString("ad_unit_id","");
            // Falls back to ad_unit_id_p when ad_unit_id is missing or empty.
            if(unitId.equals(""))unitId = config.optString("ad_unit_id_p","");
            if(!unitId.equals("")) {
            // finalUnitId is assigned inline so the anonymous listener below can capture a
            // variable that is never reassigned.
            SdkConfiguration sdkConfiguration = new SdkConfiguration.Builder(finalUnitId = unitId).build();
            MoPub.initializeSdk(activity, sdkConfiguration, new SdkInitializationListener() {
                @Override public void onInitializationFinished() {
                    // Each load creates a fresh interstitial with this adapter as its listener.
                    MoPubInterstitial moPubInterstitial = new MoPubInterstitial(activity, finalUnitId);
                    moPubInterstitial.setInterstitialAdListener(MopubAdapter.this);
                    moPubInterstitial.load();
                }});}}}
    /**
     * No-fill codes give NO_ADS_9 and server or connection codes give NETWORK_ERROR_3; for
     * example, NETWORK_TIMEOUT gives NETWORK_ERROR_3, and any other code gives UNDEFINED_1.
     */
    private AdsManager.AdErrorType toAdErrorType(MoPubErrorCode error) {
        switch (error) {
            case NO_FILL:
            case NETWORK_NO_FILL:       return AdsManager.AdErrorType.NO_ADS_9;
            case SERVER_ERROR:
            case NO_CONNECTION:
            case NETWORK_TIMEOUT:       return AdsManager.AdErrorType.NETWORK_ERROR_3;
        } return AdsManager.AdErrorType.UNDEFINED_1;
    }

    @Override public void onInterstitialLoaded(MoPubInterstitial interstitial) {listener.onAdReady(networkName,version);interstitial.show();}
    /**
     * The failed interstitial is destroyed before the failure is reported.
     */
    @Override public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode error) {interstitial.destroy();listener.onLoadFailed(networkName,version,toAdErrorType(error),error.toString());}
    @Override public void onInterstitialShown(MoPubInterstitial interstitial) {listener.onAdShown(networkName,version);}
    @Override public void onInterstitialClicked(MoPubInterstitial interstitial) {listener.onAdClicked(networkName,version);}
    @Override public void onInterstitialDismissed(MoPubInterstitial interstitial) {interstitial.destroy();}
}
