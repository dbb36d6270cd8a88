/*
 * Looks up the device advertising id through Google Play services and hands it to a callback. If
 * the lookup throws one of the caught exceptions, a random UUID string is passed on instead.
 */
package com.fendatia.boardgamesfree.gutils;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;
import java.util.UUID;

class AdIdFetcher {

  interface AdIdCallback {
    void onAdvertisingIdReady(String id);
  }

  static void fetchAdvertisingId(final Context context, AdIdCallback listener) {
    // Set first, so the callback still gets a value when the lookup below throws.
    String id = UUID.randomUUID().toString();

    try {
      id = AdvertisingIdClient.getAdvertisingIdInfo(context).getId();
    } catch (IOException
        | GooglePlayServicesNotAvailableException
        | GooglePlayServicesRepairableException e) {
      // Keep the random id on failure.
    }
    // With a null listener the id is fetched and then dropped.
    if (listener != null) listener.onAdvertisingIdReady(id);
  }
}
