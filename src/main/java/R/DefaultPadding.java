/*
 * Holds default padding, width and height values, each read once from token classes when the class
 * first loads.
 */
package R;

import app.ui.layout.PaddingValues;
import app.ui.tokens.SizeTokens;
import app.ui.tokens.SpacingTokens;

public abstract class DefaultPadding {
    public static final PaddingValues defaultPadding;
    public static final float defaultHeight;
    public static final float defaultWidth;

    static {
        // The first and third arguments both take Spacing.padding; the second and fourth are zero.
        defaultPadding = new PaddingValues(Spacing.padding, 0, Spacing.padding, 0);
        defaultWidth = SizeTokens.width;
        defaultHeight = SpacingTokens.height;
    }
}
