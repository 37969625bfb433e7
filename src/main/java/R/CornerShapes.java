package R;

import app.ui.runtime.LocalProvider;
import app.ui.runtime.ComposerImpl;
import app.ui.runtime.Composer;
import app.ui.graphics.Shape;
import app.ui.graphics.ShapeDefaults;
import app.ui.shape.CircleShape;
import app.ui.shape.CornerBasedShape;
import app.ui.shape.CornerSize;
import app.ui.tokens.CornerToken;
import app.ui.errors.IllegalBranchException;

public abstract class CornerShapes {
    public static final LocalProvider localCornerShapes;

    /**
     * A ShapeValues must be provided under localCornerShapes. CornerNone and CornerFull ignore the
     * provided values.
     */
    public static final Shape cornerShapeFor(CornerToken cornerToken, Composer composer) {
        ShapeValues corners = (ShapeValues) ((ComposerImpl) composer).consume(localCornerShapes);

        switch (cornerToken) {
            case CornerNone:
                return ShapeDefaults.RECTANGLE;
            case CornerExtraSmall:
                return corners.extraSmall;
            case CornerExtraSmallTop:
                return toTopCorners(corners.extraSmall);
            case CornerSmall:
                return corners.small;
            case CornerMedium:
                return corners.medium;
            case CornerLarge:
                return corners.large;
            case CornerLargeTop:
                return toTopCorners(corners.large);
            case CornerLargeEnd:
                // This is corners.large with two corner sizes replaced by 0; the corners passed as
                // null stay as they are.
                return CornerBasedShape.copy(corners.large, new CornerSize(0), null, new CornerSize(0), 6);
            case CornerExtraLarge:
                return corners.extraLarge;
            case CornerExtraLargeTop:
                return toTopCorners(corners.extraLarge);
            case CornerFull:
                return CircleShape.INSTANCE;
            default:
                // This is reached only for a token without a case above.
                throw new IllegalBranchException(false);
        }
    }

    /**
     * Keeps the shape's remaining corners and sets two corner sizes to 0. All three Top tokens
     * build their shapes this way.
     */
    public static final CornerBasedShape toTopCorners(CornerBasedShape shape) {
        CornerSize zeroCornerSize = new CornerSize(0);
        return CornerBasedShape.copy(shape, null, new CornerSize(0), zeroCornerSize, 3);
    }

    static {
        localCornerShapes = new LocalProvider(LocalKey.CORNER_SHAPES);
    }
}
