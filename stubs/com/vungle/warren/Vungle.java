/*
 * Stand-in for Vungle's SDK entry point: initialisation reports success on the main thread, and
 * every load then fails.
 */
package com.vungle.warren;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class Vungle {

  private static boolean initialized = false;

  public static void init(String appId, Context context, final InitCallback callback) {
    new Handler(Looper.getMainLooper()).post(() -> {
      initialized = true;
      callback.onSuccess();
    });
  }

  public static boolean isInitialized() {
    return initialized;
  }

  public static void loadAd(final String placementId, final LoadAdCallback callback) {
    new Handler(Looper.getMainLooper()).post(
        () -> callback.onError(placementId, new Exception("No advertisements")));
  }

  public static void playAd(String placementId, AdConfig config, PlayAdCallback callback) {}
}
