/*
 * Layout modifier that measures its child with the incoming constraints unchanged. It then reports
 * a size grown to at least the minimum read from the MIN_SIZE modifier value, while the child
 * keeps its own measured size. Growth only happens when enforceMinSize is set and the minimum is a
 * positive number.
 */
package R;

import app.ui.compose.MeasureResult;
import app.ui.compose.MeasureScope;
import app.ui.compose.Measurable;
import app.ui.compose.Placeable;
import app.ui.layout.PlaceFunction;
import app.ui.modifier.ModifierNodeBase;
import app.ui.node.LayoutAware;
import app.ui.node.LayoutModifier;
import app.ui.node.NodeUtils;
import app.util.Dp;
import app.util.MathUtils;
import app.util.collections.Alignments;

public final class MinSizeModifier extends ModifierNodeBase
        implements LayoutModifier, LayoutAware {

    @Override
    //app.ui.node.LayoutModifier
    public final MeasureResult measure(MeasureScope scope, Measurable measurable, long constraints) {
        float minSizeDp = ((Dp) NodeUtils.currentValue(this, ModifierKeys.MIN_SIZE)).value;
        float clampedSize = MathUtils.coerceAtLeast(minSizeDp, 0);

        // Constraints pass through unchanged, so the child is never forced larger; any extra space
        // exists only in the reported layout size.
        Placeable placeable = measurable.measure(constraints);

        boolean shouldEnforce = enforceMinSize && !Float.isNaN(clampedSize)
                && Float.compare(clampedSize, 0) > 0;

        // Example: 48 dp at a density of 2 gives 96 px, so a 60 x 40 child reports 96 x 96. A NaN
        // minimum gives 0 px, and shouldEnforce is then false, so nothing grows.
        int minSizePx = Float.isNaN(clampedSize) ? 0 : scope.roundToPx(clampedSize);

        int targetWidth = shouldEnforce
                ? Math.max(placeable.width, minSizePx)
                : placeable.width;

        int targetHeight = shouldEnforce
                ? Math.max(placeable.height, minSizePx)
                : placeable.height;

        PlaceFunction placeAction = new PlaceFunction(targetWidth, placeable, targetHeight, 3);

        return scope.layout(targetWidth, targetHeight, Alignments.EMPTY, placeAction);
    }
}
