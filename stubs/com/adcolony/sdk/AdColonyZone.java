/* Stand-in for an AdColony zone, as an unfilled request reports it. */
package com.adcolony.sdk;

public class AdColonyZone {

  private final String zoneId;

  AdColonyZone(String zoneId) {
    this.zoneId = zoneId;
  }

  public String getZoneID() {
    return zoneId;
  }
}
