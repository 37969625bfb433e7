/*
 * Base Glance app widget for the interpreter that shows content supplied by a subclass and derives
 * an AppWidgetState from the widget's stored preferences. Saved language codes win when both are
 * present. Otherwise the pair comes from the supported-language list, either as the repository's
 * last-used pair or from the device locale. The companion caches one instance, whose subclass is
 * chosen by One UI version. State changes go through updateStateAndWidget, which stores the new
 * values and then redraws.
 */
package com.samsung.android.app.interpreter.interpretation.widget

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.glance.GlanceId
import androidx.glance.ImageProvider
import androidx.glance.action.Action
import androidx.glance.action.actionParametersOf
import androidx.datastore.preferences.core.MutablePreferences
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.provideContent
import androidx.glance.appwidget.state.updateAppWidgetState
import androidx.glance.appwidget.action.actionStartActivity
import androidx.glance.appwidget.state.getAppWidgetState
import androidx.glance.currentState
import com.samsung.android.app.interpreter.common.CommonContract
import com.samsung.android.app.interpreter.common.CommonContract.InterpretationMode
import com.samsung.android.app.interpreter.common.CommonContract.WidgetBackground
import com.samsung.android.app.interpreter.common.repository.Repository
import com.samsung.android.app.interpreter.common.utils.DeviceInfoUtils
import com.samsung.android.app.interpreter.common.utils.OnDeviceLangPackUtils
import com.samsung.android.app.interpreter.common.widget.CommonWidgetUtil
import com.samsung.android.app.interpreter.common.component.ComponentContract
import com.samsung.android.app.interpreter.interpretation.viewmodel.AppWidgetSettings
import com.samsung.android.app.interpreter.interpretation.viewmodel.AppWidgetState
import com.samsung.android.app.interpreter.interpretation.viewmodel.Backgrounds
import java.util.Locale

abstract class AbstractInterpretationAppWidget : GlanceAppWidget() {
    /**
     * provideContent composes TemplateContent on every update, and getWidgetState reads
     * currentState inside that composition.
     */
    override suspend fun provideGlance(context: Context, id: GlanceId) {
        provideContent { TemplateContent() }
    }

    /** The widget's content, composed for every update of the widget. */
    @Composable
    abstract fun TemplateContent()

    /** Writes the widget's state, then redraws the widget from it. */
    suspend fun updateStateAndWidget(
        context: Context,
        glanceId: GlanceId,
        update: suspend (MutablePreferences) -> Unit
    ) {
        // The state is written before the redraw so that the redraw reads the new preferences;
        // swapping these calls would draw the old values.
        updateAppWidgetState(context, glanceId, update)
        update(context, glanceId)
    }

    /**
     * This public overload looks up the supported codes itself and always passes syncLastLanguage
     * as false, so it never returns the repository's last-used pair. For example, stored "ko-KR"
     * and "en-US" come back unchanged, but if either is empty the pair is recomputed.
     */
    fun getLocales(
        prevMyLanguage: String,
        prevOtherLanguage: String,
        mode: InterpretationMode
    ): Pair<String, String> {
        return if (prevMyLanguage.isNotEmpty() && prevOtherLanguage.isNotEmpty()) {
            Pair(prevMyLanguage, prevOtherLanguage)
        } else {
            val languageCodes = OnDeviceLangPackUtils.getInterpretationSupportedLanguageCodes()
            if (languageCodes.isEmpty()) {
                getLocalesInSupportedLanguages(emptyList(), mode, false)
            } else {
                getLocalesInSupportedLanguages(languageCodes, mode, false)
            }
        }
    }

    /**
     * Unlike the public overload, this one takes the supported list from its caller and passes
     * syncLastLanguage through.
     */
    private fun getLocales(
        prevMyLanguage: String,
        prevOtherLanguage: String,
        supportedLanguages: List<String>,
        mode: InterpretationMode,
        syncLastLanguage: Boolean,
    ): Pair<String, String> {
        return if (prevMyLanguage.isNotEmpty() && prevOtherLanguage.isNotEmpty()) {
            Pair(prevMyLanguage, prevOtherLanguage)
        } else {
            if (supportedLanguages.isEmpty()) {
                getLocalesInSupportedLanguages(emptyList(), mode, syncLastLanguage)
            } else {
                getLocalesInSupportedLanguages(supportedLanguages, mode, syncLastLanguage)
            }
        }
    }

    private fun getDefaultTheme(): Int {
        // One UI versions at or below this threshold default to LIGHT and later ones to MATCH; the
        // companion uses the same threshold to choose the subclass.
        return if (DeviceInfoUtils.getOneUiVersion() <= 60101) {
            WidgetBackground.LIGHT.code
        } else {
            WidgetBackground.MATCH.code
        }
    }

    private fun getLastUsedLanguageSet(interpretationMode: InterpretationMode): Pair<String, String> {
        val preferencesRepository =
            Repository.preferences
        val guestLangCode =
            preferencesRepository.getInterpretationGuestLanguageCode(interpretationMode)
        val hostLangCode =
            preferencesRepository.getInterpretationHostLanguageCode(interpretationMode)

        // The host code comes first and the guest second, matching the (my, other) order used in
        // getWidgetState.
        return Pair(hostLangCode, guestLangCode)
    }

