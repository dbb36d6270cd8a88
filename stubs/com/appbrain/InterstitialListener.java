/* Stand-in for AppBrain's interstitial listener. */
package com.appbrain;

public interface InterstitialListener {

  enum InterstitialError { ERROR, NO_FILL }

  void onPresented();

  void onClick();

  void onAdLoaded();

  void onAdFailedToLoad(InterstitialError error);

  void onDismissed(boolean clicked);
}
