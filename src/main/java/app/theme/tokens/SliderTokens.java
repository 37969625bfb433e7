/*
 * Bundles ten slider colours into an immutable value with field-by-field equality, hashing and a
 * readable toString, and defines two preset instances built from the ColorTokens palette. The
 * presets are static finals created when this class initializes. Reading ColorTokens fields at
 * that point triggers ColorTokens' own initialization first, so every value is already set. Both
 * presets share the thumb fill, active stroke, active track and tick colours. They differ in the
 * inactive stroke, the source of the overlap-active colour, and the alpha passed for the inactive
 * and overlap-inactive tracks.
 */
package app.theme.tokens;

/**
 * Slider 토큰 값.
 */
public final class SliderTokens {
    public final long thumbFillColor;
    public final long activateThumbStrokeColor;
    public final long inactiveThumbStrokeColor;
    public final long activateTrackColor;
    public final long inactivateTrackColor;
    public final long overlapActivateColor;
    public final long overlapInactiveColor;
    public final long levelTrackColor;
    public final long activateTickColor;
    public final long inactiveTickColor;

    /**
     * All parameters are positional longs of one type, so swapping two arguments still compiles;
     * keep call sites in SliderColorRole order.
     */
    public SliderTokens(
            long thumbFillColor,
            long activateThumbStrokeColor,
            long inactiveThumbStrokeColor,
            long activateTrackColor,
            long inactivateTrackColor,
            long overlapActivateColor,
            long overlapInactiveColor,
            long levelTrackColor,
            long activateTickColor,
            long inactiveTickColor) {
        this.thumbFillColor = thumbFillColor;
        this.activateThumbStrokeColor = activateThumbStrokeColor;
        this.inactiveThumbStrokeColor = inactiveThumbStrokeColor;
        this.activateTrackColor = activateTrackColor;
        this.inactivateTrackColor = inactivateTrackColor;
        this.overlapActivateColor = overlapActivateColor;
        this.overlapInactiveColor = overlapInactiveColor;
        this.levelTrackColor = levelTrackColor;
        this.activateTickColor = activateTickColor;
        this.inactiveTickColor = inactiveTickColor;
    }

    /**
     * Compares all ten colours as raw longs. Null fails the instanceof test, and because the class
     * is final, only SliderTokens instances can match.
     */
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SliderTokens)) return false;
        SliderTokens that = (SliderTokens) other;
        if (thumbFillColor != that.thumbFillColor) return false;
        if (activateThumbStrokeColor != that.activateThumbStrokeColor) return false;
        if (inactiveThumbStrokeColor != that.inactiveThumbStrokeColor) return false;
        if (activateTrackColor != that.activateTrackColor) return false;
        if (inactivateTrackColor != that.inactivateTrackColor) return false;
        if (overlapActivateColor != that.overlapActivateColor) return false;
        if (overlapInactiveColor != that.overlapInactiveColor) return false;
        if (levelTrackColor != that.levelTrackColor) return false;
        if (activateTickColor != that.activateTickColor) return false;
        if (inactiveTickColor != that.inactiveTickColor) return false;
        return true;
    }

    /**
     * Folds the ten Long.hashCode values with multiplier 31 in field order, wrapping silently on
     * int overflow. For example, hashes 1 and 2 for the first two fields give 31*1+2 = 33 before
     * the third field is folded in. Equal tokens always hash equally because both methods use the
     * same fields.
     */
    public int hashCode() {
        int result = Long.hashCode(thumbFillColor);
        result = 31 * result + Long.hashCode(activateThumbStrokeColor);
        result = 31 * result + Long.hashCode(inactiveThumbStrokeColor);
        result = 31 * result + Long.hashCode(activateTrackColor);
        result = 31 * result + Long.hashCode(inactivateTrackColor);
        result = 31 * result + Long.hashCode(overlapActivateColor);
        result = 31 * result + Long.hashCode(overlapInactiveColor);
        result = 31 * result + Long.hashCode(levelTrackColor);
        result = 31 * result + Long.hashCode(activateTickColor);
        result = 31 * result + Long.hashCode(inactiveTickColor);
        return result;
    }

    /**
     * Each colour goes through ColorOps.format; the label is the fixed literal SeslSliderTokens,
     * not the runtime class name.
     */
    public String toString() {
        return "SeslSliderTokens(" +
                "thumbFillColor=" + ColorOps.format(thumbFillColor) +
                ", activateThumbStrokeColor=" + ColorOps.format(activateThumbStrokeColor) +
                ", inactiveThumbStrokeColor=" + ColorOps.format(inactiveThumbStrokeColor) +
                ", activateTrackColor=" + ColorOps.format(activateTrackColor) +
                ", inactivateTrackColor=" + ColorOps.format(inactivateTrackColor) +
                ", overlapActivateColor=" + ColorOps.format(overlapActivateColor) +
                ", overlapInactiveColor=" + ColorOps.format(overlapInactiveColor) +
                ", levelTrackColor=" + ColorOps.format(levelTrackColor) +
                ", activateTickColor=" + ColorOps.format(activateTickColor) +
                ", inactiveTickColor=" + ColorOps.format(inactiveTickColor) +
                ")";
    }

    /**
     * InactivateTrackColor and OverlapInactiveColor pass 0.45f to ColorOps.withAlpha while
     * LevelTackColor passes 0.4f, all on disabledAlphaColor; ActivateThumbStrokeColor and
     * ActivateTrackColor both reuse accentColor.
     */
    public static final SliderTokens defaultTokens = new SliderTokens(
            ColorTokens.thumbFillColor,             // ThumbFillColor
            ColorTokens.accentColor,                // ActivateThumbStrokeColor
            ColorTokens.inactiveThumbColor,         // InactiveThumbStrokeColor
            ColorTokens.accentColor,                // ActivateTrackColor
            ColorOps.withAlpha(0.45f, ColorTokens.disabledAlphaColor),  // InactivateTrackColor
            ColorTokens.overlapActiveColor,         // OverlapActivateColor
            ColorOps.withAlpha(0.45f, ColorTokens.disabledAlphaColor),  // OverlapInactiveColor
            ColorOps.withAlpha(0.4f, ColorTokens.disabledAlphaColor),   // LevelTackColor
            ColorTokens.tickActiveColor,            // ActivateTickColor
            ColorTokens.tickActiveColor             // InactiveTickColor
    );

    /**
     * Differs from defaultTokens in three ways. InactiveThumbStrokeColor comes from
     * thumbStrokeInactiveColor. OverlapActivateColor comes from overlapInactiveColor, which holds
     * the same value as overlapActiveColor. The two inactive track alphas use 0.4f instead of
     * 0.45f.
     */
    public static final SliderTokens alternateTokens = new SliderTokens(
            ColorTokens.thumbFillColor,             // ThumbFillColor
            ColorTokens.accentColor,                // ActivateThumbStrokeColor
            ColorTokens.thumbStrokeInactiveColor,   // InactiveThumbStrokeColor
            ColorTokens.accentColor,                // ActivateTrackColor
            ColorOps.withAlpha(0.4f, ColorTokens.disabledAlphaColor),   // InactivateTrackColor
            ColorTokens.overlapInactiveColor,       // OverlapActivateColor
            ColorOps.withAlpha(0.4f, ColorTokens.disabledAlphaColor),   // OverlapInactiveColor
            ColorOps.withAlpha(0.4f, ColorTokens.disabledAlphaColor),   // LevelTackColor
            ColorTokens.tickActiveColor,            // ActivateTickColor
            ColorTokens.tickActiveColor             // InactiveTickColor
    );
}
