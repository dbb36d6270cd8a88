/* Stand-in for Millennial Media's SDK initialisation. */
package com.millennialmedia;

import android.app.Application;

public class MMSDK {

  public static void initialize(Application application) throws MMException {}

  public static void setAppInfo(AppInfo appInfo) {}
}
