/* Stand-in for Chartboost's errors, for its impression error codes. */
package com.chartboost.sdk.Model;

public class CBError {

  public enum CBImpressionError { NETWORK_FAILURE, NO_AD_FOUND, IMPRESSION_ALREADY_VISIBLE, ERROR_CREATING_VIEW }
}
