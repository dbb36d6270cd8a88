/* Stand-in for RevMob's listeners: one for caching an ad, one for showing it. */
package rm.com.android.sdk;

public interface RmListener {

  interface Cache {

    void onRmAdReceived();

    void onRmAdNotReceived(String message);
  }

  interface Show {

    void onRmAdDisplayed();

    void onRmAdFailed(String message);

    void onRmAdClicked();

    void onRmAdDismissed();
  }
}
