/*
 * Wraps one c_2 delegate, fixed at construction, beside a DEFAULT_SPACING constant of 8.
 */
package app.settings.preview;

import com.google.android.material.internal.c_2;

public final class IconHolder {

    public static final int DEFAULT_SPACING = 8;

    public final c_2 delegate;

    public IconHolder(c_2 delegate) {
        this.delegate = delegate;
    }
}
