/*
 * Immutable value of eight colors, each packed in a long, built by DefaultColorSchemes from token
 * colors. equals and hashCode both read all eight fields, so equal schemes hash alike and can
 * serve as map keys. toString prints each color through ColorOps.format.
 */
package app.theme2;

import app.theme.tokens.ColorOps;

public final class ColorScheme {
    public final long background;
    public final long controlNormal;
    public final long mainText;
    public final long pointText;
    public final long primary;
    public final long ripple;
    public final long roundedCorner;
    public final long subText;

    /**
     * Parameter order differs from field declaration order. equals, hashCode and toString follow
     * this constructor order.
     */
    public ColorScheme(long primary, long mainText, long subText, long pointText, long background, long roundedCorner, long ripple, long controlNormal) {
        this.primary = primary;
        this.mainText = mainText;
        this.subText = subText;
        this.pointText = pointText;
        this.background = background;
        this.roundedCorner = roundedCorner;
        this.ripple = ripple;
        this.controlNormal = controlNormal;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false rather than throwing.
        if (!(obj instanceof ColorScheme)) {
            return false;
        }
        ColorScheme colorScheme = (ColorScheme) obj;
        // Equality requires all eight colors to match with ==. Keep this list, hashCode and
        // toString in step when fields change.
        if (this.primary != colorScheme.primary || this.mainText != colorScheme.mainText || this.subText != colorScheme.subText || this.pointText != colorScheme.pointText || this.background != colorScheme.background || this.roundedCorner != colorScheme.roundedCorner || this.ripple != colorScheme.ripple || this.controlNormal != colorScheme.controlNormal) {
            return false;
        }
        return true;
    }

    /**
     * Starts from primary's Long.hashCode, which folds the high 32 bits into the low. For each
     * later field in constructor order it multiplies by 31 and adds that field's hash, and int
     * overflow wraps silently. Example: if primary hashed to 1 and the rest to 0, the result is
     * 31^7 = 27512614111, which wraps to 1742810335.
     */
    public final int hashCode() {
        int result = Long.hashCode(this.primary);
        result = 31 * result + Long.hashCode(this.mainText);
        result = 31 * result + Long.hashCode(this.subText);
        result = 31 * result + Long.hashCode(this.pointText);
        result = 31 * result + Long.hashCode(this.background);
        result = 31 * result + Long.hashCode(this.roundedCorner);
        result = 31 * result + Long.hashCode(this.ripple);
        return 31 * result + Long.hashCode(this.controlNormal);
    }

    /**
     * The label text is fixed and does not come from the class name. Each color's text depends
     * wholly on ColorOps.format.
     */
    public final String toString() {
        String primaryText = ColorOps.format(this.primary);
        String mainTextText = ColorOps.format(this.mainText);
        String subTextText = ColorOps.format(this.subText);
        String pointTextText = ColorOps.format(this.pointText);
        String backgroundText = ColorOps.format(this.background);
        String roundedCornerText = ColorOps.format(this.roundedCorner);
        String rippleText = ColorOps.format(this.ripple);
        String controlNormalText = ColorOps.format(this.controlNormal);
        StringBuilder builder = new StringBuilder("SeslColorScheme(primary=").append(primaryText).append(", mainText=").append(mainTextText).append(", subText=");
        builder.append(subTextText).append(", pointText=").append(pointTextText).append(", background=");
        builder.append(backgroundText).append(", roundedCorner=").append(roundedCornerText).append(", ripple=");
        builder.append(rippleText);
        builder.append(", controlNormal=");
        builder.append(controlNormalText);
        builder.append(")");
        return builder.toString();
    }
}
