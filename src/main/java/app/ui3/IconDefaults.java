/*
 * Holds one constant, an icon size of 32.0f, for other code to read.
 */
package app.ui3;

public abstract class IconDefaults {
    public static final float ICON_SIZE = 32.0f;
}
