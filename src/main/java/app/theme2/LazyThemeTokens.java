/*
 * Implements ThemeTokens by pairing each accessor with one n_2 field. Each field wraps a
 * TokenProvider that holds the same tokens and preset plus an index from 0 to 8. An accessor casts
 * that field's getValue() result to its declared return type.
 */
package app.theme2;

import app.theme.tokens.ChipTokens;
import app.theme.tokens.ProgressTokens;
import app.theme.tokens.SeekBarTokens;
import app.theme.tokens.SliderTokens;
import app.theme.tokens.SpinnerTokens;
import app.theme.tokens.SwitchTokens;
import app.theme.tokens.TabTokens;
import app.theme.tokens.ToggleTokens;
import app.theme.tokens.ToolbarTokens;
import k7.n_2;

/** Resolves each token set lazily, on first access. */
public final class LazyThemeTokens implements ThemeTokens {
    public final n_2 lazyTokensC;
    public final n_2 lazyTokensB;
    public final n_2 lazyTokensA;
    public final n_2 lazyTokensH;
    public final n_2 lazyTokensE;
    public final n_2 lazyTokensG;
    public final n_2 lazyTokensI;
    public final n_2 lazyTokensF;
    public final n_2 lazyTokensD;

    /**
     * All nine providers share both arguments. Only the index differs, and field letters do not
     * follow it: E=0, D=1, H=2, F=3, A=4, G=5, B=6, C=7, I=8. Nothing is resolved here.
     */
    public LazyThemeTokens(ThemeTokens themeTokens, ThemePreset themePreset) {
        this.lazyTokensC = new n_2(new TokenProvider(themeTokens, themePreset, 7));
        this.lazyTokensB = new n_2(new TokenProvider(themeTokens, themePreset, 6));
        this.lazyTokensA = new n_2(new TokenProvider(themeTokens, themePreset, 4));
        this.lazyTokensH = new n_2(new TokenProvider(themeTokens, themePreset, 2));
        this.lazyTokensE = new n_2(new TokenProvider(themeTokens, themePreset, 0));
        this.lazyTokensG = new n_2(new TokenProvider(themeTokens, themePreset, 5));
        this.lazyTokensI = new n_2(new TokenProvider(themeTokens, themePreset, 8));
        this.lazyTokensF = new n_2(new TokenProvider(themeTokens, themePreset, 3));
        this.lazyTokensD = new n_2(new TokenProvider(themeTokens, themePreset, 1));
    }

    @Override
    public SpinnerTokens badgeTokens() {
        // If index 6 ever yields something other than SpinnerTokens, this cast throws
        // ClassCastException. The same holds for every accessor's index and type.
        return (SpinnerTokens) this.lazyTokensB.getValue();
    }

    @Override
    public SliderTokens checkTokens() {
        return (SliderTokens) this.lazyTokensG.getValue();
    }

    @Override
    public ChipTokens chipTokens() {
        return (ChipTokens) this.lazyTokensE.getValue();
    }

    @Override
    public ProgressTokens progressTokens() {
        return (ProgressTokens) this.lazyTokensD.getValue();
    }

    @Override
    public SwitchTokens radioTokens() {
        return (SwitchTokens) this.lazyTokensC.getValue();
    }

    @Override
    public SeekBarTokens sliderTokens() {
        return (SeekBarTokens) this.lazyTokensA.getValue();
    }

    @Override
    public TabTokens tabTokens() {
        return (TabTokens) this.lazyTokensF.getValue();
    }

    @Override
    public ToggleTokens switchTokens() {
        return (ToggleTokens) this.lazyTokensH.getValue();
    }

    @Override
    public ToolbarTokens toolbarTokens() {
        return (ToolbarTokens) this.lazyTokensI.getValue();
    }
}
