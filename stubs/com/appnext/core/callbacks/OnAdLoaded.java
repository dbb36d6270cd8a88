/* Stand-in for Appnext's loaded callback. */
package com.appnext.core.callbacks;

public interface OnAdLoaded {

  void adLoaded(String placementId);
}
