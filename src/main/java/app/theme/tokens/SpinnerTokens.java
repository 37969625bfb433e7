/*
 * Pairs a spinner's item text colour and icon colour in an immutable value with field equality and
 * a formatted toString. It offers a default preset drawn from the palette and an alternate preset.
 */
package app.theme.tokens;

import androidx.compose.ui.graphics.ColorKt;

/**
 * Spinner 토큰 값.
 */
public final class SpinnerTokens {
    public final long itemTextColorNormal;
    public final long iconColorDefault;

    public SpinnerTokens(long itemTextColorNormal, long iconColorDefault) {
        this.itemTextColorNormal = itemTextColorNormal;
        this.iconColorDefault = iconColorDefault;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SpinnerTokens)) return false;
        SpinnerTokens that = (SpinnerTokens) other;
        if (itemTextColorNormal != that.itemTextColorNormal) return false;
        if (iconColorDefault != that.iconColorDefault) return false;
        return true;
    }

    /**
     * Returns 31 times the first field's hash plus the second's, the same fold the other token
     * classes use; for example, hashes 3 and 4 give 31*3+4 = 97.
     */
    public int hashCode() {
        return 31 * Long.hashCode(itemTextColorNormal) + Long.hashCode(iconColorDefault);
    }

    public String toString() {
        return "SeslSpinnerTokens(" +
                "itemTextColorNormal=" + ColorOps.format(itemTextColorNormal) +
                ", iconColorDefault=" + ColorOps.format(iconColorDefault) +
                ")";
    }

    public static final SpinnerTokens defaultTokens = new SpinnerTokens(
            ColorTokens.itemTextNormalColor, // ItemTextColorNormal
            ColorTokens.iconDefaultColor     // IconColorDefault
    );

    /**
     * The item text colour is built inline with ColorKt.Color rather than read from ColorTokens,
     * so palette edits do not reach it.
     */
    public static final SpinnerTokens alternateTokens = new SpinnerTokens(
            ColorKt.Color(0xFFFFFFFFL),     // ItemTextColorNormal (Color.White)
            ColorTokens.textColorSelected   // IconColorDefault
    );
}
