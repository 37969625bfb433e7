/*
 * secondaryColors is the same reference as primaryColors, both taken from z_2.c.
 */
package app.ui3;

import y.z_2;

public abstract class ColorDefaults {
    public static final o0.d_2 primaryColors = z_2.c;
    public static final o0.d_2 secondaryColors = primaryColors;
}
