/* Stand-in for AppLovin's interstitial dialog; it shows nothing. */
package com.applovin.adview;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;

public class AppLovinInterstitialAdDialog {

  /**
   * Listeners are dropped here, so no click or display callback ever comes.
   */
  public void setAdClickListener(AppLovinAdClickListener listener) {}

  public void setAdDisplayListener(AppLovinAdDisplayListener listener) {}

  public void showAndRender(AppLovinAd ad) {}
}
