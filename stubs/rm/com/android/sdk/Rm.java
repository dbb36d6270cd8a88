/* Stand-in for RevMob's SDK entry point: every interstitial cache gets no ad. */
package rm.com.android.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class Rm {

  public static void init(Activity activity, String mediaId) {}

  public static void cacheInterstitial(String placementId, final RmListener.Cache listener) {
    new Handler(Looper.getMainLooper()).post(() -> listener.onRmAdNotReceived("no ad"));
  }

  public static void showInterstitial(Activity activity, String placementId, RmListener.Show listener) {}
}
