/* Stand-in for Chartboost's logging, for its levels. */
package com.chartboost.sdk.Libraries;

public class CBLogging {

  public enum Level { NONE }
}
