/*
 * Seven shared b1_2 color holders, from PRIMARY to OUTLINE, each built once at class load from the
 * matching FocusSupplier default. Each field is static final, so every reader gets the same
 * instance.
 */
package app.settings.preview;

import U.b1_2;

public abstract class ThemeColors {
    public static final b1_2 PRIMARY;
    public static final b1_2 ON_PRIMARY;
    public static final b1_2 SECONDARY;
    public static final b1_2 ON_SECONDARY;
    public static final b1_2 SURFACE;
    public static final b1_2 BACKGROUND;
    public static final b1_2 OUTLINE;

    static {
        PRIMARY = new b1_2(FocusSupplier.PRIMARY_DEFAULT);
        ON_PRIMARY = new b1_2(FocusSupplier.ON_PRIMARY_DEFAULT);
        SECONDARY = new b1_2(FocusSupplier.SECONDARY_DEFAULT);
        ON_SECONDARY = new b1_2(FocusSupplier.ON_SECONDARY_DEFAULT);
        SURFACE = new b1_2(FocusSupplier.SURFACE_DEFAULT);
        BACKGROUND = new b1_2(FocusSupplier.BACKGROUND_DEFAULT);
        OUTLINE = new b1_2(FocusSupplier.OUTLINE_DEFAULT);
    }
}
