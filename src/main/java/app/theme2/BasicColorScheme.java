package app.theme2;

import app.theme.tokens.ColorOps;

public final class BasicColorScheme {
    public final long background;
    public final long controlNormal;
    public final long mainText;
    public final long pointText;
    public final long primary;
    public final long ripple;
    public final long roundedCorner;
    public final long subText;

    /**
     * Callers pass colors by position in this order, which differs from the field declaration
     * order. Swapping two arguments compiles but mixes up colors.
     */
    public BasicColorScheme(long primary, long mainText, long subText, long pointText, long background, long roundedCorner, long ripple, long controlNormal) {
        this.primary = primary;
        this.mainText = mainText;
        this.subText = subText;
        this.pointText = pointText;
        this.background = background;
        this.roundedCorner = roundedCorner;
        this.ripple = ripple;
        this.controlNormal = controlNormal;
    }

    /**
     * Two schemes are equal only when all eight colors match with ==. A new field must be
     * added here, in hashCode and in toString.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BasicColorScheme)) {
            return false;
        }
        BasicColorScheme basicColorScheme = (BasicColorScheme) obj;
        if (this.primary != basicColorScheme.primary || this.mainText != basicColorScheme.mainText || this.subText != basicColorScheme.subText || this.pointText != basicColorScheme.pointText || this.background != basicColorScheme.background || this.roundedCorner != basicColorScheme.roundedCorner || this.ripple != basicColorScheme.ripple || this.controlNormal != basicColorScheme.controlNormal) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Folds primary through ripple with multiplier 31, then adds controlNormal
        // unmultiplied. It uses the same eight fields as equals, so equal schemes hash equally.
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
     * Prints every color formatted as Compose prints a Color, in constructor order. The label text is fixed and
     * does not come from the class name.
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
        StringBuilder builder = new StringBuilder("SeslBasicColorScheme(primary=").append(primaryText).append(", mainText=").append(mainTextText).append(", subText=");
        builder.append(subTextText).append(", pointText=").append(pointTextText).append(", background=");
        builder.append(backgroundText).append(", roundedCorner=").append(roundedCornerText).append(", ripple=");
        builder.append(rippleText);
        builder.append(", controlNormal=");
        builder.append(controlNormalText);
        builder.append(")");
        return builder.toString();
    }
}
