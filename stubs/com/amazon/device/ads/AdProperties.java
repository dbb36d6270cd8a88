/* Stand-in for the properties of a loaded Amazon ad (never made here: no ad loads). */
package com.amazon.device.ads;

public class AdProperties {}
