// Stand-in for Knox's SemEnterpriseDeviceManager (com.samsung.android.knox), which only Samsung
// devices with Knox have. Application restrictions are read from the platform's own store
// (UserManager.getApplicationRestrictions), so whatever an admin or a test put there is what the
// caller sees; an unmanaged device has none.
package com.samsung.android.knox;

import android.content.Context;
import android.os.Bundle;
import android.os.Process;
import android.os.UserManager;

public class SemEnterpriseDeviceManager {
    private final Context mContext;

    private SemEnterpriseDeviceManager(Context context) {
        mContext = context;
    }

    /** Null when no context is given, as Knox returns no manager then. */
    public static SemEnterpriseDeviceManager getInstance(Context context) {
        if (context == null) {
            return null;
        }
        return new SemEnterpriseDeviceManager(context.getApplicationContext() != null
                ? context.getApplicationContext() : context);
    }

    /**
     * Restrictions set for the package. Only the calling user's store is reachable from an app;
     * another user id gets an empty bundle.
     */
    public Bundle getApplicationRestrictions(String packageName, int userId) {
        if (userId != Process.myUserHandle().hashCode()) {
            return new Bundle();
        }
        UserManager userManager = mContext.getSystemService(UserManager.class);
        if (userManager == null) {
            return new Bundle();
        }
        return userManager.getApplicationRestrictions(packageName);
    }
}
