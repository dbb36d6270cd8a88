/* Stand-in for Millennial Media's app info. */
package com.millennialmedia;

public class AppInfo {

  public void setSiteId(String siteId) {}
}
