package app.theme.tokens;

import e9.b_2;
import r7.a_2;

/**
 * Tab Role: TextColor/SelectedTextColor/SubtabTextColor/SubtabSelectedTextColor/
 * SubtabTwoLineTextColor/SubtabTwoLineSelectedTextColor/SubtabTwoLineSubTextColor/
 * SubtabTwoLineSubSelectedTextColor (8개)
 */
public enum TabColorRole {
    /**
     * Eight constants in declaration order, and entries is built from values() in this order.
     */
    TextColor,
    SelectedTextColor,
    SubtabTextColor,
    SubtabSelectedTextColor,
    SubtabTwoLineTextColor,
    SubtabTwoLineSelectedTextColor,
    SubtabTwoLineSubTextColor,
    SubtabTwoLineSubSelectedTextColor;

    private static final a_2 entries = b_2.j(values());
}
