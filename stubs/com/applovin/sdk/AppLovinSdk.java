/* Stand-in for AppLovin's SDK entry point: the instance AppLovinNetwork loads interstitials through. */
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdk {

  public static AppLovinSdk getInstance(String sdkKey, AppLovinSdkSettings settings, Context context) {
    return new AppLovinSdk();
  }

  public AppLovinAdService getAdService() {
    return new AppLovinAdService();
  }
}
