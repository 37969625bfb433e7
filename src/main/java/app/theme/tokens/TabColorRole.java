/*
 * Lists eight tab text colour roles as four pairs, each a normal colour followed by its Selected
 * form. The pairs cover main tabs, subtabs, and the main and sub lines of two-line subtabs.
 */
package app.theme.tokens;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Tab Role: TextColor/SelectedTextColor/SubtabTextColor/SubtabSelectedTextColor/
 * SubtabTwoLineTextColor/SubtabTwoLineSelectedTextColor/SubtabTwoLineSubTextColor/
 * SubtabTwoLineSubSelectedTextColor (8개)
 */
public enum TabColorRole {
    TextColor,
    SelectedTextColor,
    SubtabTextColor,
    SubtabSelectedTextColor,
    SubtabTwoLineTextColor,
    SubtabTwoLineSelectedTextColor,
    SubtabTwoLineSubTextColor,
    SubtabTwoLineSubSelectedTextColor;

    private static final EnumEntries<TabColorRole> entries = EnumEntriesKt.enumEntries(values());
}
