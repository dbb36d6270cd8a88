/*
 * Adapts the IronSource interstitial SDK to AdNetwork. When the SDK class is present, it
 * initializes IronSource for the interstitial unit only, using the configured appKey, and
 * registers itself as the interstitial listener. load starts an interstitial load. A ready ad is
 * shown immediately, and load and show failures are forwarded with their error messages. Close and
 * show-succeeded events are ignored.
 */
package com.fendatia.boardgamesfree.gutils;

import android.app.Activity;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

import org.json.JSONObject;

public class IronSourceAdapter extends AdNetwork implements InterstitialListener {
    IronSourceAdapter(Activity activity, JSONObject config, AdsEventListener listener) {
        super(activity,config,listener);networkName = AdsManager.Network.ironsource.name();version = "6.7.10";
        // Without the SDK class, ready stays false and load does nothing.
        if(isClassPresent("com.ironsource.mediationsdk.IronSource")) {ready = true;
            IronSource.init(this.activity, this.config.optString("appKey",""), IronSource.AD_UNIT.INTERSTITIAL);IronSource.setInterstitialListener(this);
        }
    }
    @Override
    void load() { if(ready) {listener.onLoadRequested(networkName,version);IronSource.loadInterstitial();} }
    /**
     * Maps IronSource error codes to AdErrorType; for example, 509 gives NO_ADS_9, 506 gives
     * INVALID_ADVT_ID_8, and an unlisted code such as 510 falls through to UNDEFINED_1.
     */
    private AdsManager.AdErrorType toAdErrorType(IronSourceError e) {
        switch (e.getErrorCode()) {
            case 520: return AdsManager.AdErrorType.NETWORK_ERROR_3;
            case 509: return AdsManager.AdErrorType.NO_ADS_9;
            case 501:
            case 505:
            case 506:
            case 508: return AdsManager.AdErrorType.INVALID_ADVT_ID_8;
        }return AdsManager.AdErrorType.UNDEFINED_1;
    }
    @Override
    public void onInterstitialAdReady() { listener.onAdReady(networkName,version);IronSource.showInterstitial(); }
    @Override
    public void onInterstitialAdLoadFailed(IronSourceError e) {listener.onLoadFailed(networkName,version,toAdErrorType(e),e.getErrorMessage());}
    @Override
    public void onInterstitialAdOpened() {listener.onAdShown(networkName,version); }
    @Override
    public void onInterstitialAdClosed() { }
    @Override
    public void onInterstitialAdShowFailed(IronSourceError e) { listener.onShowFailed(networkName,version,e.getErrorMessage()); }
    @Override
    public void onInterstitialAdClicked() { listener.onAdClicked(networkName,version); }
	@Override
	public void onInterstitialAdShowSucceeded() { }
}
