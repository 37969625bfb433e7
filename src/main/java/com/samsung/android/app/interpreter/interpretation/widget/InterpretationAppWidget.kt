/*
 * Renders the interpretation home-screen widget with Glance, plus a matching Compose preview.
 * TemplateContent reads the supported language codes once and derives an AppWidgetState from the
 * initial mode and those codes. It stores that state in the widget's preferences when it can be
 * shown, then draws TemplateWidgetScreen with a tap action built from the same state. The Glance
 * screen and WidgetPreview each pick among three layouts: icon only for the smallest size, a
 * tap-to-set prompt for an unconfigured widget, and otherwise the mode title with the language
 * pair. Both take their colors from WidgetColors.
 */
package com.samsung.android.app.interpreter.interpretation.widget

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.datastore.preferences.core.MutablePreferences
import androidx.glance.GlanceId
import androidx.glance.GlanceModifier
import androidx.glance.Image as GlanceImage
import androidx.glance.LocalContext
import androidx.glance.LocalGlanceId
import androidx.glance.LocalSize
import androidx.glance.action.Action
import androidx.glance.action.clickable
import androidx.glance.appwidget.cornerRadius
import androidx.glance.appwidget.state.updateAppWidgetState
import androidx.glance.background
import androidx.glance.color.ColorProvider
import androidx.glance.layout.Alignment as GlanceAlignment
import androidx.glance.layout.Box as GlanceBox
import androidx.glance.layout.Column as GlanceColumn
import androidx.glance.layout.Row as GlanceRow
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.padding as glancePadding
import androidx.glance.layout.size as glanceSize
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextAlign
import androidx.glance.text.TextStyle
import com.samsung.android.app.interpreter.common.CommonContract.InterpretationMode
import com.samsung.android.app.interpreter.common.log.Log
import com.samsung.android.app.interpreter.common.utils.OnDeviceLangPackUtils
import com.samsung.android.app.interpreter.interpretation.R
import com.samsung.android.app.interpreter.interpretation.viewmodel.AppWidgetSettings
import com.samsung.android.app.interpreter.interpretation.viewmodel.AppWidgetState
import widgetsize.WidgetSize

/**
 * The widget for One UI versions after 6.1.1: the mode, the language pair and the mode icon on a
 * background of the chosen theme and transparency. A tap opens the interpreter in the widget's mode
 * and languages. ConversationModeAppwidget and ListeningModeAppwidget only differ in the mode they
 * start in.
 */
open class InterpretationAppWidget : AbstractInterpretationAppWidget() {

    private companion object {
        private const val TAG = "InterpretationAppWidget"
    }

    /**
     * This lives only in this instance and feeds getWidgetState on each composition, so
     * setInitialMode has to run before the content is composed for it to take effect.
     */
    private var initialMode = InterpretationMode.CONVERSATION_MODE

    /** The mode a placed widget shows until its configuration stores one. */
    fun setInitialMode(mode: InterpretationMode) {
        initialMode = mode
    }

    @Composable
    override fun TemplateContent() {
        val context = LocalContext.current
        val glanceId = LocalGlanceId.current
        // remember keeps the list for the life of this composition, so the language packs are
        // queried once instead of on every recomposition.
        val supportedLanguages = CollectSupportedLanguages()
        // The state is recomputed on each composition; only initialMode and the remembered
        // language list are passed in.
        val state = getWidgetState(initialMode, supportedLanguages)
        SaveWidgetState(state, context, glanceId)
        // Whether the background is light decides the whole text palette in WidgetColors, not only
        // the background color.
        val isBackgroundColorLight = state.backgrounds.shouldBackgroundColorLight(context)
        // The start action is built from the same state that is drawn, so a tap opens the mode and
        // languages the widget shows.
        TemplateWidgetScreen(state, isBackgroundColorLight, getActionStartActivity(state, context))
    }

    @Composable
    private fun CollectSupportedLanguages(): List<String> =
        remember { OnDeviceLangPackUtils.getInterpretationSupportedLanguageCodes() }

