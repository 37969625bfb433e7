/*
 * Draws the legacy interpretation home-screen widget with Glance, and draws a matching preview
 * with plain Compose. TemplateContent reads the saved widget preferences into an AppWidgetState
 * through getWidgetStateLegacy. It then works out whether the background is light and whether to
 * use the portrait or landscape layout, writes the state back to the widget's preferences, and
 * hands everything to TemplateWidgetScreen. That method picks the colors and routes to the Glance
 * tree when a start action exists, or to the Compose tree when the action is null, as
 * WidgetPreview passes. Both trees show either a tap-to-set prompt, when the state is not enabled
 * to show as a widget, or the other language, its region and an icon in one of two layouts.
 */
package com.samsung.android.app.interpreter.interpretation.widget

import android.content.Context
import android.content.res.Configuration

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext as LocalComposeContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.glance.GlanceId
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.LocalContext
import androidx.glance.LocalGlanceId
import androidx.glance.action.Action
import androidx.glance.action.clickable
import androidx.glance.background
import androidx.glance.text.FontWeight as GlanceFontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextAlign
import androidx.glance.text.TextStyle
import androidx.compose.ui.unit.sp
import androidx.glance.appwidget.state.updateAppWidgetState
import androidx.glance.color.ColorProvider
import androidx.glance.currentState
import androidx.glance.layout.Alignment as GlanceAlignment
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.padding
import androidx.glance.layout.size
import androidx.glance.layout.width

import com.samsung.android.app.interpreter.common.CommonContract
import com.samsung.android.app.interpreter.common.log.Log
import com.samsung.android.app.interpreter.common.widget.CommonWidgetUtil
import com.samsung.android.app.interpreter.interpretation.R
import com.samsung.android.app.interpreter.interpretation.viewmodel.AppWidgetSettings
import com.samsung.android.app.interpreter.interpretation.viewmodel.AppWidgetState
import com.samsung.android.app.interpreter.interpretation.viewmodel.Backgrounds


/**
 * Legacy widget built on AbstractInterpretationAppWidget; TemplateContent is the override that
 * renders it, and the other public composables are the pieces it and WidgetPreview call into.
 */
class InterpretationLegacyAppWidget : AbstractInterpretationAppWidget() {

    private companion object {
        private const val TAG = "InterpretationLegacyAppWidget"
    }

    /**
     * Must run inside composition, because currentState reads the preferences of the widget being
     * composed. Each missing key gets a default: the conversation mode code, empty text for both
     * language ids, dark-mode sync on, theme 0 and CommonWidgetUtil.defaultTransparency.
     */
    @Composable
    fun getWidgetStateLegacy(): AppWidgetState {
        val mode = currentState(key = intPreferencesKey("pref_widget_mode"))
            ?: CommonContract.InterpretationMode.CONVERSATION_MODE.code
        val otherId = currentState(key = stringPreferencesKey("pref_widget_other_language")) ?: ""
        val myId = currentState(key = stringPreferencesKey("pref_widget_my_language")) ?: ""
        // The stored ids and the mode, converted by asInterpretationMode, go through getLocales.
        // The pair it returns, not the raw ids, becomes the language codes in the settings.
        val (myLanguage, otherLanguage) = getLocales(
            prevMyLanguage = myId,
            prevOtherLanguage = otherId,
            asInterpretationMode(mode)
        )
        val syncDarkMode = currentState(key = booleanPreferencesKey("pref_widget_sync_dark_mode")) ?: true
        val theme = currentState(key = intPreferencesKey("pref_widget_theme")) ?: 0
        val transparency = currentState(key = intPreferencesKey("pref_widget_transparency"))
            ?: CommonWidgetUtil.defaultTransparency

        // Backgrounds feeds the color and transparency choices in TemplateWidgetScreen. Settings
        // feeds the title, the shown locale and the icon.
        return AppWidgetState(
            backgrounds = Backgrounds(
                syncDarkMode = syncDarkMode,
                theme = theme,
                transparency = transparency
            ),
            settings = AppWidgetSettings(
                widgetMode = mode,
                myLanguageCode = myLanguage,
                otherLanguageCode = otherLanguage
            )
        )
    }

