/* Stand-in for Vungle's play options. */
package com.vungle.warren;

public class AdConfig {

  public void setBackButtonImmediatelyEnabled(boolean enabled) {}

  public void setMuted(boolean muted) {}

  public void setTransitionAnimationEnabled(boolean enabled) {}
}
