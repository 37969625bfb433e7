/*
 * Builds the composable pieces of the interpretation widget: single-line language, country and
 * mode text, the medium and small layouts, and "tap to set" prompts shown when the widget state
 * cannot be displayed. Layouts, padding wrappers and getContext all compare SECONDARY.current with
 * TemplateCompositor.NONE, using Glance when it equals NONE and Compose otherwise. Text colors
 * come from paired light and dark resources through getColorProvider. Previews get a provider that
 * switches between day and night, while live widgets pick one color by isBackgroundColorLight and
 * use it for both.
 */
package com.samsung.android.app.interpreter.interpretation.widget

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.ImageProvider
import androidx.glance.color.ColorProvider
import androidx.glance.layout.padding
import androidx.glance.unit.ColorProvider
import com.samsung.android.app.interpreter.interpretation.R
import com.samsung.android.app.interpreter.interpretation.viewmodel.AppWidgetSettings
import com.samsung.android.app.interpreter.interpretation.viewmodel.AppWidgetState
import size.WidgetSize
import size.WidgetSize.Companion.MAX_SIZE
import size.WidgetSize.Companion.MEDIUM_SIZE
import size.WidgetSize.Companion.SMALL_SIZE
import app.settings.preview.IconHolder
import app.settings.preview.ImageKind
import template.SECONDARY
import template.SURFACE
import template.SettingPreviewGrid
import app.settings.preview.TemplateCompositor
import app.settings.preview.TemplateConfig
import template.TextConfig
import text.drawTextAuto
import androidx.glance.LocalContext as GlanceLocalContext
import androidx.glance.layout.Column as GlanceColumn

/**
 * Draws one line at size 12 and weight 400, colored from the sub-text light or dark pair.
 */
@Composable
fun CountryTemplateText(text: String, isBackgroundColorLight: Boolean, isPreview: Boolean = false) {
    drawTextAuto(
        TextConfig(
            text = text,
            lineClamp = 1,
            colorProvider = getColorProvider(
                isBackgroundColorLight = isBackgroundColorLight,
                isPreview = isPreview,
                lightColorRes = R.color.interpret_widget_sub_text_light,
                darkColorRes = R.color.interpret_widget_sub_text_dark
            ),
        ),
        sizeSp = 12.dp,
        fontWeightValue = 400,
    )
}

/**
 * The caller chooses the size (SmallTemplate passes 16.dp), and the weight is fixed at 600. The
 * color comes from the main widget text pair through getWidgetTextColorProvider.
 */
@Composable
fun LanguageTemplateText(
    text: String,
    isBackgroundColorLight: Boolean,
    isPreview: Boolean = false,
    fontSize: Dp
) {
    drawTextAuto(
        TextConfig(
            text = text,
            lineClamp = 1,
            colorProvider = getWidgetTextColorProvider(isBackgroundColorLight, isPreview)
        ),
        sizeSp = fontSize,
        fontWeightValue = 600,
    )
}

@Composable
fun MediumModeTextTemplate(
    isBackgroundColorLight: Boolean,
    settings: AppWidgetSettings,
    isPreview: Boolean = false,
) {
    // One provider is shared by both lines, so the mode label and the mode name always use the
    // same color.
    val modeTextColorProvider = getColorProvider(
        isBackgroundColorLight = isBackgroundColorLight,
        isPreview = isPreview,
        lightColorRes = R.color.interpret_widget_mode_text_light,
        darkColorRes = R.color.interpret_widget_mode_text_dark
    )

    // Draws the fixed label first, then the mode name from settings.widgetModeStringId at 16 and
    // weight 600.
    drawTextAuto(
        TemplateConfig(
            stringRes = R.string.interpretation_widget_mode,
            colorProvider = modeTextColorProvider,
            lineClamp = 1
        ),
        sizeSp = 12.dp,
        fontWeightValue = 400,
    )
    drawTextAuto(
        TemplateConfig(
            stringRes = settings.widgetModeStringId,
            colorProvider = modeTextColorProvider,
            lineClamp = 1
        ),
        sizeSp = 16.dp,
        fontWeightValue = 600,
    )
}

@Composable
fun MediumTemplate(
    modifier: GlanceModifier = GlanceModifier,
    widgetState: AppWidgetState,
    isBackgroundColorLight: Boolean,
    isPreview: Boolean,
) {
    // When the state cannot be shown as a widget, the tap-to-set prompt replaces the layout, and
    // modifier and isPreview are not used.
    if (!widgetState.isEnableToShowAsWidget) {
        TapToSetMedium(isBackgroundColorLight = isBackgroundColorLight)
    } else {
        // Only the Glance branch receives modifier and isPreview. The Compose branch gets just the
        // state and the background flag.
        if (SECONDARY.current == TemplateCompositor.NONE) {
            GlanceMediumTemplate(
                modifier = modifier,
                state = widgetState,
                isBackgroundColorLight = isBackgroundColorLight,
                isPreview = isPreview
            )
        } else {
            ComposeMediumTemplate(
                state = widgetState,
                isBackgroundColorLight = isBackgroundColorLight
            )
        }
    }
}

@Composable
fun SmallTemplate(
    widgetState: AppWidgetState,
    languageText: String,
    isBackGroundColorLight: Boolean,
    isPreview: Boolean = false,
) {
    if (!widgetState.isEnableToShowAsWidget) {
        TapToSetSmall(isBackGroundColorLight)
    } else {
        // The backdrop icon depends on the current SURFACE value through
        // settings.getWidgetIconRes. The language text is drawn as the secondary content at 16.dp.
        SettingPreviewGrid(
            backdrop = IconHolder(
                imageProvider = ImageProvider(widgetState.settings.getWidgetIconRes(SURFACE.current)),
                imageType = ImageKind.Image
            ),
            secondary = {
                SmallTemplateSecondaryLayout {
                    LanguageTemplateText(
                        languageText,
                        isBackGroundColorLight,
                        isPreview,
                        fontSize = 16.dp
                    )
                }
            }
        )
    }
}

