// Stand-in for Samsung's phoebus SDK (com.samsung.phoebus.utils.GlobalConstant), which no registry serves:
// holds the application context the SDK works with.
package com.samsung.phoebus.utils;

import android.content.Context;

public final class GlobalConstant {
    private static volatile Context context;

    private GlobalConstant() {
    }

    public static void setContext(Context ctx) {
        context = ctx == null ? null : ctx.getApplicationContext();
    }

    /** The context set with setContext, else the running application's. */
    public static Context getContext() {
        Context ctx = context;
        if (ctx == null) {
            try {
                ctx = (Context) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("no application context", e);
            }
            context = ctx;
        }
        return ctx;
    }

    public static Context a() {
        return getContext();
    }
}
