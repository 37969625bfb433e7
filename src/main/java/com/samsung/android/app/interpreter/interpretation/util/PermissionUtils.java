/*
 * Checks runtime permissions against a Context, and reports false whenever the context is null.
 */
package com.samsung.android.app.interpreter.interpretation.util;

import android.content.Context;

import java.util.List;

public class PermissionUtils {
    private PermissionUtils() {
    }

    public static boolean isGranted(Context context, List<String> listPermissions) {
        if (context == null) {
            return false;
        }
        for (String permission : listPermissions) {
            // 0 is PackageManager.PERMISSION_GRANTED; the loop stops at the first permission that
            // is not granted, and an empty list yields true.
            if (context.checkSelfPermission(permission) != 0) {
                return false;
            }
        }
        return true;
    }

    public static boolean isGranted(Context context, String permission) {
        if (context == null) {
            return false;
        }
        return context.checkSelfPermission(permission) == 0;
    }
}
