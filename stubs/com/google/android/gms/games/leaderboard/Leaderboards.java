// Stands in for Play Games' Leaderboards API: logs what it is asked; the screen is a plain Intent.
package com.google.android.gms.games.leaderboard;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;

public class Leaderboards {
    private static final String TAG = "PlayGames";

    public void submitScore(GoogleApiClient client, String leaderboardId, long score) {
        Log.i(TAG, "Leaderboards.submitScore(" + leaderboardId + ", " + score + ")");
    }

    public Intent getLeaderboardIntent(GoogleApiClient client, String leaderboardId) {
        Log.i(TAG, "Leaderboards.getLeaderboardIntent(" + leaderboardId + ")");
        return new Intent("com.google.android.gms.games.SHOW_LEADERBOARD");
    }
}
