/*
 * Base for the ad-network adapters. It holds the activity, JSON config and listener, plus the
 * name, version and ready flag that subclasses set, and offers a classpath probe so that adapters
 * can skip SDKs that are absent.
 */
package com.fendatia.boardgamesfree.gutils;

import android.app.Activity;

import org.json.JSONObject;

abstract class AdNetwork {

  Activity activity = null;
  JSONObject config = null;
  String networkName = null;
  String version = null;
  AdsEventListener listener = null;
  /**
   * Subclasses set this only after their SDK checks pass, and their load() does nothing while it
   * is false.
   */
  boolean ready = false;

  public AdNetwork() {}

  AdNetwork(Activity myActivity, JSONObject config, AdsEventListener myListener) {
    this.activity = myActivity;
    this.config = config;
    this.listener = myListener;
  }

  abstract void load();

  boolean isClassPresent(String className) {
    boolean result = false;
    try {
      // Besides finding the class, forName also initializes it.
      Class.forName(className);
      result = true;
    } catch (ClassNotFoundException e) {
      result = false;
    }
    return result;
  }
}