    @Composable
    override fun TemplateContent() {
        val appContext = LocalContext.current
        val glanceId = LocalGlanceId.current
        // The state is built once here and reused both for SaveWidgetState's write-back and for
        // drawing, so both see the same resolved values.
        val state = getWidgetStateLegacy()
        val isBackgroundColorLight = state.backgrounds.shouldBackgroundColorLight(appContext)
        val metrics = appContext.resources.displayMetrics
        val width = metrics.widthPixels.toFloat()
        val height = metrics.heightPixels.toFloat()
        // Pixels divided by density give dp: 1080 px wide at density 2.25 is 480 dp.
        val widthDp = width / metrics.density
        val heightDp = height / metrics.density
        // Both dimensions must reach their thresholds. A 480 x 412 dp display gives true, but 480
        // x 411 gives false because the height falls short.
        val isLimit = widthDp >= 480F && heightDp >= 412F
        // A large display counts as portrait even when the device is turned to landscape, so it
        // gets the taller layout with a title line.
        val inPortrait = appContext.resources.configuration.orientation ==
            Configuration.ORIENTATION_PORTRAIT ||
            isLimit
        SaveWidgetState(state, appContext, glanceId)
        val widgetTitle = appContext.getString(state.settings.getWidgetModeTitleStringId())
        TemplateWidgetScreen(
            state,
            inPortrait,
            isBackgroundColorLight,
            widgetTitle,
            getActionStartActivity(state, appContext)
        )
    }

    /**
     * Writes the given state into the widget's preferences only when the current preferences
     * already hold at least one entry. With an empty store, only the log line runs. LaunchedEffect
     * keyed on Unit starts the write once, when this call enters composition, not on every
     * recomposition. The update runs asynchronously, so the current pass draws from the state
     * argument rather than from the store.
     */
    @Composable
    fun SaveWidgetState(
        state: AppWidgetState,
        appContext: Context,
        glanceId: GlanceId
    ) {
        val prefs = currentState<Preferences>()
        val isNotInit = prefs.asMap().isEmpty()
        val enableWidget = state.isEnableToShowAsWidget
        Log.Interpretation.i(TAG, "SaveWidgetState $isNotInit $enableWidget $glanceId")
        if (!isNotInit) {
            LaunchedEffect(Unit) {
                updateAppWidgetState(appContext, glanceId) { prefs: MutablePreferences ->
                    state.setStateOnPreference(prefs)
                }
            }
        }
    }

    @Composable
    fun TemplateWidgetScreen(
        state: AppWidgetState,
        isPortrait: Boolean,
        isLightBackground: Boolean,
        widgetTitle: String,
        actionStartActivity: Action?
    ) {
        // isLightBackground, worked out in TemplateContent, picks the base color. The alpha
        // applied next is transparency times 0.1, so a stored 7 gives 0.7 and 10 gives a fully
        // opaque background.
        val backgroundColorValue = if (isLightBackground) {
            Color(0xFFFCFCFF)
        } else {
            Color(0xFF252528)
        }

        // Transparency is stored in tenths
        val mixedBackgroundColor = backgroundColorValue.copy(alpha = state.backgrounds.transparency * 0.1F)

        // The language text and the region text switch between light and dark colors on the same
        // flag as the background, so they stay readable on it.
        val langTextColor = if (isLightBackground) {
            Color(0xFF252528)
        } else {
            Color(0xFFEAEAEB)
        }

        val regionalTextColor = if (isLightBackground) {
            Color(0xFF4D4D52)
        } else {
            Color(0xFFCCCCCE)
        }

        // Only the resource id is chosen here. Each path turns it into a color in its own way
        // below.
        val tapToSetColorRes = if (isLightBackground) {
            R.color.interpret_widget_abnormal_text_legacy_light
        } else {
            R.color.interpret_widget_abnormal_text_legacy_dark
        }

        // The Glance tree is built for the placed widget, which always has an action. The preview
        // (no action) draws the plain Compose version with a fixed-size box.
        val useGlanceWidget = actionStartActivity != null

        // The Glance path resolves the tap-to-set color through the Glance LocalContext with
        // getColor. The Compose path uses colorResource, which reads the Compose context.
        if (useGlanceWidget) {
            GlanceWidgetScreen(
                isPortrait = isPortrait,
                title = widgetTitle,
                state = state,
                backgroundColor = mixedBackgroundColor,
                boldTextColor = langTextColor,
                normalTextColor = regionalTextColor,
                tapToSetColor = Color(LocalContext.current.getColor(tapToSetColorRes)),
                action = actionStartActivity
            )
        } else {
            // Reached only when actionStartActivity is null, as when WidgetPreview passes null.
            WidgetScreen(
                isPortrait = isPortrait,
                title = widgetTitle,
                state = state,
                backgroundColor = mixedBackgroundColor,
                primaryTextColor = langTextColor,
                secondaryTextColor = regionalTextColor,
                tapToSetColor = colorResource(tapToSetColorRes)
            )
        }
    }

