/* Stand-in for AppBrain's ad options, for its screen types. */
package com.appbrain;

public class AdOptions {

  public enum ScreenType { FULLSCREEN }
}
