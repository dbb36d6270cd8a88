// Stands in for Play Games' GamesStatusCodes: the one status App tests for.
package com.google.android.gms.games;

public final class GamesStatusCodes {
    public static final int STATUS_OK = 0;
}
