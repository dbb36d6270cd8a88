// Stands in for BaseGameActivity of Google's BaseGameUtils: an Activity that owns a GameHelper
// and is its listener for the sign-in callbacks.
package com.google.example.games.basegameutils;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

public abstract class BaseGameActivity extends Activity {
    private GameHelper mHelper;

    // Made on first use, so it works before super.onCreate.
    public GameHelper getGameHelper() {
        if (mHelper == null)
            mHelper = new GameHelper(this);
        return mHelper;
    }

    @Override
    protected void onStart() {
        super.onStart();
        getGameHelper().onStart();
    }

    @Override
    protected void onActivityResult(int requestCode, int responseCode, Intent data) {
        super.onActivityResult(requestCode, responseCode, data);
        getGameHelper().onActivityResult(requestCode, responseCode, data);
    }

    public GoogleApiClient getApiClient() {
        return getGameHelper().getApiClient();
    }

    public boolean isSignedIn() {
        return getGameHelper().isSignedIn();
    }

    public void beginUserInitiatedSignIn() {
        getGameHelper().beginUserInitiatedSignIn();
    }

    public abstract void onSignInFailed();

    public abstract void onSignInSucceeded();
}
