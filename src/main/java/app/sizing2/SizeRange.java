package app.sizing2;

import android.util.SizeF;

/**
 * A box of sizes from min to max, both ends included; the values are fractions of a reference
 * size.
 */
public final class SizeRange {
    public final SizeF min;
    public final SizeF max;

    public SizeRange(SizeF min, SizeF max) {
        this.min = min;
        this.max = max;
    }

    @Override
    public String toString() {
        return "SizeRange(min=" + min + ", max=" + max + ")";
    }
}
