/*
 * Lists the four switch colour roles in the order SwitchTokens' constructor takes them: track on,
 * track off, thumb on, thumb off.
 */
package app.theme.tokens;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Switch Role: TrackOnColor/TrackOffColor/ThumbOnColor/ThumbOffColor (4개)
 */
public enum SwitchColorRole {
    TrackOnColor,
    TrackOffColor,
    ThumbOnColor,
    ThumbOffColor;

    private static final EnumEntries<SwitchColorRole> entries = EnumEntriesKt.enumEntries(values());
}
