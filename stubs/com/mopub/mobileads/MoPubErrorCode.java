/* Stand-in for MoPub's error codes. */
package com.mopub.mobileads;

public enum MoPubErrorCode { NO_FILL, NETWORK_NO_FILL, SERVER_ERROR, NO_CONNECTION, NETWORK_TIMEOUT }
