package app.theme2;

import androidx.datastore.preferences.protobuf.o0_2;

import n0.s_2;
import x.d_2;

/**
 * This is the scheme type that DefaultColorSchemes builds. Its fields, equality, hash and text
 * form mirror BasicColorScheme field for field.
 */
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
     * Arguments are positional and in a different order from the field declarations.
     * DefaultColorSchemes relies on this exact order.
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
        if (!(obj instanceof ColorScheme)) {
            return false;
        }
        ColorScheme colorScheme = (ColorScheme) obj;
        // Equality requires all eight colors to match through s_2.c. Keep this list, hashCode and
        // toString in step when fields change.
        if (!s_2.c(this.primary, colorScheme.primary) || !s_2.c(this.mainText, colorScheme.mainText) || !s_2.c(this.subText, colorScheme.subText) || !s_2.c(this.pointText, colorScheme.pointText) || !s_2.c(this.background, colorScheme.background) || !s_2.c(this.roundedCorner, colorScheme.roundedCorner) || !s_2.c(this.ripple, colorScheme.ripple) || !s_2.c(this.controlNormal, colorScheme.controlNormal)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Starts from primary times 31, folds in mainText through ripple, then adds controlNormal.
        // The field set must stay identical to equals.
        return Long.hashCode(this.controlNormal) + d_2.c(d_2.c(d_2.c(d_2.c(d_2.c(d_2.c(Long.hashCode(this.primary) * 31, 31, this.mainText), 31, this.subText), 31, this.pointText), 31, this.background), 31, this.roundedCorner), 31, this.ripple);
    }

    public final String toString() {
        String primaryText = s_2.i(this.primary);
        String mainTextText = s_2.i(this.mainText);
        String subTextText = s_2.i(this.subText);
        String pointTextText = s_2.i(this.pointText);
        String backgroundText = s_2.i(this.background);
        String roundedCornerText = s_2.i(this.roundedCorner);
        String rippleText = s_2.i(this.ripple);
        String controlNormalText = s_2.i(this.controlNormal);
        StringBuilder builder = o0_2.t("SeslColorScheme(primary=", primaryText, ", mainText=", mainTextText, ", subText=");
        d_2.k(builder, subTextText, ", pointText=", pointTextText, ", background=");
        d_2.k(builder, backgroundText, ", roundedCorner=", roundedCornerText, ", ripple=");
        builder.append(rippleText);
        builder.append(", controlNormal=");
        builder.append(controlNormalText);
        builder.append(")");
        return builder.toString();
    }
}
