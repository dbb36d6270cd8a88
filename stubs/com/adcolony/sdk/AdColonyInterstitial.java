/* Stand-in for an AdColony interstitial (never made here: no request is filled). */
package com.adcolony.sdk;

public class AdColonyInterstitial {

  public String getZoneID() {
    return null;
  }

  public void show() {}
}
