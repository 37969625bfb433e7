package app.theme.tokens;

import e9.b_2;
import r7.a_2;

/**
 * Switch Role: TrackOnColor/TrackOffColor/ThumbOnColor/ThumbOffColor (4개)
 */
public enum SwitchColorRole {
    /**
     * Order matches the SwitchTokens constructor parameters, and reordering changes values() and
     * entries.
     */
    TrackOnColor,
    TrackOffColor,
    ThumbOnColor,
    ThumbOffColor;

    private static final a_2 entries = b_2.j(values());
}
