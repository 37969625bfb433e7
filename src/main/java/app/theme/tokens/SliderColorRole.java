package app.theme.tokens;

import e9.b_2;
import r7.a_2;

/**
 * Slider Role: Thumb(ActivateThumbStrokeColor/ThumbFillColor/InactiveThumbStrokeColor),
 * Track(ActivateTrackColor/InactivateTrackColor/LevelTackColor/OverlapActivateColor/OverlapInactiveColor),
 * Tick(ActivateTickColor/InactiveTickColor) (10개)
 */
public enum SliderColorRole {
    /**
     * Constants follow the SliderTokens constructor parameter order. entries keeps this
     * declaration order, so reordering changes it.
     */
    ThumbFillColor,
    ActivateThumbStrokeColor,
    InactiveThumbStrokeColor,
    ActivateTrackColor,
    InactivateTrackColor,
    OverlapActivateColor,
    OverlapInactiveColor,
    LevelTackColor,
    ActivateTickColor,
    InactiveTickColor;

    private static final a_2 entries = b_2.j(values());
}