@Composable
private fun SmallTemplateSecondaryLayout(content: @Composable () -> Unit) {
    // Both branches apply the same 6dp start padding, so the small layout keeps its text offset
    // whichever renderer is active.
    if (SECONDARY.current == TemplateCompositor.NONE) {
        GlanceColumn(modifier = GlanceModifier.padding(start = 6.dp)) {
            content()
        }
    } else {
        Column(modifier = Modifier.padding(start = 6.dp)) {
            content()
        }
    }
}

/**
 * The color is resolved once for MAX_SIZE and passed to whichever renderer is active.
 */
@Composable
fun TapToSetLarge(isBackgroundColorLight: Boolean) {
    val textColor = getTapToSetTextColor(isBackgroundColorLight, MAX_SIZE)
    if (SECONDARY.current == TemplateCompositor.NONE) {
        TapToSetGlance(textColor, MAX_SIZE)
    } else {
        TapToSetCompose(textColor, MAX_SIZE)
    }
}

@Composable
private fun TapToSetMedium(isBackgroundColorLight: Boolean) {
    val textColor = getTapToSetTextColor(isBackgroundColorLight, MEDIUM_SIZE)
    if (SECONDARY.current == TemplateCompositor.NONE) {
        TapToSetGlance(textColor, MEDIUM_SIZE)
    } else {
        TapToSetCompose(textColor, MEDIUM_SIZE)
    }
}

/**
 * Small size uses dedicated Glance and Compose functions rather than the shared ones that take a
 * size.
 */
@Composable
fun TapToSetSmall(isBackgroundColorLight: Boolean) {
    val textColor = getTapToSetTextColor(isBackgroundColorLight, SMALL_SIZE)
    if (SECONDARY.current == TemplateCompositor.NONE) {
        TapToSetSmallGlance(textColor)
    } else {
        TapToSetSmallCompose(textColor)
    }
}

/**
 * Only SMALL_SIZE changes the output. Small uses the shorter string, lineClamp 2, size 14 and
 * weight 600. Every other size uses lineClamp 3, size 12 and weight 400. maxLine is passed as 3 in
 * both cases.
 */
@Composable
fun TapToSetText(textColor: Color, size: WidgetSize) {
    val isSmallSize = size == SMALL_SIZE
    val tapStringId =
        if (isSmallSize) R.string.interpretation_widget_tap_to_set_small else R.string.interpretation_widget_tap_to_set
    // The same color goes into day and night, so the text does not change with the system theme.
    val tapTextColorProvider = ColorProvider(day = textColor, night = textColor)
    val maxLine = if (isSmallSize) 2 else 3
    drawTextAuto(
        TemplateConfig(
            stringRes = tapStringId,
            colorProvider = tapTextColorProvider,
            maxLine = 3,
            lineClamp = maxLine
        ),
        sizeSp = if (isSmallSize) 14.dp else 12.dp,
        fontWeightValue = if (isSmallSize) 600 else 400,
    )
}

@Composable
fun getColor(colorRes: Int): Color {
    val context = getContext()
    // Resolves the resource against the context's theme and wraps the resulting ARGB int in a
    // Compose Color.
    return Color(context.resources.getColor(colorRes, context.theme))
}

@Composable
fun getColorProvider(
    isBackgroundColorLight: Boolean,
    isPreview: Boolean,
    lightColorRes: Int,
    darkColorRes: Int,
): ColorProvider {
    // In a preview, both resources are resolved so the provider can swap them by day or night. In
    // a live widget, for example with isBackgroundColorLight = true, lightColorRes fills both day
    // and night.
    return if (isPreview) {
        ColorProvider(
            day = getColor(lightColorRes),
            night = getColor(darkColorRes)
        )
    } else {
        val color = getColor(if (isBackgroundColorLight) lightColorRes else darkColorRes)
        ColorProvider(day = color, night = color)
    }
}

// Glance and Compose expose the context through different composition locals
@Composable
private fun getContext(): Context {
    // The branch test matches the one the layouts use, so colors are resolved from the context of
    // the composition that is actually rendering.
    val context = if (SECONDARY.current == TemplateCompositor.NONE) {
        GlanceLocalContext.current
    } else LocalContext.current
    return context
}

@Composable
fun getTapToSetTextColor(isBackgroundColorLight: Boolean, size: WidgetSize): Color {
    // Picks one of four resources by size and background. For example, MEDIUM_SIZE on a dark
    // background gives interpret_widget_abnormal_text_dark, while SMALL_SIZE on a light background
    // gives interpret_widget_abnormal_text_light_small.
    val isSmallSize = size == SMALL_SIZE
    val textColorRes = if (isSmallSize) {
        if (isBackgroundColorLight) {
            R.color.interpret_widget_abnormal_text_light_small
        } else {
            R.color.interpret_widget_abnormal_text_dark_small
        }
    } else {
        if (isBackgroundColorLight) {
            R.color.interpret_widget_abnormal_text_light
        } else {
            R.color.interpret_widget_abnormal_text_dark
        }
    }

    return getColor(textColorRes)
}

/**
 * Fixes getColorProvider to the main widget text pair, keeping its preview and live behavior.
 */
@Composable
fun getWidgetTextColorProvider(isBackgroundColorLight: Boolean, isPreview: Boolean) =
    getColorProvider(
        isBackgroundColorLight = isBackgroundColorLight,
        isPreview = isPreview,
        lightColorRes = R.color.interpret_widget_text_light,
        darkColorRes = R.color.interpret_widget_text_dark
    )
