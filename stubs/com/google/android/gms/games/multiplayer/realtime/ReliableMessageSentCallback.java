// Stands in for Play Games' callback on a reliable message's delivery. App passes null, and no
// message is delivered here, so it declares nothing.
package com.google.android.gms.games.multiplayer.realtime;

public interface ReliableMessageSentCallback {
}
