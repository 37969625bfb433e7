/*
 * Builds one token group by combining a primary ThemeTokens with a fallback, using the same type
 * numbers as SchemeDefaults so that each type yields the same token class. For every color field,
 * the primary value is kept unless s_2.c(primaryValue, s_2.h) returns true, in which case the
 * fallback's value for that field is used. Drawable fields come from the fallback only when the
 * primary one equals TokenDrawables.EMPTY. Fields are decided one by one, so a merged group can
 * mix values from both sources.
 */
package app.theme2

import n0.s_2
import app.theme.tokens.ChipTokens
import app.theme.tokens.DialogTokens
import app.theme.tokens.ProgressTokens
import app.theme.tokens.RadioTokens
import app.theme.tokens.ScrollbarTokens
import app.theme.tokens.SliderTokens
import app.theme.tokens.SpinnerTokens
import app.theme.tokens.SwitchTokens
import app.theme.tokens.TabTokens
import app.theme.tokens.TokenDrawables

/**
 * 配色融合类
 */
class SchemeMerger(
    val primary: ThemeTokens,
    fallback: FallbackThemeTokens,
    val type: Int
) : Function0<Any> {

    /**
     * The constructor takes a FallbackThemeTokens but this field is typed as ThemeTokens. That
     * compiles only because FallbackThemeTokens is a ThemeTokens, and the merge reads it only
     * through that interface.
     */
    val fallback: ThemeTokens = fallback

    // 未指定的颜色与空 Drawable 取自后备配色
    override operator fun invoke(): Any {
        // Each branch reads the primary and the fallback group before any check, so both are
        // obtained even when no field ends up using the fallback. If either source is a
        // ColorScheme2, this runs its lazy builder for that group.
        return when (type) {
            0 -> {
                val tokensA = primary.dialogTokens
                val tokensB = fallback.dialogTokens
                // Example: if s_2.c returns true for the primary dialog's title color but not for
                // its message and button colors, the result takes the fallback's title color and
                // keeps the primary's message and button colors.
                val transparent = s_2.h
                DialogTokens(
                    titleTextColor = if (s_2.c(tokensA.titleTextColor, transparent)) tokensB.titleTextColor else tokensA.titleTextColor,
                    messageTextColor = if (s_2.c(tokensA.messageTextColor, transparent)) tokensB.messageTextColor else tokensA.messageTextColor,
                    buttonTextColor = if (s_2.c(tokensA.buttonTextColor, transparent)) tokensB.buttonTextColor else tokensA.buttonTextColor
                )
            }
            1 -> {
                val tokensA = primary.chipTokens
                val tokensB = fallback.chipTokens
                val transparent = s_2.h
                ChipTokens(
                    defaultColor = if (s_2.c(tokensA.defaultColor, transparent)) tokensB.defaultColor else tokensA.defaultColor,
                    checkedColor = if (s_2.c(tokensA.checkedColor, transparent)) tokensB.checkedColor else tokensA.checkedColor,
                    activatedColor = if (s_2.c(tokensA.activatedColor, transparent)) tokensB.activatedColor else tokensA.activatedColor,
                    disabledColor = if (s_2.c(tokensA.disabledColor, transparent)) tokensB.disabledColor else tokensA.disabledColor,
                    warningColor = if (s_2.c(tokensA.warningColor, transparent)) tokensB.warningColor else tokensA.warningColor
                )
            }
            2 -> {
                val tokensA = primary.radioTokens
                val tokensB = fallback.radioTokens
                // The primary drawable is replaced only when it equals TokenDrawables.EMPTY, which
                // is what SchemeDefaults produces when the radio drawable resource is missing.
                RadioTokens(
                    if (tokensA.buttonDrawable == TokenDrawables.EMPTY) tokensB.buttonDrawable else tokensA.buttonDrawable
                )
            }
            3 -> {
                val tokensA = primary.scrollbarTokens
                val tokensB = fallback.scrollbarTokens
                val transparent = s_2.h
                ScrollbarTokens(
                    if (s_2.c(tokensA.thumbActivateColor, transparent)) tokensB.thumbActivateColor else tokensA.thumbActivateColor,
                    if (s_2.c(tokensA.thumbInActivateColor, transparent)) tokensB.thumbInActivateColor else tokensA.thumbInActivateColor
                )
            }
            4 -> {
                val tokensA = primary.progressTokens
                val tokensB = fallback.progressTokens
                val transparent = s_2.h
                // The track color and the drawable are checked separately, so the result can take
                // its color from one source and its drawable from the other.
                ProgressTokens(
                    if (s_2.c(tokensA.trackColor, transparent)) tokensB.trackColor else tokensA.trackColor,
                    if (tokensA.progressDrawable == TokenDrawables.EMPTY) tokensB.progressDrawable else tokensA.progressDrawable
                )
            }
            5 -> {
                val tokensA = primary.sliderTokens
                val tokensB = fallback.sliderTokens
                val transparent = s_2.h
                // Arguments are positional, so their order here must match the SliderTokens
                // constructor. Swapping two lines would silently exchange those colors.
                SliderTokens(
                    if (s_2.c(tokensA.thumbFillColor, transparent)) tokensB.thumbFillColor else tokensA.thumbFillColor,
                    if (s_2.c(tokensA.activateThumbStrokeColor, transparent)) tokensB.activateThumbStrokeColor else tokensA.activateThumbStrokeColor,
                    if (s_2.c(tokensA.inactiveThumbStrokeColor, transparent)) tokensB.inactiveThumbStrokeColor else tokensA.inactiveThumbStrokeColor,
                    if (s_2.c(tokensA.activateTrackColor, transparent)) tokensB.activateTrackColor else tokensA.activateTrackColor,
                    if (s_2.c(tokensA.inactivateTrackColor, transparent)) tokensB.inactivateTrackColor else tokensA.inactivateTrackColor,
                    if (s_2.c(tokensA.overlapActivateColor, transparent)) tokensB.overlapActivateColor else tokensA.overlapActivateColor,
                    if (s_2.c(tokensA.overlapInactiveColor, transparent)) tokensB.overlapInactiveColor else tokensA.overlapInactiveColor,
                    if (s_2.c(tokensA.levelTrackColor, transparent)) tokensB.levelTrackColor else tokensA.levelTrackColor,
                    if (s_2.c(tokensA.activateTickColor, transparent)) tokensB.activateTickColor else tokensA.activateTickColor,
                    if (s_2.c(tokensA.inactiveTickColor, transparent)) tokensB.inactiveTickColor else tokensA.inactiveTickColor
                )
            }
            6 -> {
                val tokensA = primary.spinnerTokens
                val tokensB = fallback.spinnerTokens
                val transparent = s_2.h
                SpinnerTokens(
                    if (s_2.c(tokensA.itemTextColorNormal, transparent)) tokensB.itemTextColorNormal else tokensA.itemTextColorNormal,
                    if (s_2.c(tokensA.iconColorDefault, transparent)) tokensB.iconColorDefault else tokensA.iconColorDefault
                )
            }
            7 -> {
                val tokensA = primary.switchTokens
                val tokensB = fallback.switchTokens
                val transparent = s_2.h
                // Each of the four switch colors falls back on its own, again in constructor
                // order.
                SwitchTokens(
                    if (s_2.c(tokensA.trackOnColor, transparent)) tokensB.trackOnColor else tokensA.trackOnColor,
                    if (s_2.c(tokensA.trackOffColor, transparent)) tokensB.trackOffColor else tokensA.trackOffColor,
                    if (s_2.c(tokensA.thumbOnColor, transparent)) tokensB.thumbOnColor else tokensA.thumbOnColor,
                    if (s_2.c(tokensA.thumbOffColor, transparent)) tokensB.thumbOffColor else tokensA.thumbOffColor
                )
            }
            else -> {
                // Any type outside 0 to 7 merges tab tokens, matching the branch layout of
                // SchemeDefaults.
                val tokensA = primary.tabTokens
                val tokensB = fallback.tabTokens
                val transparent = s_2.h
                TabTokens(
                    if (s_2.c(tokensA.textColor, transparent)) tokensB.textColor else tokensA.textColor,
                    if (s_2.c(tokensA.selectedTextColor, transparent)) tokensB.selectedTextColor else tokensA.selectedTextColor,
                    if (s_2.c(tokensA.subtabTextColor, transparent)) tokensB.subtabTextColor else tokensA.subtabTextColor,
                    if (s_2.c(tokensA.subtabSelectedTextColor, transparent)) tokensB.subtabSelectedTextColor else tokensA.subtabSelectedTextColor,
                    if (s_2.c(tokensA.subtabTwoLineTextColor, transparent)) tokensB.subtabTwoLineTextColor else tokensA.subtabTwoLineTextColor,
                    if (s_2.c(tokensA.subtabTwoLineSelectedTextColor, transparent)) tokensB.subtabTwoLineSelectedTextColor else tokensA.subtabTwoLineSelectedTextColor,
                    if (s_2.c(tokensA.subtabTwoLineSubTextColor, transparent)) tokensB.subtabTwoLineSubTextColor else tokensA.subtabTwoLineSubTextColor,
                    if (s_2.c(tokensA.subtabTwoLineSubSelectedTextColor, transparent)) tokensB.subtabTwoLineSubSelectedTextColor else tokensA.subtabTwoLineSubSelectedTextColor
                )
            }
        }
    }
}
