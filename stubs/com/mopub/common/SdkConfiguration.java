/* Stand-in for MoPub's SDK configuration and its builder. */
package com.mopub.common;

public class SdkConfiguration {

  public static class Builder {

    public Builder(String adUnitId) {}

    public SdkConfiguration build() {
      return new SdkConfiguration();
    }
  }
}
