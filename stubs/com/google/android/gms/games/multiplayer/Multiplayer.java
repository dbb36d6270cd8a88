// Stands in for Play Games' Multiplayer: the select-players screen's result extras for the seats
// left to auto-match.
package com.google.android.gms.games.multiplayer;

public interface Multiplayer {
    String EXTRA_MIN_AUTOMATCH_PLAYERS = "min_automatch_players";
    String EXTRA_MAX_AUTOMATCH_PLAYERS = "max_automatch_players";
}
