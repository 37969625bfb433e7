/*
 * Builds a fresh ToggleColors from color tokens, choosing each base pair by the boolean e4.a_2.A
 * returns. It derives the two other colors by passing 0.4f and a chosen color to n0.s_2.b, and the
 * calls to V and q(false) on the composer bracket the work.
 */
package app.ui3;

import E.X_2;

import U.o_2;
import U.s_2;

import app.theme.tokens.ColorTokens;

public abstract class ToggleDefaults {
    public static final X_2 defaultStyle = R.f_2.a;

    public static ToggleColors rememberTintColors(o_2 composer) {
        s_2 composerImpl = (s_2) composer;
        composerImpl.V(478695201);
        boolean isDarkTheme = e4.a_2.A(composerImpl);
        long baseColor = isDarkTheme ? ColorTokens.iconTintColor : ColorTokens.menuIconColor;
        boolean isDarkTheme2 = e4.a_2.A(composerImpl);
        long activeColor = isDarkTheme2 ? ColorTokens.textColorPrimary : ColorTokens.itemTextNormalColor;
        // baseTint is derived from baseColor, and inactiveColor from activeColor.
        long baseTint = n0.s_2.b(0.4f, baseColor);
        long inactiveColor = n0.s_2.b(0.4f, activeColor);
        ToggleColors result = new ToggleColors(baseColor, activeColor, baseTint, inactiveColor);
        composerImpl.q(false);
        return result;
    }
}
