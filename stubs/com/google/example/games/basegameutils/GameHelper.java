// Stands in for GameHelper of Google's BaseGameUtils: no sign-in service is rebuilt, so a sign-in
// connects the client at once, checks no account, and reports success to the activity.
package com.google.example.games.basegameutils;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;

public class GameHelper {
    private static final String TAG = "PlayGames";

    private final BaseGameActivity listener;
    private final GoogleApiClient client = new GoogleApiClient();
    private boolean connectOnStart = true;

    GameHelper(BaseGameActivity listener) {
        this.listener = listener;
    }

    public void setConnectOnStart(boolean connectOnStart) {
        this.connectOnStart = connectOnStart;
    }

    GoogleApiClient getApiClient() {
        return client;
    }

    boolean isSignedIn() {
        return client.isConnected();
    }

    void beginUserInitiatedSignIn() {
        Log.i(TAG, "beginUserInitiatedSignIn");
        signIn();
    }

    void onStart() {
        if (connectOnStart && !client.isConnected())
            signIn();
    }

    // No sign-in screen is ever started, so there is no result to resolve.
    void onActivityResult(int requestCode, int responseCode, Intent data) {
        Log.i(TAG, "onActivityResult(" + requestCode + ", " + responseCode + ")");
    }

    private void signIn() {
        client.connect();
        listener.onSignInSucceeded();
    }
}
