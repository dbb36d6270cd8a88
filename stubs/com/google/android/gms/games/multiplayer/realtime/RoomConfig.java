// Stands in for Play Games' RoomConfig and its Builder: what a new room is asked for.
package com.google.android.gms.games.multiplayer.realtime;

import android.os.Bundle;

import java.util.ArrayList;

public class RoomConfig {
    private final ArrayList<String> invitedPlayerIds;
    private final Bundle autoMatchCriteria;

    private RoomConfig(Builder builder) {
        invitedPlayerIds = builder.invitedPlayerIds;
        autoMatchCriteria = builder.autoMatchCriteria;
    }

    public static Bundle createAutoMatchCriteria(int minAutoMatchPlayers, int maxAutoMatchPlayers,
            long exclusiveBitMask) {
        Bundle b = new Bundle();
        b.putInt("min_automatch_players", minAutoMatchPlayers);
        b.putInt("max_automatch_players", maxAutoMatchPlayers);
        b.putLong("exclusive_bit_mask", exclusiveBitMask);
        return b;
    }

    /**
     * Play Games' builder keeps this listener in the config for room callbacks; here it is
     * dropped.
     */
    public static Builder builder(RoomUpdateListener listener) {
        return new Builder();
    }

    @Override
    public String toString() {
        return "RoomConfig(" + invitedPlayerIds + ", " + autoMatchCriteria + ")";
    }

    // The listeners are kept by no one: no room is ever made, so nothing calls them back.
    public static class Builder {
        private final ArrayList<String> invitedPlayerIds = new ArrayList<>();
        private Bundle autoMatchCriteria;

        private Builder() {
        }

        public Builder addPlayersToInvite(ArrayList<String> playerIds) {
            invitedPlayerIds.addAll(playerIds);
            return this;
        }

        public Builder setAutoMatchCriteria(Bundle autoMatchCriteria) {
            this.autoMatchCriteria = autoMatchCriteria;
            return this;
        }

        public Builder setRoomStatusUpdateListener(RoomStatusUpdateListener listener) {
            return this;
        }

        public Builder setMessageReceivedListener(RealTimeMessageReceivedListener listener) {
            return this;
        }

        public RoomConfig build() {
            return new RoomConfig(this);
        }
    }
}
