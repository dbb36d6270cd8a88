/* Stand-in for Amazon's ad type, as its listener callbacks name it. */
package com.amazon.device.ads;

public interface Ad {}
