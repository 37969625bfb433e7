/*
 * Singleton x_2 whose two methods each return a constant between a V call with a fixed key and
 * q(false).
 */
package app.theme2;

import Q.h_2;
import Q.x_2;

import U.o_2;
import U.s_2;

public final class DefaultThemeProvider implements x_2 {
    public static final DefaultThemeProvider INSTANCE = new DefaultThemeProvider();

    @Override
    public final long a(o_2 composer) {
        // Any o_2 that is not an s_2 makes this cast throw ClassCastException.
        s_2 composerState = (s_2) composer;
        composerState.V(2128065784);
        long color = n0.s_2.g;
        composerState.q(false);
        return color;
    }

    @Override
    public final h_2 b(o_2 composer) {
        s_2 composerState = (s_2) composer;
        composerState.V(-1231804333);
        // A fresh all-zero h_2 is allocated on every call.
        h_2 alpha = new h_2(0.0f, 0.0f, 0.0f, 0.0f);
        composerState.q(false);
        return alpha;
    }
}
