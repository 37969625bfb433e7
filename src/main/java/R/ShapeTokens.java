package R;

import app.ui.shape.Shape;
import app.ui.tokens.ShapeKeys;

/**
 * Each field is the same object as its ShapeKeys constant, bound once when the class loads.
 */
public abstract class ShapeTokens {
    public static final Shape extraLargeShape;
    public static final Shape extraSmallShape;
    public static final Shape mediumShape;
    public static final Shape largeShape;
    public static final Shape smallShape;

    static {
        extraLargeShape = ShapeKeys.EXTRA_LARGE;
        extraSmallShape = ShapeKeys.EXTRA_SMALL;
        mediumShape = ShapeKeys.MEDIUM;
        largeShape = ShapeKeys.LARGE;
        smallShape = ShapeKeys.SMALL;
    }
}
