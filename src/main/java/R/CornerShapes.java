/*
 * Turns a Material 3 shape key token into a concrete Shape for the current composition. It reads
 * the ambient Shapes from localCornerShapes and either returns one of its sizes or reshapes one.
 * The top variants keep only the top corners of a size through toTopCorners, and the end variant
 * keeps only the end corners. The none and full tokens map to fixed rectangle and circle shapes.
 * It must run inside composition, because the composer consume call is what reads the local.
 */
package R;

import androidx.compose.foundation.shape.CornerBasedShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.Shapes;
import androidx.compose.material3.ShapesKt;
import androidx.compose.material3.tokens.ShapeKeyTokens;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;

import kotlin.NoWhenBranchMatchedException;

public abstract class CornerShapes {
    public static final ProvidableCompositionLocal localCornerShapes;

    /**
     * A Shapes must be provided under localCornerShapes. CornerNone and CornerFull ignore the
     * provided values.
     */
    public static final Shape cornerShapeFor(ShapeKeyTokens cornerToken, Composer composer) {
        Shapes corners = (Shapes) composer.consume(localCornerShapes);

        switch (cornerToken) {
            case CornerNone:
                return RectangleShapeKt.getRectangleShape();
            case CornerExtraSmall:
                return corners.getExtraSmall();
            case CornerExtraSmallTop:
                return toTopCorners(corners.getExtraSmall());
            case CornerSmall:
                return corners.getSmall();
            case CornerMedium:
                return corners.getMedium();
            case CornerLarge:
                return corners.getLarge();
            case CornerLargeTop:
                return toTopCorners(corners.getLarge());
            case CornerLargeEnd:
                // This is corners.large with its two start corner sizes replaced by 0; the end
                // corners stay as they are.
                return ShapesKt.end(corners.getLarge());
            case CornerExtraLarge:
                return corners.getExtraLarge();
            case CornerExtraLargeTop:
                return toTopCorners(corners.getExtraLarge());
            case CornerFull:
                return RoundedCornerShapeKt.getCircleShape();
            default:
                // Any token value not listed above ends here, and the method throws rather than
                // return null.
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Delegates to Material 3's top helper, which copies the shape with its two bottom corner
     * sizes set to zero. It serves the ExtraSmallTop, LargeTop and ExtraLargeTop tokens.
     */
    public static final CornerBasedShape toTopCorners(CornerBasedShape shape) {
        return ShapesKt.top(shape);
    }

    static {
        // Uses Material 3's own LocalShapes key, so a Shapes provided through MaterialTheme is the
        // one cornerShapeFor reads.
        localCornerShapes = ShapesKt.getLocalShapes();
    }
}
