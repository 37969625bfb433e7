/*
 * Builds each group of component color and drawable tokens from the Context's resources and serves
 * them through ThemeTokens. Every group is a Kotlin lazy whose initializer is a SchemeDefaults
 * holding this scheme and a type number, so a group's resources are read on its first access and
 * then reused. Each token getter reads the lazy value and casts it to the group's class.
 */
package app.theme2

import android.content.Context
import app.theme.tokens.ChipTokens
import app.theme.tokens.DialogTokens
import app.theme.tokens.ProgressTokens
import app.theme.tokens.RadioTokens
import app.theme.tokens.ScrollbarTokens
import app.theme.tokens.SliderTokens
import app.theme.tokens.SpinnerTokens
import app.theme.tokens.SwitchTokens
import app.theme.tokens.TabTokens
import util.isDarkTheme

/**
 * 基于 Context 资源的配色实现类，各组配色在首次使用时创建
 */
class ColorScheme2(
    val context: Context
) : ThemeTokens {

    /**
     * Read once at construction. SchemeDefaults branches that use this field keep that value even
     * if the context's theme changes later.
     */
    val isDark: Boolean = context.isDarkTheme()

    val switchColors = lazy(SchemeDefaults(this, 7))

    val itemColors = lazy(SchemeDefaults(this, 6))

    val trackColors = lazy(SchemeDefaults(this, 4))

    val backgroundColors = lazy(SchemeDefaults(this, 2))

    val dialogColors = lazy(SchemeDefaults(this, 0))

    val seekbarColors = lazy(SchemeDefaults(this, 5))

    val tabColors = lazy(SchemeDefaults(this, 8))

    val scrollbarColors = lazy(SchemeDefaults(this, 3))

    val sliderColors = lazy(SchemeDefaults(this, 1))

    override val progressTokens: ProgressTokens
        get() = trackColors.value as ProgressTokens

    override val spinnerTokens: SpinnerTokens
        get() = itemColors.value as SpinnerTokens

    override val switchTokens: SwitchTokens
        get() = switchColors.value as SwitchTokens

    /**
     * Property names do not follow the lazy names. chipTokens reads sliderColors, whose type 1
     * builds ChipTokens, and sliderTokens reads seekbarColors, whose type 5 builds SliderTokens,
     * so each cast matches what the builder returns.
     */
    override val chipTokens: ChipTokens
        get() = sliderColors.value as ChipTokens

    override val dialogTokens: DialogTokens
        get() = dialogColors.value as DialogTokens

    override val scrollbarTokens: ScrollbarTokens
        get() = scrollbarColors.value as ScrollbarTokens

    override val sliderTokens: SliderTokens
        get() = seekbarColors.value as SliderTokens

    override val radioTokens: RadioTokens
        get() = backgroundColors.value as RadioTokens

    override val tabTokens: TabTokens
        get() = tabColors.value as TabTokens
}
