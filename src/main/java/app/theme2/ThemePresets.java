/*
 * Builds two ThemePreset constants in a static block, then the b1_2 for FALLBACK_PROVIDER. Each
 * constant takes one token set per component type.
 */
package app.theme2;

import U.b1_2;

import app.theme.tokens.ChipTokens;
import app.theme.tokens.ProgressTokens;
import app.theme.tokens.SeekBarTokens;
import app.theme.tokens.SliderTokens;
import app.theme.tokens.SpinnerTokens;
import app.theme.tokens.SwitchTokens;
import app.theme.tokens.TabTokens;
import app.theme.tokens.ToggleTokens;
import app.theme.tokens.ToolbarTokens;

public abstract class ThemePresets {
    public static final ThemePreset lightPreset;
    public static final ThemePreset darkPreset;
    public static final b1_2 compositionLocal;

    static {
        lightPreset = new ThemePreset(SwitchTokens.primaryTokens, SpinnerTokens.defaultTokens, SeekBarTokens.defaultTokens, ToggleTokens.defaultTokens, ChipTokens.defaultTokens, SliderTokens.defaultTokens, ToolbarTokens.defaultTokens, TabTokens.defaultTokens, ProgressTokens.defaultTokens);
        // Mirrors lightPreset slot for slot in the same argument order. Each slot takes the type's
        // alternate set, or the secondary set for SwitchTokens. Reordering either call swaps
        // tokens between components.
        darkPreset = new ThemePreset(SwitchTokens.secondaryTokens, SpinnerTokens.alternateTokens, SeekBarTokens.alternateTokens, ToggleTokens.alternateTokens, ChipTokens.alternateTokens, SliderTokens.alternateTokens, ToolbarTokens.alternateTokens, TabTokens.alternateTokens, ProgressTokens.alternateTokens);
        compositionLocal = new b1_2(SchemeSupplier.FALLBACK_PROVIDER);
    }
}