    private fun getLocalesInSupportedLanguages(
        supportedLanguages: List<String>,
        mode: InterpretationMode,
        syncLastLanguage: Boolean,
    ): Pair<String, String> {
        // The order of these cases matters: an empty list gives ("", "") even when
        // syncLastLanguage is true, and syncing takes priority over the device locale.
        return when {
            supportedLanguages.isEmpty() -> Pair("", "")
            syncLastLanguage -> getLastUsedLanguageSet(mode)
            else -> {
                val locale = Locale.getDefault()
                // The tag is rebuilt from language and country only, which drops any script or
                // variant. A locale with no country yields a bare tag such as "ko", which only
                // matches if the list contains that exact tag.
                val languageTag = Locale(locale.language, locale.country).toLanguageTag()

                when {
                    // For example, a device in fr_FR with "fr-FR" supported gives ("fr-FR",
                    // "en-US"), while en_US gives ("en-US", "es-ES") so the two sides differ. An
                    // unsupported locale also falls back to ("en-US", "es-ES").
                    supportedLanguages.contains(languageTag) -> {
                        if (languageTag == "en-US") {
                            Pair("en-US", "es-ES")
                        } else {
                            Pair(languageTag, "en-US")
                        }
                    }

                    else -> Pair("en-US", "es-ES")
                }
            }
        }
    }

    /**
     * Every code other than the conversation code, including an unknown one, maps to
     * LISTENING_MODE.
     */
    fun asInterpretationMode(code: Int): InterpretationMode {
        return if (code == InterpretationMode.CONVERSATION_MODE.code) {
            InterpretationMode.CONVERSATION_MODE
        } else {
            InterpretationMode.LISTENING_MODE
        }
    }

    fun getActionStartActivity(widgetState: AppWidgetState, context: Context): Action {
        val myLangCode = widgetState.settings.myLanguageCode
        val otherLangCode = widgetState.settings.otherLanguageCode

        // Named by class name, as ComponentContract names it.
        val startActivityIntent = Intent().apply {
            setClassName(context, ComponentContract.Name.INTERPRETATION_ACTIVITY.value)
            // The widget's "my" language is sent as the host code and its "other" language as the
            // guest code, so the activity receives the same pair the widget shows.
            putExtra("interpretation_mode", widgetState.settings.widgetMode)
            putExtra("host_language_code", myLangCode)
            putExtra("guest_language_code", otherLangCode)
            putExtra(
                "launch_method",
                CommonContract.LaunchMethod.WIDGET.value
            )
        }
        return actionStartActivity(
            startActivityIntent,
            actionParametersOf()
        )
    }

    /**
     * Throws IllegalStateException when the widget has no state definition, and the cast assumes
     * that definition stores Preferences.
     */
    suspend fun getAppWidgetState(context: Context, glanceId: GlanceId): Preferences {
        val definition = stateDefinition
            ?: error("No state defined in this provider")
        return getAppWidgetState(context, definition, glanceId) as Preferences
    }

    companion object {
        /**
         * This holds the instance after the first access to instance.
         */
        private var INSTANCE: AbstractInterpretationAppWidget? = null

        /**
         * Only the first access creates a widget, picking the legacy subclass at or below the One
         * UI threshold; later accesses return that same object.
         */
        val instance: AbstractInterpretationAppWidget
            get() = INSTANCE ?: (if (DeviceInfoUtils.getOneUiVersion() <= 60101) {
                InterpretationLegacyAppWidget()
            } else {
                InterpretationAppWidget()
            }).also { INSTANCE = it }
    }

    fun getIconProvider(widgetState: AppWidgetState): ImageProvider {
        val iconRes = widgetState.settings.getWidgetIconRes()
        return ImageProvider(iconRes)
    }

    /**
     * This must run inside the widget's composition because currentState reads the state of the
     * widget being composed. Missing keys fall back to shape 0, language sync on, the given mode,
     * and empty language codes.
     */
    @Composable
    fun getWidgetState(
        mode: InterpretationMode = InterpretationMode.CONVERSATION_MODE,
        supportedLanguages: List<String>
    ): AppWidgetState {
        val shape =
            currentState(intPreferencesKey("pref_shape")) ?: 0
        val syncLastLanguage = currentState(booleanPreferencesKey(
            "pref_sync_language"
        )) ?: true
        val prevWidgetMode =
            currentState(intPreferencesKey("pref_widget_mode"))
                ?: mode.code
        val prevOtherLanguage =
            currentState(stringPreferencesKey("pref_widget_other_language"))
                ?: ""
        val prevMyLanguage =
            currentState(stringPreferencesKey("pref_widget_my_language"))

        // The stored mode, not the mode parameter, selects the last-used pair unless no mode was
        // saved. For example, with no saved languages, sync on and a non-empty list, the result is
        // the repository pair for that mode.
        val (myLanguage, otherLanguage) = getLocales(
            prevMyLanguage ?: "",
            prevOtherLanguage,
            supportedLanguages,
            asInterpretationMode(prevWidgetMode),
            syncLastLanguage
        )
        val syncDarkMode = currentState(booleanPreferencesKey(
            "pref_widget_sync_dark_mode"
        )) ?: true
        // An unset theme follows getDefaultTheme, so it depends on the device's One UI version
        // rather than on a fixed value.
        val widgetTheme = currentState(intPreferencesKey(
            "pref_widget_theme"
        )) ?: getDefaultTheme()
        val widgetTransparency = currentState(intPreferencesKey(
            "pref_widget_transparency"
        )) ?: CommonWidgetUtil.defaultTransparency

        return AppWidgetState(
            backgrounds = Backgrounds(
                syncDarkMode = syncDarkMode,
                theme = widgetTheme,
                transparency = widgetTransparency,
                shapeCode = shape,
            ),
            settings = AppWidgetSettings(
                syncLastLanguage = syncLastLanguage,
                widgetMode = prevWidgetMode,
                myLanguageCode = myLanguage,
                otherLanguageCode = otherLanguage,
            )
        )
    }
}
