// Stands in for Play Games' Achievements API: logs what it is asked; the screen is a plain Intent.
package com.google.android.gms.games.achievement;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;

public class Achievements {
    private static final String TAG = "PlayGames";

    public void unlock(GoogleApiClient client, String id) {
        Log.i(TAG, "Achievements.unlock(" + id + ")");
    }

    public Intent getAchievementsIntent(GoogleApiClient client) {
        Log.i(TAG, "Achievements.getAchievementsIntent()");
        return new Intent("com.google.android.gms.games.SHOW_ACHIEVEMENTS");
    }
}
