/* Stand-in for Vungle's play callback. */
package com.vungle.warren;

/**
 * Nothing here calls these.
 */
public interface PlayAdCallback {

  void onAdStart(String placementId);

  void onAdEnd(String placementId, boolean completed, boolean isCtaClicked);

  void onError(String placementId, Throwable throwable);
}
