// Stands in for Play services' GoogleApiClient: only the connected state, set by GameHelper's
// sign-in.
package com.google.android.gms.common.api;

public class GoogleApiClient {
    private boolean connected;

    public boolean isConnected() {
        return connected;
    }

    public void connect() {
        connected = true;
    }
}
