package glance;

import dimension.Dimension;
import dimension.ExpandDimension;

import sizing.LayoutSize;

public final class LayoutModeMapper {
    public static final LayoutModeMapper instance = new LayoutModeMapper();

    /**
     * Only an ExpandDimension maps to EXPAND; any other dimension, including null, maps to WRAP.
     */
    public final LayoutSize map(Dimension layoutMode) {
        return layoutMode instanceof ExpandDimension ? LayoutSize.EXPAND : LayoutSize.WRAP;
    }
}
