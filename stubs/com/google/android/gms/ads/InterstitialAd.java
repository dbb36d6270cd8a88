// Stands in for the Google Mobile Ads interstitial: no ad service is rebuilt, so every load
// reports error code 3 (no fill) to its listener, at once.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public final class InterstitialAd {
    private static final String TAG = "GoogleAds";

    private String adUnitId;
    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        Log.i(TAG, "InterstitialAd.loadAd(" + adUnitId + "): no fill");
        if (listener != null)
            listener.onAdFailedToLoad(3);
    }

    // Never reached: nothing ever loads.
    public void show() {
        Log.i(TAG, "InterstitialAd.show()");
    }
}
