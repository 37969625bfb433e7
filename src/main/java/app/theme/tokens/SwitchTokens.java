/*
 * Holds a switch's on and off track and thumb colours as an immutable value with field-wise
 * equality, hashing and a formatted toString. It also defines two presets drawn from ColorTokens.
 */
package app.theme.tokens;

/**
 * Switch 토큰 값.
 */
public final class SwitchTokens {
    public final long trackOnColor;
    public final long trackOffColor;
    public final long thumbOnColor;
    public final long thumbOffColor;

    /**
     * All four parameters are longs, so argument order is not checked by the compiler; it follows
     * SwitchColorRole.
     */
    public SwitchTokens(long trackOnColor, long trackOffColor, long thumbOnColor, long thumbOffColor) {
        this.trackOnColor = trackOnColor;
        this.trackOffColor = trackOffColor;
        this.thumbOnColor = thumbOnColor;
        this.thumbOffColor = thumbOffColor;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SwitchTokens)) return false;
        SwitchTokens that = (SwitchTokens) other;
        if (trackOnColor != that.trackOnColor) return false;
        if (trackOffColor != that.trackOffColor) return false;
        if (thumbOnColor != that.thumbOnColor) return false;
        if (thumbOffColor != that.thumbOffColor) return false;
        return true;
    }

    /**
     * Uses the same 31-based fold as SliderTokens over four fields. If every field hashes to 1,
     * the steps give 32, 993 and then 30784.
     */
    public int hashCode() {
        int result = Long.hashCode(trackOnColor);
        result = 31 * result + Long.hashCode(trackOffColor);
        result = 31 * result + Long.hashCode(thumbOnColor);
        result = 31 * result + Long.hashCode(thumbOffColor);
        return result;
    }

    public String toString() {
        return "SeslSwitchTokens(" +
                "trackOnColor=" + ColorOps.format(trackOnColor) +
                ", trackOffColor=" + ColorOps.format(trackOffColor) +
                ", thumbOnColor=" + ColorOps.format(thumbOnColor) +
                ", thumbOffColor=" + ColorOps.format(thumbOffColor) +
                ")";
    }

    /**
     * ThumbOnColor and ThumbOffColor are both thumbFillColor, so in either preset the thumb keeps
     * one colour across states and only the track changes.
     */
    public static final SwitchTokens primaryTokens = new SwitchTokens(
            ColorTokens.accentColor,                // TrackOnColor
            ColorTokens.switchTrackOffColor,           // TrackOffColor
            ColorTokens.thumbFillColor,             // ThumbOnColor
            ColorTokens.thumbFillColor              // ThumbOffColor
    );

    /**
     * Differs from primaryTokens only in TrackOffColor, which takes switchThumbOffColor instead of
     * switchTrackOffColor.
     */
    public static final SwitchTokens secondaryTokens = new SwitchTokens(
            ColorTokens.accentColor,                // TrackOnColor
            ColorTokens.switchThumbOffColor,           // TrackOffColor
            ColorTokens.thumbFillColor,             // ThumbOnColor
            ColorTokens.thumbFillColor              // ThumbOffColor
    );
}
