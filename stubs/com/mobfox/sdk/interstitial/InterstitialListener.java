/* Stand-in for MobFox's interstitial listener. */
package com.mobfox.sdk.interstitial;

/**
 * Only onInterstitialFailed is ever called here.
 */
public interface InterstitialListener {

  void onInterstitialLoaded(Interstitial interstitial);

  void onInterstitialFailed(String message);

  void onInterstitialClosed();

  void onInterstitialFinished();

  void onInterstitialClicked();

  void onInterstitialShown();
}
