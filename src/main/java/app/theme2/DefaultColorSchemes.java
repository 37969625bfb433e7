/*
 * Builds two shared ColorScheme constants at class load. One pairs the main text tokens with
 * DefaultTokens, the other the alternate text tokens with FallbackTokens. Both take the accent as
 * primary and derive controlNormal by the same call.
 */
package app.theme2;

import U.b1_2;

import app.theme.tokens.ColorTokens;
import app.theme.tokens.DefaultTokens;
import app.theme.tokens.FallbackTokens;
import n0.s_2;

public abstract class DefaultColorSchemes {
    public static final ColorScheme defaultScheme = createDefaultScheme();
    public static final ColorScheme fallbackScheme = new ColorScheme(ColorTokens.accentColor, ColorTokens.altMainTextColor, ColorTokens.altSubTextColor, ColorTokens.altPointTextColor, FallbackTokens.background, FallbackTokens.roundedCorner, FallbackTokens.ripple, s_2.b(0.8f, ColorTokens.switchTrackOffColor));
    public static final b1_2 compositionLocal = new b1_2(SchemeSupplier.EXTRA_PROVIDER);

    /**
     * Each call allocates a new scheme, distinct from defaultScheme, so compare results with
     * equals rather than ==.
     */
    public static ColorScheme createDefaultScheme() {
        return new ColorScheme(ColorTokens.accentColor, ColorTokens.mainTextColor, ColorTokens.subTextColor, ColorTokens.pointTextColor, DefaultTokens.background, DefaultTokens.roundedCorner, DefaultTokens.ripple, s_2.b(0.8f, ColorTokens.switchTrackOffColor));
    }
}
