/* Stand-in for StartApp's SDK initialisation and settings. */
package com.startapp.android.publish.adsCommon;

import android.content.Context;

/**
 * Each method is empty, ignoring its arguments.
 */
public class StartAppSDK {

  public static void init(Context context, String developerId, String appId, boolean returnAds) {}

  public static void enableReturnAds(boolean enable) {}

  public static void setUserConsent(Context context, String consentType, long timestamp, boolean consented) {}
}
