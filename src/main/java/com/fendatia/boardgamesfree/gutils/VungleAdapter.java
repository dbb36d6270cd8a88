/*
 * Adapts the Vungle SDK to AdNetwork. When the SDK class is present, the constructor starts Vungle
 * initialization and prepares a muted playback config. When initialization succeeds, onSuccess
 * calls load. load loads the configured placement and plays it as soon as it arrives.
 * Initialization errors, load errors and play errors are reported as separate listener events, and
 * a click is reported only at the end of an ad.
 */
package com.fendatia.boardgamesfree.gutils;

import android.app.Activity;

import com.vungle.warren.AdConfig;
import com.vungle.warren.InitCallback;
import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.Vungle;

import org.json.JSONObject;

class VungleAdapter extends AdNetwork implements InitCallback, PlayAdCallback {
    /**
     * Null until the SDK class is found; set together with ready, so the play call never sees it
     * unset.
     */
    private AdConfig adConfig = null;

    VungleAdapter(Activity activity, JSONObject config, AdsEventListener listener) {
        super(activity, config, listener);
        version = "6.3.17"; networkName = AdsManager.Network.vungle.name();
        if(isClassPresent("com.vungle.warren.Vungle"))  {
            ready = true;
            Vungle.init(this.config.optString("app_id",""),this.activity.getApplicationContext(), this);
            // Playback starts muted, the back button works immediately, and the transition
            // animation is off.
            adConfig = new AdConfig();adConfig.setBackButtonImmediatelyEnabled(true);adConfig.setMuted(true);adConfig.setTransitionAnimationEnabled(false);
        }
    }
    @Override
    void load() { if(ready) {
        if(listener!=null)listener.onLoadRequested(networkName,version);
        // Before initialization finishes, load only reports the request; the load is retried
        // through onSuccess once initialization succeeds.
        if(Vungle.isInitialized())Vungle.loadAd(config.optString("placement_id",""), new LoadAdCallback() {
            @Override
            public void onAdLoad(String placementReferenceId) {
                listener.onAdReady(networkName,version);
                Vungle.playAd(placementReferenceId,adConfig,VungleAdapter.this);
            }
            @Override
            public void onError(String placementReferenceId, Throwable throwable) {
                // Load errors map to UNDEFINED_1, with the throwable's message.
                listener.onLoadFailed(networkName,version,AdsManager.AdErrorType.UNDEFINED_1,throwable.getMessage());
            }
        });
    } }
    @Override
    public void onSuccess() {load();}
    @Override
    public void onError(Throwable throwable) {if(listener!=null)listener.onLoadFailed(networkName,version,AdsManager.AdErrorType.INVALID_ADVT_ID_8,throwable.getMessage());}

    @Override public void onAutoCacheAdAvailable(String placementReferenceId) {}
    @Override public void onAdStart(String placementReferenceId) {listener.onAdShown(networkName,version);}
    @Override
    public void onAdEnd(String placementReferenceId, boolean completed, boolean isCtaClicked) {
        // Clicks are reported only from onAdEnd, and only when the call-to-action was clicked.
        if(isCtaClicked)if(listener!=null)listener.onAdClicked(networkName,version); }
    /**
     * This is the play-error overload, reported as a show failure; load errors arrive through the
     * anonymous callback in load instead.
     */
    @Override public void onError(String placementId, Throwable throwable) {listener.onShowFailed(networkName,version,throwable.getMessage());}
}
