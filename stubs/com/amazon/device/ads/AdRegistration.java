/* Stand-in for Amazon's app registration; any key is taken. */
package com.amazon.device.ads;

public class AdRegistration {

  public static void setAppKey(String appKey) {}
}
