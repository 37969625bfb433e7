/*
 * Holds the light and dark baseline schemes, the composition local that supplies a scheme, and the
 * lookup that turns a color role into a color. resolveColor reads the ThemeTokens provided under
 * ThemeTokenLocals.LOCAL_THEME_TOKENS through the composer. It then picks the token group by the
 * role's type and the field by the role itself.
 */
package app.theme2

import U.b1_2
import U.o_2
import n0.s_2
import app.theme.tokens.BackgroundColorRole
import app.theme.tokens.ColorToken
import app.theme.tokens.ColorTokens
import app.theme.tokens.DarkColorTokens
import app.theme.tokens.DialogColorRole
import app.theme.tokens.LightColorTokens
import app.theme.tokens.ScrollbarColorRole
import app.theme.tokens.SliderColorRole
import app.theme.tokens.SpinnerColorRole
import app.theme.tokens.SwitchColorRole
import app.theme.tokens.TabColorRole

/**
 * The two baselines share the accent color and the overlay value, and their other six arguments
 * come from the light or the dark token sets. SCHEME_LOCAL is built with
 * SchemeSupplier.SCHEME_PROVIDER, whose invoke returns LIGHT_SCHEME.
 */
object ColorSchemes {
    // 浅色配色基线
    val LIGHT_SCHEME = BasicColorScheme(
        ColorTokens.accentColor,
        ColorTokens.borderColor,
        ColorTokens.switchTrackOffColor,
        ColorTokens.dividerColor,
        LightColorTokens.shadowColor,
        LightColorTokens.highlightColor,
        LightColorTokens.levelTrackColor,
        s_2.b(0.8f, ColorTokens.overlayColor)
    )

    // 深色配色基线
    val DARK_SCHEME = BasicColorScheme(
        ColorTokens.accentColor,
        ColorTokens.borderColorDark,
        ColorTokens.switchTrackOffColorDark,
        ColorTokens.dividerColorDark,
        DarkColorTokens.shadowColor,
        DarkColorTokens.highlightColor,
        DarkColorTokens.levelTrackColor,
        s_2.b(0.8f, ColorTokens.overlayColor)
    )

    // 颜色提供处理
    val SCHEME_LOCAL: b1_2 = b1_2(SchemeSupplier.SCHEME_PROVIDER)

    // 从当前组合中提供的配色读取对应角色的颜色
    fun resolveColor(role: ColorToken, composer: o_2): Long {
        // Both casts are unchecked at compile time, so a composer that is not U.s_2, or a provided
        // value that is not ThemeTokens, throws ClassCastException. If the provided value is a
        // ColorScheme2, the first read of a group below runs that group's SchemeDefaults builder.
        val scheme = (composer as U.s_2).l(ThemeTokenLocals.LOCAL_THEME_TOKENS) as ThemeTokens
        // The inner when expressions have no else, so each must cover every entry of its role
        // type, and adding an entry fails to compile until it is mapped here. The outer else casts
        // any other ColorToken to ScrollbarColorRole, so a token from an unlisted family throws
        // ClassCastException.
        return when (role) {
            is SwitchColorRole -> when (role) {
                SwitchColorRole.TrackOnColor -> scheme.switchTokens.trackOnColor
                SwitchColorRole.TrackOffColor -> scheme.switchTokens.trackOffColor
                SwitchColorRole.ThumbOnColor -> scheme.switchTokens.thumbOnColor
                SwitchColorRole.ThumbOffColor -> scheme.switchTokens.thumbOffColor
            }
            is TabColorRole -> when (role) {
                TabColorRole.TextColor -> scheme.tabTokens.textColor
                TabColorRole.SelectedTextColor -> scheme.tabTokens.selectedTextColor
                TabColorRole.SubtabTextColor -> scheme.tabTokens.subtabTextColor
                TabColorRole.SubtabSelectedTextColor -> scheme.tabTokens.subtabSelectedTextColor
                TabColorRole.SubtabTwoLineTextColor -> scheme.tabTokens.subtabTwoLineTextColor
                TabColorRole.SubtabTwoLineSelectedTextColor -> scheme.tabTokens.subtabTwoLineSelectedTextColor
                TabColorRole.SubtabTwoLineSubTextColor -> scheme.tabTokens.subtabTwoLineSubTextColor
                TabColorRole.SubtabTwoLineSubSelectedTextColor -> scheme.tabTokens.subtabTwoLineSubSelectedTextColor
            }
            is SpinnerColorRole -> when (role) {
                SpinnerColorRole.ItemTextColorNormal -> scheme.spinnerTokens.itemTextColorNormal
                SpinnerColorRole.IconColorDefault -> scheme.spinnerTokens.iconColorDefault
            }
            is SliderColorRole -> when (role) {
                // Slider roles read sliderTokens, which in ColorScheme2 comes from the
                // seekbarColors lazy (type 5), not from sliderColors.
                SliderColorRole.ThumbFillColor -> scheme.sliderTokens.thumbFillColor
                SliderColorRole.ActivateThumbStrokeColor -> scheme.sliderTokens.activateThumbStrokeColor
                SliderColorRole.InactiveThumbStrokeColor -> scheme.sliderTokens.inactiveThumbStrokeColor
                SliderColorRole.ActivateTrackColor -> scheme.sliderTokens.activateTrackColor
                SliderColorRole.InactivateTrackColor -> scheme.sliderTokens.inactivateTrackColor
                SliderColorRole.OverlapActivateColor -> scheme.sliderTokens.overlapActivateColor
                SliderColorRole.OverlapInactiveColor -> scheme.sliderTokens.overlapInactiveColor
                SliderColorRole.LevelTackColor -> scheme.sliderTokens.levelTrackColor
                SliderColorRole.ActivateTickColor -> scheme.sliderTokens.activateTickColor
                SliderColorRole.InactiveTickColor -> scheme.sliderTokens.inactiveTickColor
            }
            is DialogColorRole -> when (role) {
                DialogColorRole.TitleTextColor -> scheme.dialogTokens.titleTextColor
                DialogColorRole.MessageTextColor -> scheme.dialogTokens.messageTextColor
                DialogColorRole.ButtonTextColor -> scheme.dialogTokens.buttonTextColor
            }
            is BackgroundColorRole -> when (role) {
                // The single background role reads the progress group's track color; no separate
                // background group is consulted.
                BackgroundColorRole.ProgressColor -> scheme.progressTokens.trackColor
            }
            else -> when (role as ScrollbarColorRole) {
                ScrollbarColorRole.ScrollbarThumbActivate -> scheme.scrollbarTokens.thumbActivateColor
                ScrollbarColorRole.ScrollbarThumbInActivate -> scheme.scrollbarTokens.thumbInActivateColor
            }
        }
    }
}