    /**
     * The root box fills the widget and carries the background. When an action is given, the whole
     * area becomes clickable, so a tap anywhere runs it. The content is chosen in a fixed order:
     * the tap-to-set prompt wins whenever the state is not enabled, whatever the orientation, and
     * only then does isPortrait pick a layout.
     */
    @Composable
    @JvmName("GlanceWidgetScreen") // called by the R8 restart lambda classes (WidgetCallbackWith*)
    fun GlanceWidgetScreen(
        isPortrait: Boolean,
        title: String,
        state: AppWidgetState,
        backgroundColor: Color,
        boldTextColor: Color,
        normalTextColor: Color,
        tapToSetColor: Color,
        action: Action?
    ) {
        // The other language's display locale supplies the large text, displayLanguage, and the
        // small text, region.
        val locale = state.settings.getOtherDisplayLocale()
        // getIconProvider derives the icon from the state; it is passed down to either layout as
        // is.
        val iconProvider = getIconProvider(state)
        // The same color is given for light and dark, so the background does not switch with the
        // system theme here. The light or dark choice was already made through isLightBackground.
        Box(
            modifier = GlanceModifier.fillMaxSize()
                .background(ColorProvider(backgroundColor, backgroundColor))
                .let { if (action != null) it.clickable(action) else it }
        ) {
            if (!state.isEnableToShowAsWidget) {
                GlanceTapToSetup(tapToSetColor)
            } else if (isPortrait) {
                GlanceWidgetScreenPortrait(
                    boldTextColor,
                    normalTextColor,
                    title,
                    locale.displayLanguage,
                    locale.region,
                    iconProvider
                )
            } else {
                GlanceWidgetScreenLandScape(
                    boldTextColor,
                    normalTextColor,
                    locale.displayLanguage,
                    locale.region,
                    iconProvider
                )
            }
        }
    }

    @Composable
    @JvmName("GlanceTapToSetup") // called by the R8 restart lambda classes (WidgetCallbackWith*)
    fun GlanceTapToSetup(tapToSetColor: Color) {
        // The prompt is centered with 18 dp on each side, in 12 sp text centered across up to
        // three lines.
        Box(
            modifier = GlanceModifier
                .fillMaxSize()
                .padding(horizontal = 18.dp),
            contentAlignment = GlanceAlignment.Center
        ) {
            val appContext = LocalContext.current
            Text(
                appContext.getString(R.string.interpretation_widget_tap_to_set),
                style = TextStyle(
                    color = ColorProvider(tapToSetColor, tapToSetColor),
                    fontSize = 12.sp,
                    textAlign = TextAlign.Center
                ),
                maxLines = 3
            )
        }
    }

    @Composable
    @JvmName("GlanceWidgetScreenLandScape") // called by the R8 restart lambda classes (WidgetCallbackWith*)
    fun GlanceWidgetScreenLandScape(
        boldTextColor: Color,
        normalTextColor: Color,
        languageText: String,
        countryText: String,
        icon: ImageProvider
    ) {
        // Padding is 18 dp at the start and 9 dp at the end. The inner row takes defaultWeight, so
        // it gets the width left after the 18 dp spacer and the 34 dp icon. Long text then wraps,
        // up to three lines, instead of pushing the icon out.
        Row(
            modifier = GlanceModifier.fillMaxSize().padding(start = 18.dp, end = 9.dp),
            verticalAlignment = GlanceAlignment.CenterVertically
        ) {
            Row(
                modifier = GlanceModifier.defaultWeight(),
                verticalAlignment = GlanceAlignment.CenterVertically
            ) {
                GlanceText(languageText, 3, boldTextColor, 16, GlanceFontWeight.Bold)
                Spacer(GlanceModifier.width(4.dp))
                GlanceText(countryText, 3, normalTextColor, 12, GlanceFontWeight.Normal)
            }
            Spacer(GlanceModifier.width(18.dp))
            Image(
                provider = icon,
                contentDescription = null,
                modifier = GlanceModifier.size(34.dp)
            )
        }
    }

