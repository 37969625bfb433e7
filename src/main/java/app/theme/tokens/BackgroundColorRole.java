/*
 * Declares a one-constant enum for the background colour role and keeps its constants in an
 * entries list.
 */
package app.theme.tokens;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Background Role: BackgroundColor (1개)
 */
public enum BackgroundColorRole {
    BackgroundColor;

    private static final EnumEntries<BackgroundColorRole> entries = EnumEntriesKt.enumEntries(values());
}
