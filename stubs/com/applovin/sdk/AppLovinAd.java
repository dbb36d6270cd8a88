/* Stand-in for an AppLovin ad (never made here: no ad is ever received). */
package com.applovin.sdk;

public interface AppLovinAd {}
