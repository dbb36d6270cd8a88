/* Stand-in for Appnext's SDK initialisation. */
package com.appnext.base;

import android.content.Context;

public class Appnext {

  public static void init(Context context) {}
}
