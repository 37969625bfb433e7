/*
 * Immutable value holder for four cell dimensions (a portrait width and height and a landscape
 * width and height) plus an integer iconRatio, with value equality. equals, hashCode and toString
 * all read the same five fields, so two instances built from the same arguments compare equal and
 * hash alike.
 */
package app.settings.preview;

public final class CellSizeRatios {
    public final int iconRatio;
    public final float cellWidthPort;
    public final float cellHeightPort;
    public final float cellWidthLand;
    public final float cellHeightLand;

    /**
     * Arguments come as portrait width, portrait height, landscape width, landscape height, then
     * iconRatio, so iconRatio is last here although it is the first field; nothing checks that
     * width and height were not swapped.
     */
    public CellSizeRatios(float cellWidthPort, float cellHeightPort, float cellWidthLand, float cellHeightLand, int iconRatio) {
        this.iconRatio = iconRatio;
        this.cellWidthPort = cellWidthPort;
        this.cellHeightPort = cellHeightPort;
        this.cellWidthLand = cellWidthLand;
        this.cellHeightLand = cellHeightLand;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CellSizeRatios)) return false;

        CellSizeRatios that = (CellSizeRatios) o;
        // Float.compare rather than == makes NaN equal to NaN and 0.0f unequal to -0.0f, which
        // agrees with Float.hashCode below.
        return iconRatio == that.iconRatio
                && Float.compare(cellWidthPort, that.cellWidthPort) == 0
                && Float.compare(cellHeightPort, that.cellHeightPort) == 0
                && Float.compare(cellWidthLand, that.cellWidthLand) == 0
                && Float.compare(cellHeightLand, that.cellHeightLand) == 0;
    }

    @Override
    public final int hashCode() {
        int result = Integer.hashCode(iconRatio);
        result = 31 * result + Float.hashCode(cellWidthPort);
        result = 31 * result + Float.hashCode(cellHeightPort);
        result = 31 * result + Float.hashCode(cellWidthLand);
        result = 31 * result + Float.hashCode(cellHeightLand);
        return result;
    }

    @Override
    public final String toString() {
        return "CellSizeRatios(" +
                "iconRatio=" + iconRatio +
                ", cellWidthPort=" + cellWidthPort +
                ", cellHeightPort=" + cellHeightPort +
                ", cellWidthLand=" + cellWidthLand +
                ", cellHeightLand=" + cellHeightLand +
                ')';
    }
}
