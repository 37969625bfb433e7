package R;

import androidx.compose.ui.graphics.Shape;

/**
 * Each field is the same object as its Material 3 shape token
 * (androidx.compose.material3.tokens.ShapeTokens), bound once when the class loads.
 */
public abstract class ShapeTokens {
    public static final Shape extraLargeShape;
    public static final Shape extraSmallShape;
    public static final Shape mediumShape;
    public static final Shape largeShape;
    public static final Shape smallShape;

    static {
        extraLargeShape = androidx.compose.material3.tokens.ShapeTokens.INSTANCE.getCornerExtraLarge();
        extraSmallShape = androidx.compose.material3.tokens.ShapeTokens.INSTANCE.getCornerExtraSmall();
        mediumShape = androidx.compose.material3.tokens.ShapeTokens.INSTANCE.getCornerMedium();
        largeShape = androidx.compose.material3.tokens.ShapeTokens.INSTANCE.getCornerLarge();
        smallShape = androidx.compose.material3.tokens.ShapeTokens.INSTANCE.getCornerSmall();
    }
}
