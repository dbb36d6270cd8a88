/*
 * On Android 6 and above, collects every permission the manifest requests that is currently denied
 * to this process, and asks for all of them in one request with code 40587. Below that version,
 * nothing is done.
 */
package com.fendatia.boardgamesfree.gutils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;

public class PermissionHelper {
    public static void requestPermissions(Activity activity) {
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            String[] perms;
            if( (perms= PermissionHelper.getMissingPermissions(activity)) != null) {
                // No request is made when nothing is missing.
                if(perms.length > 0) activity.requestPermissions(perms,40587);
            }
        }
    }
    /**
     * Returns an empty array, not null, when the package info cannot be found or no permission is
     * missing.
     */
    private static String[] getMissingPermissions(Context context) {
        ArrayList<String> missingPermissions = new ArrayList<String>();
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), PackageManager.GET_PERMISSIONS);
            String[] manifestPermissions = info.requestedPermissions;
            if (manifestPermissions != null && manifestPermissions.length > 0) {
                for (String permission : manifestPermissions) {
                    // Checks against this process's own pid and uid, so the result reflects what
                    // the app currently holds.
                    if (context.checkPermission(permission,
                            android.os.Process.myPid(),
                            android.os.Process.myUid()) == PackageManager.PERMISSION_DENIED) {
                        missingPermissions.add(permission);
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // ignored
        }
        return missingPermissions.toArray(new String[0]);
    }
}