    /**
     * Stores the state the widget is drawn from, so the languages picked for an unset widget stay
     * when the device language changes later. Runs once per distinct state.
     */
    @Composable
    fun SaveWidgetState(state: AppWidgetState, context: Context, glanceId: GlanceId) {
        // An unconfigured widget stores nothing, so its preferences stay as they are until it can
        // be shown.
        if (state.isEnableToShowAsWidget) {
            // LaunchedEffect cancels a running write and starts a new one whenever the key
            // changes. The key is compared with equals, so AppWidgetState's equality decides how
            // often this runs.
            LaunchedEffect(state) {
                Log.Interpretation.i(TAG, "SaveWidgetState $glanceId")
                // updateAppWidgetState edits this widget's own preference store and suspends until
                // the edit is applied; setStateOnPreference decides which keys are written.
                updateAppWidgetState(context, glanceId) { prefs: MutablePreferences ->
                    state.setStateOnPreference(prefs)
                }
            }
        }
    }

    @Composable
    private fun TemplateWidgetScreen(state: AppWidgetState, isBackgroundColorLight: Boolean, action: Action) {
        val context = LocalContext.current
        val colors = WidgetColors(context, state, isBackgroundColorLight)
        val size = LocalSize.current
        // Both sides must be under 100dp. For example, a widget 90dp wide and 150dp tall is not
        // tiny and gets the full layout with padding.
        val isTiny = size.width < 100.dp && size.height < 100.dp
        // The same color is given for day and night because the light or dark choice was already
        // made in WidgetColors.
        GlanceBox(
            modifier = GlanceModifier.fillMaxSize()
                .background(ColorProvider(colors.background, colors.background))
                .cornerRadius(20.dp)
                .clickable(action)
                .glancePadding(horizontal = if (isTiny) 0.dp else 16.dp, vertical = if (isTiny) 0.dp else 12.dp),
            contentAlignment = if (isTiny) GlanceAlignment.Center else GlanceAlignment.TopStart
        ) {
            when {
                // In the tiny layout the icon is the only content, so it carries the mode title as
                // its content description. The larger layout's icon has none because the title is
                // shown as text there.
                isTiny -> GlanceImage(
                    provider = getIconProvider(state),
                    contentDescription = context.getString(state.settings.getWidgetModeTitleStringId()),
                    modifier = GlanceModifier.glanceSize(40.dp)
                )

                // Size is checked first, so a tiny unconfigured widget still shows the icon rather
                // than the tap-to-set prompt.
                !state.isEnableToShowAsWidget -> Text(
                    context.getString(R.string.interpretation_widget_tap_to_set),
                    style = TextStyle(color = colors.tapToSet.provider(), fontSize = 12.sp, textAlign = TextAlign.Center),
                    maxLines = 3
                )

                else -> {
                    // The pair is split into the first and second language; the first is drawn
                    // larger and in the main text color.
                    val (first, second) = state.settings.getLocalesPair()
                    GlanceColumn(modifier = GlanceModifier.fillMaxSize()) {
                        Text(
                            context.getString(state.settings.getWidgetModeTitleStringId()),
                            style = TextStyle(color = colors.text.provider(), fontSize = 13.sp, fontWeight = FontWeight.Bold),
                            maxLines = 1
                        )
                        // fillMaxSize with bottom alignment pushes the language labels and the
                        // icon to the bottom edge, below the title.
                        GlanceRow(
                            modifier = GlanceModifier.fillMaxSize(),
                            verticalAlignment = GlanceAlignment.Bottom
                        ) {
                            // defaultWeight gives the language column the width left beside the
                            // 28dp icon, so a long name is cut to one line instead of pushing the
                            // icon out.
                            GlanceColumn(modifier = GlanceModifier.defaultWeight()) {
                                Text(
                                    first.label(),
                                    style = TextStyle(color = colors.text.provider(), fontSize = 16.sp, fontWeight = FontWeight.Bold),
                                    maxLines = 1
                                )
                                Text(
                                    second.label(),
                                    style = TextStyle(color = colors.subText.provider(), fontSize = 12.sp),
                                    maxLines = 1
                                )
                            }
                            GlanceImage(
                                provider = getIconProvider(state),
                                contentDescription = null,
                                modifier = GlanceModifier.glanceSize(28.dp)
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * The configuration screen's preview of the widget, drawn with Compose in the size class the
     * widget was placed in. It has no action.
     */
    @Composable
    @JvmName("WidgetPreview") // called by InterpretationWidgetLambda, the R8 restart lambda
    fun WidgetPreview(
        widgetId: Int,
        widgetState: AppWidgetState,
        isBackgroundColorLight: Boolean,
        size: WidgetSize
    ) {
        Log.Interpretation.i(TAG, "WidgetPreview $widgetId ${size.value}")
        // The Compose LocalContext is used here, not Glance's, because the preview runs in a
        // normal Compose tree.
        val context = androidx.compose.ui.platform.LocalContext.current
        val colors = WidgetColors(context, widgetState, isBackgroundColorLight)
        // For example, size 2 gives a 162 by 64 dp box, 4 and 16 share the widest box, and any
        // value not listed falls to 162 by 121 dp.
        val boxSize = when (size.value) {
            1 -> DpSize(64.dp, 64.dp)
            2 -> DpSize(162.dp, 64.dp)
            4, 16 -> DpSize(320.dp, 121.dp)
            else -> DpSize(162.dp, 121.dp)
        }
        // Unlike the Glance screen, the size here comes from the size class rather than from
        // measuring the widget. Only size 1 drops the padding and centres its content.
        Box(
            modifier = Modifier
                .size(boxSize)
                .background(colors.background, RoundedCornerShape(20.dp))
                .padding(if (size.value == 1) 0.dp else 16.dp),
            contentAlignment = if (size.value == 1) Alignment.Center else Alignment.TopStart
        ) {
            when {
                // Size 1 mirrors the tiny Glance layout, but the icon is a painter from
                // getWidgetIconRes instead of the Glance icon provider.
                size.value == 1 -> Image(
                    painter = painterResource(widgetState.settings.getWidgetIconRes()),
                    contentDescription = null,
                    modifier = Modifier.size(40.dp)
                )

                // The checks run in the same order as on the Glance screen, so the preview and the
                // widget agree on when the prompt appears.
                !widgetState.isEnableToShowAsWidget -> WidgetText(
                    context.getString(R.string.interpretation_widget_tap_to_set), 12F, false, colors.tapToSet
                )

                else -> {
                    val (first, second) = widgetState.settings.getLocalesPair()
                    Column(verticalArrangement = Arrangement.SpaceBetween) {
                        WidgetText(context.getString(widgetState.settings.getWidgetModeTitleStringId()), 13F, true, colors.text)
                        Row(verticalAlignment = Alignment.Bottom) {
                            // weight(1f) gives the labels the row width left beside the 28dp icon.
                            Column(modifier = Modifier.weight(1f)) {
                                WidgetText(first.label(), 16F, true, colors.text)
                                WidgetText(second.label(), 12F, false, colors.subText)
                            }
                            Image(
                                painter = painterResource(widgetState.settings.getWidgetIconRes()),
                                contentDescription = null,
                                modifier = Modifier.size(28.dp)
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * The region is appended only when the language needs it and the region is not empty. For
     * example, English with region United States gives "English United States"; otherwise the
     * label is just "English".
     */
    private fun AppWidgetSettings.WidgetLanguage.label(): String =
        if (needsRegion && region.isNotEmpty()) "$displayLanguage $region" else displayLanguage

    /**
     * The same color is used for day and night, as with the background.
     */
    private fun Color.provider() = ColorProvider(this, this)

    /** The colors of one widget: the background carries the chosen transparency, in tenths. */
    private class WidgetColors(context: Context, state: AppWidgetState, isLight: Boolean) {
        // For example, a transparency of 7 gives alpha 0.7, and values outside 0 to 10 are clamped
        // to fully clear or fully opaque.
        val background: Color = (if (isLight) Color(0xFFFCFCFF) else Color(0xFF252528))
            .copy(alpha = (state.backgrounds.transparency * 0.1F).coerceIn(0F, 1F))
        // The text colors come from resources picked by isLight, not by the system theme.
        val text = Color(context.getColor(if (isLight) R.color.interpret_widget_text_light else R.color.interpret_widget_text_dark))
        val subText = Color(
            context.getColor(if (isLight) R.color.interpret_widget_sub_text_light else R.color.interpret_widget_sub_text_dark)
        )
        val tapToSet = Color(
            context.getColor(if (isLight) R.color.interpret_widget_abnormal_text_light else R.color.interpret_widget_abnormal_text_dark)
        )
    }
}
