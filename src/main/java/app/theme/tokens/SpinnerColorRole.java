/*
 * Names the two spinner colour roles in the same order as SpinnerTokens' constructor parameters.
 */
package app.theme.tokens;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Spinner Role: ItemTextColorNormal/IconColorDefault (2개)
 */
public enum SpinnerColorRole {
    ItemTextColorNormal,
    IconColorDefault;

    private static final EnumEntries<SpinnerColorRole> entries = EnumEntriesKt.enumEntries(values());
}
