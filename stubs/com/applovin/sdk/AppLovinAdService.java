/* Stand-in for AppLovin's ad service: every load answers "no fill" (204) on the main thread. */
package com.applovin.sdk;

import android.os.Handler;
import android.os.Looper;

public class AppLovinAdService {

  public void loadNextAd(AppLovinAdSize size, final AppLovinAdLoadListener listener) {
    new Handler(Looper.getMainLooper()).post(() -> listener.failedToReceiveAd(204));
  }
}
