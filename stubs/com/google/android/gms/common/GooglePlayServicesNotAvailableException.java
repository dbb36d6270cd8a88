// Stands in for Play services' GooglePlayServicesNotAvailableException: thrown by the
// advertising id lookup, since no Play services are present.
package com.google.android.gms.common;

public class GooglePlayServicesNotAvailableException extends Exception {
    public GooglePlayServicesNotAvailableException(String message) {
        super(message);
    }
}
