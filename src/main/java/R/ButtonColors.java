/*
 * Immutable value holding six colour longs. equals compares all six fields one by one, and
 * hashCode hashes the same six in a fixed order, so equal instances always hash alike. The
 * constructor assigns its arguments by position, not by matching parameter and field names.
 */
package R;


public final class ButtonColors {
    public final long bottomEndCorner;
    public final long contentColor;
    public final long bottomStartCorner;
    public final long topEndCorner;
    public final long topStartCorner;
    public final long bottomEdge;

    /**
     * Arguments are stored by position: the first goes to bottomEndCorner, the second to
     * contentColor, the third to bottomStartCorner, the fourth to topEndCorner, the fifth to
     * topStartCorner and the sixth to bottomEdge.
     */
    public ButtonColors(long containerColor, long contentColor, long topStartCorner, long topEndCorner, long bottomStartCorner, long bottomEndCorner) {
        this.bottomEndCorner = containerColor;
        this.contentColor = contentColor;
        this.bottomStartCorner = topStartCorner;
        this.topEndCorner = topEndCorner;
        this.topStartCorner = bottomStartCorner;
        this.bottomEdge = bottomEndCorner;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null || !(obj instanceof ButtonColors)) {
            return false;
        }

        ButtonColors onColor = (ButtonColors) obj;

        if (bottomEndCorner != onColor.bottomEndCorner) {
            return false;
        }

        if (contentColor != onColor.contentColor) {
            return false;
        }

        if (bottomStartCorner != onColor.bottomStartCorner) {
            return false;
        }

        if (topEndCorner != onColor.topEndCorner) {
            return false;
        }

        if (topStartCorner != onColor.topStartCorner) {
            return false;
        }

        if (bottomEdge != onColor.bottomEdge) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // This is a 31-multiplier chain in int arithmetic that may wrap, so the first field ends
        // up multiplied by 31^5. Example: with bottomEndCorner = 1 and all others 0, the steps
        // give 31, 961, 29791, 923521 and 28629151, and the final 0 for bottomEdge leaves
        // 28629151.
        return Long.hashCode(bottomEdge) + combine(
            combine(
                combine(
                    combine(
                        Long.hashCode(bottomEndCorner) * 31, 31,
                        contentColor), 31,
                    bottomStartCorner), 31,
                topEndCorner), 31,
            topStartCorner);
    }

    /** One step of the hash chain: adds the colour's hash, then multiplies. */
    private static int combine(int hash, int multiplier, long color) {
        return (hash + Long.hashCode(color)) * multiplier;
    }
}
