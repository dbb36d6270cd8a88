package com.fendatia.boardgamesfree.gutils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The interstitial waterfall. Once the settings fetch has ended, the networks AdsConfigFetcher
 * stored are loaded one after the other, in their stored order, until one has an ad.
 */
public class AdsManager implements AdsEventListener {

  public enum AdErrorType {
    UNDEFINED_1, TERMINATE_TIMEOUT_2, NETWORK_ERROR_3, INVALID_ADVT_ID_8, NO_ADS_9
  }

  /** The names the networks give themselves, as the stored settings list them. */
  public enum Network {
    admob, adcolony, amazon, appbrain, applovin, appnext, avocarrot, chartboost, aol, heyzap,
    ironsource, mobfox, mopub, revmob, startapp, vungle
  }

  private static final String TAG = "AdsManager";
  private static AdsManager instance = null;

  private final Activity activity;
  private String[] names = new String[0];
  private JSONObject configs = null;
  private int next = 0;
  // The network whose answer the round waits for; null once the round has ended.
  private String current = null;

  private AdsManager(Activity activity) {
    this.activity = activity;
  }

  public static AdsManager getInstance() {
    return instance;
  }

  public static void initialize(Activity activity) {
    instance = new AdsManager(activity);
  }

  /**
   * Called on the fetch thread once the fetch has ended; the networks come from the preferences
   * AdsConfigFetcher.saveNetworks wrote, so settings is not read.
   */
  public static void onSettingsFetched(JSONObject settings) {
    final AdsManager manager = instance;
    SharedPreferences prefs =
        manager.activity.getSharedPreferences("d4teTGVGw1FCMuPa", Context.MODE_PRIVATE);
    try {
      manager.configs = new JSONObject(prefs.getString("h6SSC00OB1nbJKEA", "{}"));
    } catch (JSONException e) {
      Log.w(TAG, "stored configs unreadable", e);
      return;
    }
    manager.names = prefs.getString("jOSfOnupEZnL8Pn2", "").split("###");
    manager.activity.runOnUiThread(
        new Runnable() {
          @Override
          public void run() {
            manager.loadNext();
          }
        });
  }

  /** Loads the next known, ready network, or ends the round when none is left. */
  private void loadNext() {
    current = null;
    while (next < names.length) {
      String name = names[next++];
      AdNetwork network = create(name, configs.optJSONObject(name));
      if (network == null) {
        Log.d(TAG, "skip unknown " + name);
      } else if (!network.ready) {
        Log.d(TAG, "skip " + name + ", not ready");
      } else {
        current = name;
        Log.d(TAG, "load " + name);
        network.load();
        return;
      }
    }
    Log.d(TAG, "round ended, no ad");
  }

  private AdNetwork create(String name, JSONObject config) {
    Network network;
    try {
      network = Network.valueOf(name);
    } catch (IllegalArgumentException e) {
      return null;
    }
    switch (network) {
      case admob: return new AdMobNetwork(activity, config, this);
      case adcolony: return new AdColonyNetwork(activity, config, this);
      case amazon: return new AmazonNetwork(activity, config, this);
      case appbrain: return new AppBrainNetwork(activity, config, this);
      case applovin: return new AppLovinNetwork(activity, config, this);
      case appnext: return new AppnextNetwork(activity, config, this);
      case avocarrot: return new AvocarrotNetwork(activity, config, this);
      case chartboost: return new ChartboostNetwork(activity, config, this);
      case aol: return new MillennialNetwork(activity, config, this);
      case heyzap: return new HeyzapAdapter(activity, config, this);
      case ironsource: return new IronSourceAdapter(activity, config, this);
      case mobfox: return new MobfoxAdapter(activity, config, this);
      case mopub: return new MopubAdapter(activity, config, this);
      case revmob: return new RevmobAdapter(activity, config, this);
      case startapp: return new StartAppAdapter(activity, config, this);
      case vungle: return new VungleAdapter(activity, config, this);
    }
    return null;
  }

  // A failure hands on only from the network the round waits for; a late one is just logged.
  private void handOn(String network) {
    if (network.equals(current)) loadNext();
  }

  private void endRound() {
    current = null;
    next = names.length;
  }

  @Override
  public void onLoadRequested(String network, String version) {
    Log.d(TAG, network + " " + version + " load requested");
  }

  @Override
  public void onLoadFailed(String network, String version, AdErrorType error, String message) {
    Log.d(TAG, network + " " + version + " load failed: " + error + " " + message);
    handOn(network);
  }

  @Override
  public void onShowFailed(String network, String version, String message) {
    Log.d(TAG, network + " " + version + " show failed: " + message);
    handOn(network);
  }

  @Override
  public void onAdClicked(String network, String version) {
    Log.d(TAG, network + " " + version + " ad clicked");
  }

  @Override
  public void onAdReady(String network, String version) {
    Log.d(TAG, network + " " + version + " ad ready");
    endRound();
  }

  @Override
  public void onAdShown(String network, String version) {
    Log.d(TAG, network + " " + version + " ad shown");
    endRound();
  }
}
