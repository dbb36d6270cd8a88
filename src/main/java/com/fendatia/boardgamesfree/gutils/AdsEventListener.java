/*
 * Callbacks that each ad adapter raises, identified by network name and adapter version, covering
 * load requests, readiness, display, failures and clicks.
 */
package com.fendatia.boardgamesfree.gutils;

public interface AdsEventListener {
    void onLoadRequested(String network,String version);
    void onLoadFailed(String network,String version, AdsManager.AdErrorType error, String message);
    void onShowFailed(String network,String version, String message);
    void onAdClicked(String network,String version);
    void onAdReady(String network,String version);
    void onAdShown(String network,String version);
}
