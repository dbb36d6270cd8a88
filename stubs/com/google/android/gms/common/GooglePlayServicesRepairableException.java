// Stands in for Play services' GooglePlayServicesRepairableException: declared by the advertising
// id lookup, never thrown here.
package com.google.android.gms.common;

public class GooglePlayServicesRepairableException extends Exception {
}
