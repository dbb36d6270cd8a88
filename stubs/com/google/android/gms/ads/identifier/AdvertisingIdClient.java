// Stands in for the Google advertising id lookup: without Play services there is no id, so the
// lookup always throws GooglePlayServicesNotAvailableException.
package com.google.android.gms.ads.identifier;

import android.content.Context;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;

public final class AdvertisingIdClient {
    private AdvertisingIdClient() {
    }

    // Returns the lookup's answer, which would carry the id; none is ever made here.
    public static AdvertisingIdClient getAdvertisingIdInfo(Context context) throws IOException,
            GooglePlayServicesNotAvailableException, GooglePlayServicesRepairableException {
        throw new GooglePlayServicesNotAvailableException("no Google Play services");
    }

    public String getId() {
        return null;
    }
}
