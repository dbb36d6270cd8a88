// Stands in for the Google Mobile Ads banner view: an empty View; no ad service is rebuilt, so a
// load answers no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;
import android.view.View;

public class AdView extends View {
    private static final String TAG = "GoogleAds";

    private String adUnitId;
    private AdSize adSize;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void loadAd(AdRequest request) {
        Log.i(TAG, "AdView.loadAd(" + adUnitId + ", " + adSize + "): no ad");
    }

    public void resume() {
    }

    public void pause() {
    }

    public void destroy() {
    }
}
