// Stands in for Play Games' RealTimeMultiplayer API: no game server is rebuilt, so calls log what
// they were asked; the screens are plain Intents.
package com.google.android.gms.games.multiplayer.realtime;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.Arrays;

/**
 * Play Games creates and leaves rooms and sends messages through its servers, then calls back
 * listeners; here each method only logs, so no callback ever fires.
 */
public class RealTimeMultiplayer {
    private static final String TAG = "PlayGames";

    public void create(GoogleApiClient client, RoomConfig config) {
        Log.i(TAG, "RealTimeMultiplayer.create(" + config + ")");
    }

    public void leave(GoogleApiClient client, RoomUpdateListener listener, String roomId) {
        Log.i(TAG, "RealTimeMultiplayer.leave(" + roomId + ")");
    }

    public void sendReliableMessage(GoogleApiClient client, ReliableMessageSentCallback callback,
            byte[] messageData, String roomId, String recipientParticipantId) {
        Log.i(TAG, "RealTimeMultiplayer.sendReliableMessage(" + Arrays.toString(messageData) + ", "
                + roomId + ", " + recipientParticipantId + ")");
    }

    public void sendUnreliableMessage(GoogleApiClient client, byte[] messageData, String roomId,
            String recipientParticipantId) {
        Log.i(TAG, "RealTimeMultiplayer.sendUnreliableMessage(" + Arrays.toString(messageData)
                + ", " + roomId + ", " + recipientParticipantId + ")");
    }

    public Intent getSelectOpponentsIntent(GoogleApiClient client, int minPlayers, int maxPlayers) {
        Log.i(TAG, "RealTimeMultiplayer.getSelectOpponentsIntent(" + minPlayers + ", " + maxPlayers
                + ")");
        return new Intent("com.google.android.gms.games.SHOW_SELECT_OPPONENTS");
    }

    public Intent getWaitingRoomIntent(GoogleApiClient client, Room room,
            int minParticipantsToStart) {
        Log.i(TAG, "RealTimeMultiplayer.getWaitingRoomIntent(" + room + ", "
                + minParticipantsToStart + ")");
        return new Intent("com.google.android.gms.games.SHOW_WAITING_ROOM");
    }
}
