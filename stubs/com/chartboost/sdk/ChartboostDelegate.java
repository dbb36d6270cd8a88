/* Stand-in for Chartboost's delegate; each callback does nothing unless overridden. */
package com.chartboost.sdk;

import com.chartboost.sdk.Model.CBError;

/**
 * This stub has six callbacks; Chartboost's delegate has more, such as shouldDisplayInterstitial.
 */
public abstract class ChartboostDelegate {

  public void didCacheInterstitial(String location) {}

  public void didFailToLoadInterstitial(String location, CBError.CBImpressionError error) {}

  public void didCacheRewardedVideo(String location) {}

  public void didCacheMoreApps(String location) {}

  public void didDisplayInterstitial(String location) {}

  public void didClickInterstitial(String location) {}
}
