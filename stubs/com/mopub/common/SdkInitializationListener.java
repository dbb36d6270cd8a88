/* Stand-in for MoPub's initialisation listener. */
package com.mopub.common;

public interface SdkInitializationListener {

  void onInitializationFinished();
}
