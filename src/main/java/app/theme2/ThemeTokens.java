/*
 * Contract for reaching nine token sets, one accessor per type. Names and types pair as declared,
 * so badgeTokens returns SpinnerTokens.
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

public interface ThemeTokens {
    SpinnerTokens badgeTokens();

    SliderTokens checkTokens();

    ChipTokens chipTokens();

    ProgressTokens progressTokens();

    SwitchTokens radioTokens();

    SeekBarTokens sliderTokens();

    TabTokens tabTokens();

    ToggleTokens switchTokens();

    ToolbarTokens toolbarTokens();
}
