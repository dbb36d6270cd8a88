// Stands in for the Google Mobile Ads listener: the callbacks AdMobNetwork overrides, doing
// nothing by default.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLeftApplication() {
    }

    public void onAdOpened() {
    }

    public void onAdLoaded() {
    }
}
