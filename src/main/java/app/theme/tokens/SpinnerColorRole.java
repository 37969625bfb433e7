package app.theme.tokens;

import e9.b_2;
import r7.a_2;

/**
 * Spinner Role: ItemTextColorNormal/IconColorDefault (2개)
 */
public enum SpinnerColorRole {
    /**
     * Order matches the SpinnerTokens constructor: text color first, icon second.
     */
    ItemTextColorNormal,
    IconColorDefault;

    private static final a_2 entries = b_2.j(values());
}
