package app.theme2;

import androidx.datastore.preferences.protobuf.o0_2;

import n0.s_2;
import x.d_2;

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
     * Two schemes are equal only when all eight colors match through s_2.c. A new field must be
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
        if (!s_2.c(this.primary, basicColorScheme.primary) || !s_2.c(this.mainText, basicColorScheme.mainText) || !s_2.c(this.subText, basicColorScheme.subText) || !s_2.c(this.pointText, basicColorScheme.pointText) || !s_2.c(this.background, basicColorScheme.background) || !s_2.c(this.roundedCorner, basicColorScheme.roundedCorner) || !s_2.c(this.ripple, basicColorScheme.ripple) || !s_2.c(this.controlNormal, basicColorScheme.controlNormal)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Folds primary through ripple with multiplier 31 via d_2.c, then adds controlNormal
        // unmultiplied. It uses the same eight fields as equals, so equal schemes hash equally.
        return Long.hashCode(this.controlNormal) + d_2.c(d_2.c(d_2.c(d_2.c(d_2.c(d_2.c(Long.hashCode(this.primary) * 31, 31, this.mainText), 31, this.subText), 31, this.pointText), 31, this.background), 31, this.roundedCorner), 31, this.ripple);
    }

    /**
     * Prints every color formatted by s_2.i, in constructor order. The label text is fixed and
     * does not come from the class name.
     */
    public final String toString() {
        String primaryText = s_2.i(this.primary);
        String mainTextText = s_2.i(this.mainText);
        String subTextText = s_2.i(this.subText);
        String pointTextText = s_2.i(this.pointText);
        String backgroundText = s_2.i(this.background);
        String roundedCornerText = s_2.i(this.roundedCorner);
        String rippleText = s_2.i(this.ripple);
        String controlNormalText = s_2.i(this.controlNormal);
        StringBuilder builder = o0_2.t("SeslBasicColorScheme(primary=", primaryText, ", mainText=", mainTextText, ", subText=");
        d_2.k(builder, subTextText, ", pointText=", pointTextText, ", background=");
        d_2.k(builder, backgroundText, ", roundedCorner=", roundedCornerText, ", ripple=");
        builder.append(rippleText);
        builder.append(", controlNormal=");
        builder.append(controlNormalText);
        builder.append(")");
        return builder.toString();
    }
}
