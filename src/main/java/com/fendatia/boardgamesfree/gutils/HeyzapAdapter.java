/*
 * Adapts the Heyzap interstitial SDK to AdNetwork. When the SDK class is present, it starts Heyzap
 * with the configured pub_id, registers itself as the interstitial status listener and marks
 * itself ready. load asks Heyzap to fetch, and the status callbacks are forwarded to the
 * AdsEventListener. An ad that becomes available is displayed at once, with no further call
 * needed.
 */
package com.fendatia.boardgamesfree.gutils;

import android.app.Activity;

import com.heyzap.sdk.ads.HeyzapAds;
import com.heyzap.sdk.ads.InterstitialAd;

import org.json.JSONObject;

class HeyzapAdapter extends AdNetwork implements com.heyzap.sdk.ads.HeyzapAds.OnStatusListener {
    HeyzapAdapter(Activity activity, JSONObject config, AdsEventListener listener) {
        super(activity,config,listener);
        networkName = AdsManager.Network.heyzap.name();version = "9.22.0";
        // Without the SDK class, ready stays false and load does nothing.
        if(isClassPresent("com.heyzap.sdk.ads.HeyzapAds")) {ready = true;
            HeyzapAds.start(this.config.optString("pub_id",""),this.activity,9);
            InterstitialAd.setOnStatusListener(this);
        }
    }
    @Override
    void load() { if(ready){listener.onLoadRequested(networkName,version);InterstitialAd.fetch();} }
	
	@Override
    public void onShow(String tag) {listener.onAdShown(networkName,version);}
    @Override
    public void onClick(String tag) {listener.onAdClicked(networkName,version); }
    @Override
    public void onHide(String tag) { }
    @Override
    public void onFailedToShow(String tag) {listener.onShowFailed(networkName,version,tag);}
    @Override
    public void onAvailable(String tag) {listener.onAdReady(networkName,version);InterstitialAd.display(activity);}
    @Override
    public void onFailedToFetch(String tag) {listener.onLoadFailed(networkName,version,AdsManager.AdErrorType.UNDEFINED_1,tag);}
    @Override
    public void onAudioStarted() { }
    @Override
    public void onAudioFinished() { }
}
