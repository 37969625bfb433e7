package app.theme.tokens;

import e9.b_2;
import r7.a_2;

/**
 * Background Role: BackgroundColor (1개)
 */
public enum BackgroundColorRole {
    /**
     * Sole constant, so values() gives a one-element array for entries.
     */
    BackgroundColor;

    private static final a_2 entries = b_2.j(values());
}
