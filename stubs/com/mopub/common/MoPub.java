/* Stand-in for MoPub's SDK entry point: initialisation reports success on the main thread. */
package com.mopub.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class MoPub {

  public static void initializeSdk(
      Context context, SdkConfiguration configuration, final SdkInitializationListener listener) {
    new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationFinished());
  }
}
