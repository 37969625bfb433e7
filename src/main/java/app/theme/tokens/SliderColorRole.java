/*
 * Lists the ten slider colour roles in the same order as SliderTokens' constructor parameters, so
 * ordinal 0 is thumbFillColor and ordinal 7 is levelTrackColor.
 */
package app.theme.tokens;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Slider Role: Thumb(ActivateThumbStrokeColor/ThumbFillColor/InactiveThumbStrokeColor),
 * Track(ActivateTrackColor/InactivateTrackColor/LevelTackColor/OverlapActivateColor/OverlapInactiveColor),
 * Tick(ActivateTickColor/InactiveTickColor) (10개)
 */
public enum SliderColorRole {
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

    /**
     * enumEntries wraps values() as an immutable list in declaration order, so reordering the
     * constants reorders this list and shifts their ordinals.
     */
    private static final EnumEntries<SliderColorRole> entries = EnumEntriesKt.enumEntries(values());
}
