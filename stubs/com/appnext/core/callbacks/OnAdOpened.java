/* Stand-in for Appnext's opened callback. */
package com.appnext.core.callbacks;

public interface OnAdOpened {

  void adOpened();
}
