/* Stand-in for Avocarrot's response status, as a failed load reports it. */
package com.avocarrot.sdk.mediation;

public enum ResponseStatus { NO_FILL }
