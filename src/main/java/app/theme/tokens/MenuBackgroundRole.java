/*
 * Declares a one-constant enum for the menu background role and keeps its constants in an entries
 * list.
 */
package app.theme.tokens;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * MenuBackground Role: MenuBackground (1개)
 */
public enum MenuBackgroundRole {
    MenuBackground;

    private static final EnumEntries<MenuBackgroundRole> entries = EnumEntriesKt.enumEntries(values());
}