    @Composable
    @JvmName("GlanceWidgetScreenPortrait") // called by the R8 restart lambda classes (WidgetCallbackWith*)
    fun GlanceWidgetScreenPortrait(
        boldTextColor: Color,
        normalTextColor: Color,
        widgetTitle: String,
        languageText: String,
        countryText: String,
        icon: ImageProvider
    ) {
        // The title takes one line at the top. The row below fills the rest and aligns to the
        // bottom, so the language and region sit at the lower edge beside a 28 dp icon.
        Column(
            modifier = GlanceModifier.fillMaxSize().padding(start = 18.dp, top = 12.dp, end = 18.dp, bottom = 13.dp)
        ) {
            GlanceText(widgetTitle, 1, boldTextColor, 13, GlanceFontWeight.Bold)
            Row(
                modifier = GlanceModifier.fillMaxSize(),
                verticalAlignment = GlanceAlignment.Bottom
            ) {
                Column(
                    modifier = GlanceModifier.defaultWeight()
                ) {
                    GlanceText(languageText, 3, boldTextColor, 16, GlanceFontWeight.Bold)
                    GlanceText(countryText, 3, normalTextColor, 12, GlanceFontWeight.Normal)
                }
                Spacer(GlanceModifier.width(2.dp))
                Image(
                    provider = icon,
                    contentDescription = null,
                    modifier = GlanceModifier.size(28.dp)
                )
            }
        }
    }

    /**
     * Passes a null action, which always sends TemplateWidgetScreen down the Compose path. Nothing
     * is read from or written to widget preferences here.
     */
    @Composable
    fun WidgetPreview(
        widgetState: AppWidgetState,
        inPortrait: Boolean,
        isLightBackground: Boolean,
        title: String
    ) {
        TemplateWidgetScreen(
            widgetState,
            inPortrait,
            isLightBackground,
            title,
            null
        )
    }

