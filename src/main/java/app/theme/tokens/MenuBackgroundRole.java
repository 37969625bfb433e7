package app.theme.tokens;

import e9.b_2;
import r7.a_2;

/**
 * MenuBackground Role: MenuBackground (1개)
 */
public enum MenuBackgroundRole {
    /**
     * Sole constant, so values() gives a one-element array for entries.
     */
    MenuBackground;

    private static final a_2 entries = b_2.j(values());
}
