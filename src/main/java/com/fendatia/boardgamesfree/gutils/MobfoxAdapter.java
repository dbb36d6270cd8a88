/*
 * Adapts the Mobfox interstitial SDK to AdNetwork. When the SDK class is present, it builds one
 * Interstitial from the configured inventory_hash, with itself as listener. load reports the
 * request and loads that Interstitial. When it loads, the adapter reports readiness and shows it
 * at once. Failures always map to UNDEFINED_1.
 */
package com.fendatia.boardgamesfree.gutils;

import android.app.Activity;

import com.mobfox.sdk.interstitial.Interstitial;
import com.mobfox.sdk.interstitial.InterstitialListener;

import org.json.JSONObject;

class MobfoxAdapter extends AdNetwork implements InterstitialListener {
    /**
     * Created only when the SDK class is present; load is guarded by ready, so it is not used
     * while null.
     */
    private Interstitial interstitial;
    MobfoxAdapter(Activity activity, JSONObject config, AdsEventListener listener) {
        super(activity,config,listener);
        networkName = AdsManager.Network.mobfox.name();
        version = "3.6.1";
        if(isClassPresent("com.mobfox.sdk.interstitial.Interstitial"))
        {
            ready = true;
            interstitial = new Interstitial(this.activity, this.config.optString("inventory_hash",""), this);
        }
    }
    @Override
    void load() { if(ready) {listener.onLoadRequested(networkName,version); interstitial.load();}}

    @Override
    public void onInterstitialLoaded(Interstitial interstitial) {listener.onAdReady(networkName,version);interstitial.show();}
    @Override
    public void onInterstitialFailed(String message) {listener.onLoadFailed(networkName,version, AdsManager.AdErrorType.UNDEFINED_1,message);}
    @Override
    public void onInterstitialClicked() {listener.onAdClicked(networkName,version);}
    @Override
    public void onInterstitialClosed() { }
    @Override
    public void onInterstitialShown() {listener.onAdShown(networkName,version);}
    @Override
    public void onInterstitialFinished() {}
}