    /**
     * Compose counterpart of GlanceTapToSetup. The string comes through the Compose LocalContext,
     * imported as LocalComposeContext so it does not clash with the Glance LocalContext.
     */
    @Composable
    @JvmName("ComposeTapToSetup") // called by the R8 restart lambda classes (WidgetCallbackWith*)
    fun ComposeTapToSetup(tapToSetColor: Color) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 18.dp),
            contentAlignment = Alignment.Center
        ) {
            val appContext = LocalComposeContext.current
            TapToSetup(
                appContext.getString(
                    R.string.interpretation_widget_tap_to_set,
                ),
                tapToSetColor
            )
        }
    }

    @Composable
    private fun TapToSetup(text: String, tapToSetColor: Color) {
        // Passes 12 and false to WidgetText. Unlike the Glance prompt, no line limit is given
        // here.
        WidgetText(text, 12F, false, tapToSetColor)
    }

    /** One Glance text line set, cut after maxLines, as the placed widget draws its texts. */
    @Composable
    private fun GlanceText(text: String, maxLines: Int, color: Color, sizeSp: Int, weight: GlanceFontWeight) {
        Text(
            text,
            style = TextStyle(
                color = ColorProvider(color, color),
                fontSize = sizeSp.sp,
                fontWeight = weight
            ),
            maxLines = maxLines
        )
    }

    /**
     * Compose counterpart of GlanceWidgetScreenPortrait, with the same paddings, text sizes and 28
     * dp icon. weight(1f) takes the place of defaultWeight.
     */
    @Composable
    @JvmName("WidgetPreviewPortrait") // called by the R8 restart lambda classes (WidgetCallbackWith*)
    fun WidgetPreviewPortrait(
        title: String,
        languageText: String,
        countryText: String,
        boldTextColor: Color,
        normalTextColor: Color,
        icon: Painter
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(start = 18.dp, end = 18.dp, top = 12.dp, bottom = 13.dp)
        ) {
            WidgetText(title, 13F, true, boldTextColor)
            Row(
                modifier = Modifier.fillMaxSize(),
                verticalAlignment = Alignment.Bottom
            ) {
                Column(modifier = Modifier.weight(1f)) {
                    WidgetText(languageText, 16F, true, boldTextColor)
                    WidgetText(countryText, 12F, false, normalTextColor)
                }
                Spacer(Modifier.width(2.dp))
                Image(
                    painter = icon,
                    contentDescription = null,
                    modifier = Modifier.size(28.dp)
                )
            }
        }
    }

    /**
     * Compose counterpart of GlanceWidgetScreenLandScape. The weighted inner row keeps the 34 dp
     * icon at the end while the texts share the remaining width.
     */
    @Composable
    @JvmName("WidgetPreviewLandscape") // called by the R8 restart lambda classes (WidgetCallbackWith*)
    fun WidgetPreviewLandscape(
        boldTextColor: Color,
        normalTextColor: Color,
        languageText: String,
        countryText: String,
        icon: Painter
    ) {
        Row(
            modifier = Modifier
                .fillMaxSize()
                .padding(start = 18.dp, end = 9.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                modifier = Modifier.weight(1f),
                verticalAlignment = Alignment.CenterVertically
            ) {
                WidgetText(languageText, 16F, true, boldTextColor)
                Spacer(Modifier.width(4.dp))
                WidgetText(countryText, 12F, false, normalTextColor)
            }
            Spacer(Modifier.width(18.dp))
            Image(
                painter = icon,
                contentDescription = null,
                modifier = Modifier.size(34.dp)
            )
        }
    }

    /**
     * Gives the preview an explicit box size with 20 dp rounded corners, since there is no widget
     * cell for it to fill. The content is picked in the same order as GlanceWidgetScreen.
     */
    @Composable
    @JvmName("WidgetScreen") // called by the R8 restart lambda classes (WidgetCallbackWith*)
    fun WidgetScreen(
        isPortrait: Boolean,
        title: String,
        state: AppWidgetState,
        backgroundColor: Color,
        primaryTextColor: Color,
        secondaryTextColor: Color,
        tapToSetColor: Color
    ) {
        val locale = state.settings.getOtherDisplayLocale()
        val language = locale.displayLanguage
        val region = locale.region
        val icon = painterResource(id = state.settings.getWidgetIconRes())
        val configuration = LocalConfiguration.current
        val screenWidthDp = configuration.screenWidthDp
        val screenHeightDp = configuration.screenHeightDp
        // Preview size depends on the available screen size
        val size = when {
            // Either orientation of at least 830 x 673 dp gives 162 x 121, and either orientation
            // of at least 480 x 411 gives 320 x 111, whatever isPortrait says. Below both, 900 x
            // 700 is not reached, so a 400 x 800 screen falls to isPortrait: 162 x 121 if true,
            // otherwise 320 x 90.
            screenWidthDp >= 830 &&
                screenHeightDp >= 673 ||
                screenWidthDp >= 673 &&
                screenHeightDp >= 830 -> Modifier.width(162.dp).height(121.dp)

            screenWidthDp >= 480 &&
                screenHeightDp >= 411 ||
                screenWidthDp >= 411 &&
                screenHeightDp >= 480 -> Modifier.width(320.dp).height(111.dp)

            isPortrait -> Modifier.width(162.dp).height(121.dp)
            else -> Modifier.width(320.dp).height(90.dp)
        }

        // The background is drawn in the rounded shape, so the transparent corners show what lies
        // behind the preview.
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = size.background(backgroundColor, RoundedCornerShape(20.dp))
        ) {
            if (!state.isEnableToShowAsWidget) {
                ComposeTapToSetup(tapToSetColor)
            } else if (isPortrait) {
                WidgetPreviewPortrait(
                    title,
                    language,
                    region,
                    primaryTextColor,
                    secondaryTextColor,
                    icon
                )
            } else {
                WidgetPreviewLandscape(
                    primaryTextColor,
                    secondaryTextColor,
                    language,
                    region,
                    icon
                )
            }
        }
    }

    /** TapToSetup under a plain JVM name, for the R8 restart lambda class view.ListeningContentLambda. */
    @Composable
    @JvmName("TapToSetup")
    fun tapToSetupEntry(text: String, tapToSetColor: Color) = TapToSetup(text, tapToSetColor)
}
