// Stands in for Play Games' Players API: the local player has a fixed id, as no account is
// signed in.
package com.google.android.gms.games;

import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;

public class Players {
    private static final String TAG = "PlayGames";

    public String getCurrentPlayerId(GoogleApiClient client) {
        Log.i(TAG, "Players.getCurrentPlayerId()");
        return "local_player";
    }
}
