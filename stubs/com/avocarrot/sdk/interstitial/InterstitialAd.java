/* Stand-in for an Avocarrot interstitial; it shows nothing. */
package com.avocarrot.sdk.interstitial;

public class InterstitialAd {

  InterstitialAd() {}

  public void showAd() {}
}
