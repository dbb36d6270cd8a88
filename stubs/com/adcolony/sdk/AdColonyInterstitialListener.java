/* Stand-in for AdColony's interstitial listener. */
package com.adcolony.sdk;

/**
 * This is an interface here, where AdColony's listener is an abstract class.
 */
public interface AdColonyInterstitialListener {

  void onRequestFilled(AdColonyInterstitial ad);

  void onRequestNotFilled(AdColonyZone zone);

  void onOpened(AdColonyInterstitial ad);

  void onExpiring(AdColonyInterstitial ad);

  void onClicked(AdColonyInterstitial ad);

  void onClosed(AdColonyInterstitial ad);

  void onIAPEvent(AdColonyInterstitial ad, String productId, int engagementType);

  void onLeftApplication(AdColonyInterstitial ad);
}
