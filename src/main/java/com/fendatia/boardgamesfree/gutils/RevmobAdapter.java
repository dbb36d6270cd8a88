/*
 * Adapts the RevMob interstitial SDK to AdNetwork. When the SDK class is present, it initializes
 * RevMob with the configured media_id. load caches an interstitial for the configured
 * placement_id. When caching succeeds, the same placement is shown at once, with this adapter
 * receiving display events. Each callback checks the listener for null before forwarding.
 */
package com.fendatia.boardgamesfree.gutils;

import android.app.Activity;

import org.json.JSONObject;

import rm.com.android.sdk.Rm;
import rm.com.android.sdk.RmListener;

class RevmobAdapter extends AdNetwork implements RmListener.Cache, RmListener.Show {
    RevmobAdapter(Activity activity, JSONObject config, AdsEventListener listener) {
        super(activity,config,listener);
        networkName = AdsManager.Network.revmob.name();  version = "10.0.0";
        if(isClassPresent("rm.com.android.sdk.Rm")) {
            ready = true;
            // Without the SDK class, ready stays false and load does nothing.
            Rm.init(this.activity, config.optString("media_id",""));
        }
    }
    @Override
    void load() { if(ready){listener.onLoadRequested(networkName,version);Rm.cacheInterstitial(this.config.optString("placement_id",""), this);}}
    @Override
    public void onRmAdReceived() { if(listener!=null)listener.onAdReady(networkName,version);Rm.showInterstitial(activity, config.optString("placement_id",""), this);}
    @Override
    public void onRmAdNotReceived(String message) { if(listener!=null)listener.onLoadFailed(networkName,version,AdsManager.AdErrorType.UNDEFINED_1,message); }
    @Override
    public void onRmAdDisplayed() { if(listener!=null)listener.onAdShown(networkName,version); }
    @Override
    public void onRmAdFailed(String message) { if(listener!=null)listener.onShowFailed(networkName,version,message); }
    @Override
    public void onRmAdClicked() { if(listener!=null)listener.onAdClicked(networkName,version); }
    @Override
    public void onRmAdDismissed() {}
}
