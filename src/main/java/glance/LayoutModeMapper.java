package glance;

import androidx.glance.appwidget.LayoutSize;
import androidx.glance.unit.Dimension;

public final class LayoutModeMapper {
    public static final LayoutModeMapper instance = new LayoutModeMapper();

    /**
     * Only Dimension.Expand maps to Expand; any other dimension, including null, maps to Wrap.
     */
    public final LayoutSize map(Dimension layoutMode) {
        return layoutMode instanceof Dimension.Expand ? LayoutSize.Expand : LayoutSize.Wrap;
    }
}
