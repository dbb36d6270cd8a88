// Stands in for Play Games' listener for messages from peers in a room.
package com.google.android.gms.games.multiplayer.realtime;

public interface RealTimeMessageReceivedListener {
    void onRealTimeMessageReceived(RealTimeMessage message);
}
