// Stands in for Play Games' Games entry point: the four APIs App reaches through its static
// members, and the select-players screen's result extra. None of them reaches a server.
package com.google.android.gms.games;

import com.google.android.gms.games.achievement.Achievements;
import com.google.android.gms.games.leaderboard.Leaderboards;
import com.google.android.gms.games.multiplayer.realtime.RealTimeMultiplayer;

public final class Games {
    public static final String EXTRA_PLAYER_IDS = "players";
    public static final Achievements Achievements = new Achievements();
    public static final Leaderboards Leaderboards = new Leaderboards();
    public static final Players Players = new Players();
    public static final RealTimeMultiplayer RealTimeMultiplayer = new RealTimeMultiplayer();
}
