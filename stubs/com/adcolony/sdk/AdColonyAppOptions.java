/* Stand-in for AdColony's app options. */
package com.adcolony.sdk;

public class AdColonyAppOptions {

  /**
   * Setters here discard their values; AdColony's options keep them.
   */
  public AdColonyAppOptions setGDPRConsentString(String consent) {
    return this;
  }

  public AdColonyAppOptions setGDPRRequired(boolean required) {
    return this;
  }

  public AdColonyAppOptions setKeepScreenOn(boolean keepScreenOn) {
    return this;
  }
}
