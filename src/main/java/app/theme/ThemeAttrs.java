/*
 * Holds one fixed table of thirteen integer attribute ids, in ascending order, for other code to
 * read.
 */
package app.theme;

public abstract class ThemeAttrs {
    public static final int[] attrIds = {
        16843071,
        16843072,
        2130968736,
        2130968737,
        2130968738,
        2130968740,
        2130968741,
        2130968742,
        2130968890,
        2130968891,
        2130968893,
        2130968894,
        2130968896
    };
}
