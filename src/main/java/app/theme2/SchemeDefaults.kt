/*
 * Builds one token group for a ColorScheme2 from Android color and drawable resources, with type
 * choosing the group: 0 dialog, 1 chip, 2 radio, 3 scrollbar, 4 progress, 5 slider, 6 spinner, 7
 * switch, and any other value tabs. As a Function0 it serves as a lazy initializer in
 * ColorScheme2, so through that lazy it runs once per group, and the caller casts its Any result.
 * Most colors come from a pair of resource ids picked by the theme. The drawable groups fall back
 * to TokenDrawables.EMPTY when a resource is missing.
 */
package app.theme2

import android.graphics.drawable.Drawable
import android.graphics.drawable.DrawableWrapper
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.InsetDrawable
import android.graphics.drawable.LayerDrawable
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
import util.colorOf
import util.isDarkTheme

/**
 * 配色默认处理类
 */
class SchemeDefaults(
    val scheme: ColorScheme2,
    val type: Int
) : Function0<Any> {

    /**
     * Context and isDark are taken from the owning scheme on each call and nothing is cached here,
     * so calling invoke twice reads the resources again.
     */
    override operator fun invoke(): Any {
        val context = scheme.context
        val isDark = scheme.isDark
        return when (type) {
            // Branches 0, 4 and 7 ask the context for its theme at build time instead of using the
            // isDark value captured when the scheme was created.
            0 -> {
                val color1 = context.colorOf(
                    if (context.isDarkTheme()) 2131100616
                    else 2131100617
                )
                val color2 = context.colorOf(
                    if (context.isDarkTheme()) 2131100612
                    else 2131100613
                )
                val color3 = context.colorOf(
                    if (context.isDarkTheme()) 2131100627
                    else 2131100628
                )
                // Arguments are named because the build order differs: the title gets the third
                // color read and the button gets the first.
                DialogTokens(
                    titleTextColor = color3,
                    messageTextColor = color2,
                    buttonTextColor = color1
                )
            }
            1 -> {
                val color1 = context.colorOf(
                    if (isDark) 2131100521
                    else 2131100522
                )
                val color2 = context.colorOf(
                    if (isDark) 2131100528
                    else 2131100529
                )
                val color3 = context.colorOf(
                    if (isDark) 2131100526
                    else 2131100527
                )
                val color4 = context.colorOf(
                    if (isDark) 2131100524
                    else 2131100525
                )
                val color5 = context.colorOf(
                    if (isDark) 2131100650
                    else 2131100651
                )
                ChipTokens(
                    defaultColor = color1,
                    checkedColor = color2,
                    activatedColor = color3,
                    disabledColor = color4,
                    warningColor = color5
                )
            }
            2 -> {
                // A missing resource becomes TokenDrawables.EMPTY, which SchemeMerger later
                // replaces with its fallback. Only one InsetDrawable layer is removed: an inset
                // wrapping another inset yields the inner inset, and an inset with no inner
                // drawable is kept as is.
                val drawableRes = context.getDrawable(2131231094)
                // 去掉 InsetDrawable 的外层
                val finalDrawable = (drawableRes ?: TokenDrawables.EMPTY).let {
                    if (it is InsetDrawable) {
                        it.drawable ?: it
                    } else it
                }
                RadioTokens(finalDrawable)
            }
            3 -> {
                // The first scrollbar color goes through s_2.b with 0.6f before use, while the
                // second is the resource color unchanged.
                val color1 = s_2.b(
                    0.6f,
                    context.colorOf(
                        if (isDark) 2131100754
                        else 2131100755
                    )
                )
                val color2 = context.colorOf(
                    if (isDark) 2131100777
                    else 2131100778
                )
                ScrollbarTokens(color1, color2)
            }
            4 -> {
                val color1 = context.colorOf(
                    if (context.isDarkTheme()) 2131100719
                    else 2131100718
                )
                val drawableRes = context.getDrawable(
                    if (context.isDarkTheme()) 2131231204
                    else 2131231203
                )
                // The loop stops at the first GradientDrawable it reaches, or keeps the current
                // layer when nothing deeper is found. For example, a wrapper around a
                // LayerDrawable whose second layer is a GradientDrawable ends at that layer. A
                // LayerDrawable with no GradientDrawable among its direct layers is kept, because
                // nested layers are not searched. Each pass either breaks or moves one level
                // inward.
                var finalDrawable: Drawable = drawableRes ?: TokenDrawables.EMPTY
                // 在图层和包装中逐层查找 GradientDrawable，找不到时保留当前层
                while (finalDrawable !is GradientDrawable) {
                    val current = finalDrawable
                    finalDrawable = when (current) {
                        is LayerDrawable -> (0 until current.numberOfLayers).asSequence()
                            .map { index -> current.getDrawable(index) }
                            .firstOrNull { it is GradientDrawable }
                            ?: break
                        is DrawableWrapper -> current.drawable ?: break
                        else -> break
                    }
                }
                ProgressTokens(color1, finalDrawable)
            }
            5 -> {
                // Only the sixth and seventh slider colors depend on the theme; the other eight
                // use one resource in both themes.
                val color1 = context.colorOf(2131100941)
                val color2 = context.colorOf(2131100940)
                val color3 = context.colorOf(2131100809)
                val color4 = context.colorOf(2131100805)
                val color5 = context.colorOf(2131100806)
                val color6 = context.colorOf(
                    if (isDark) 2131100812
                    else 2131100813
                )
                val color7 = context.colorOf(
                    if (isDark) 2131100814
                    else 2131100815
                )
                val color8 = context.colorOf(2131100811)
                // The last two slider arguments read the same resource, so they are always equal
                // in a scheme built here.
                val color9 = context.colorOf(2131100945)
                val color10 = context.colorOf(2131100945)
                SliderTokens(color1, color2, color3, color4, color5, color6, color7, color8, color9, color10)
            }
            6 -> {
                val color1 = context.colorOf(
                    if (isDark) 2131100843
                    else 2131100844
                )
                val color2 = context.colorOf(
                    if (isDark) 2131100837
                    else 2131100838
                )
                SpinnerTokens(color1, color2)
            }
            7 -> {
                // Only the second switch color differs between themes; the other three use one
                // resource in both themes.
                val color1 = context.colorOf(2131100883)
                val color2 = context.colorOf(
                    if (context.isDarkTheme()) 2131100880
                    else 2131100879
                )
                val color3 = context.colorOf(2131100873)
                val color4 = context.colorOf(2131100866)
                SwitchTokens(color1, color2, color3, color4)
            }
            else -> {
                // Any type outside 0 to 7, including negative values, reaches this branch and
                // builds TabTokens.
                val color1 = context.colorOf(
                    if (isDark) 2131100918
                    else 2131100917
                )
                val color2 = context.colorOf(
                    if (isDark) 2131100897
                    else 2131100896
                )
                // The third, fifth and seventh tab arguments read the same resource pair, so those
                // three colors are equal in each theme.
                val color3 = context.colorOf(
                    if (isDark) 2131100909
                    else 2131100908
                )
                val color4 = context.colorOf(
                    if (isDark) 2131100922
                    else 2131100921
                )
                val color5 = context.colorOf(
                    if (isDark) 2131100909
                    else 2131100908
                )
                val color6 = context.colorOf(
                    if (isDark) 2131100914
                    else 2131100913
                )
                val color7 = context.colorOf(
                    if (isDark) 2131100909
                    else 2131100908
                )
                val color8 = context.colorOf(
                    if (isDark) 2131100906
                    else 2131100905
                )
                TabTokens(color1, color2, color3, color4, color5, color6, color7, color8)
            }
        }
    }
}
