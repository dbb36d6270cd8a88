/* Stand-in for StartApp's ad: why it failed to load or to show. */
package com.startapp.android.publish.adsCommon;

public class Ad {

  public enum NotDisplayedReason { AD_NOT_READY }

  String errorMessage;

  public String getErrorMessage() {
    return errorMessage;
  }

  public NotDisplayedReason getNotDisplayedReason() {
    return NotDisplayedReason.AD_NOT_READY;
  }
}
