// Stands in for Play Games' RoomConfig and its Builder: what a new room is asked for.
package com.google.android.gms.games.multiplayer.realtime;

import android.os.Bundle;

public class RoomConfig {
    private final Bundle autoMatchCriteria;

    private RoomConfig(Builder builder) {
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

    public static Builder builder(RoomUpdateListener listener) {
        return new Builder();
    }

    @Override
    public String toString() {
        return "RoomConfig(" + autoMatchCriteria + ")";
    }

    // The listeners are kept by no one: no room is ever made, so nothing calls them back.
    public static class Builder {
        private Bundle autoMatchCriteria;

        private Builder() {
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
