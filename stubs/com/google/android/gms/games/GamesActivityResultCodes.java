// Stands in for Play Games' GamesActivityResultCodes: the waiting room's "left the room" result
// (apart from Activity.RESULT_OK and RESULT_CANCELED).
package com.google.android.gms.games;

public final class GamesActivityResultCodes {
    public static final int RESULT_LEFT_ROOM = 10005;
}
