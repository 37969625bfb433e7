/*
 * Reads and writes each widget's settings, which are kept in its Glance Preferences state.
 * getLegacyWidgetState reads six keys and falls back key by key to the repository when a key is
 * missing. It then packs the values into Backgrounds and AppWidgetSettings. updateWidgetState
 * writes the same six keys through updateStateAndWidget. Both go through
 * AbstractInterpretationAppWidget.instance, so the key strings must stay identical in the two
 * methods.
 */
package com.samsung.android.app.interpreter.interpretation.widget

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidgetManager
import com.samsung.android.app.interpreter.common.CommonContract
import com.samsung.android.app.interpreter.common.repository.Repository
import com.samsung.android.app.interpreter.interpretation.viewmodel.AppWidgetSettings
import com.samsung.android.app.interpreter.interpretation.viewmodel.AppWidgetState
import com.samsung.android.app.interpreter.interpretation.viewmodel.Backgrounds

object InterpretationWidgetUtil {

    /**
     * Each value is resolved on its own. For example, if the Glance state holds a theme but no
     * transparency, the theme comes from state and the transparency from the repository.
     * initialMode matters only when neither source has a mode.
     */
    suspend fun getLegacyWidgetState(
        context: Context,
        widgetId: Int,
        initialMode: Int = CommonContract.InterpretationMode.CONVERSATION_MODE.code
    ): AppWidgetState {
        val repository = Repository.preferences
        // The integer app widget id is turned into a GlanceId first, because the Glance state
        // store is keyed by GlanceId.
        val preference: Preferences = AbstractInterpretationAppWidget.instance.getAppWidgetState(
            context,
            GlanceAppWidgetManager(context).getGlanceIdBy(widgetId)
        )

        // Backgrounds preference, falling back to the repository values
        val syncDarkMode = preference[booleanPreferencesKey("pref_widget_sync_dark_mode")]
            ?: repository.getWidgetSyncDarkMode(widgetId)
        val theme = preference[intPreferencesKey("pref_widget_theme")]
            ?: repository.getWidgetTheme(widgetId)
        val transparency = preference[intPreferencesKey("pref_widget_transparency")]
            ?: repository.getWidgetTransparency(widgetId)
        val backgrounds = Backgrounds(syncDarkMode, theme, transparency)

        // App widget preference, falling back to the repository values
        val widgetMode = preference[intPreferencesKey("pref_widget_mode")]
            ?: repository.getWidgetMode(widgetId, initialMode)
        val myLanguageCode = preference[stringPreferencesKey("pref_widget_my_language")]
            ?: repository.getWidgetHostLanguageCode(widgetId)
        val otherLanguageCode = preference[stringPreferencesKey("pref_widget_other_language")]
            ?: repository.getWidgetGuestLanguageCode(widgetId)
        val settings = AppWidgetSettings(
            widgetMode = widgetMode,
            myLanguageCode = myLanguageCode,
            otherLanguageCode = otherLanguageCode
        )

        return AppWidgetState(backgrounds, settings)
    }

    /**
     * All six keys are overwritten together, so after one call getLegacyWidgetState finds every
     * key present and stops consulting the repository for that widget.
     */
    suspend fun updateWidgetState(context: Context, glanceId: GlanceId, appWidgetState: AppWidgetState){
        AbstractInterpretationAppWidget.instance.updateStateAndWidget(context, glanceId) {
            it[intPreferencesKey("pref_widget_mode")] = appWidgetState.settings.widgetMode
            it[stringPreferencesKey("pref_widget_my_language")] = appWidgetState.settings.myLanguageCode
            it[stringPreferencesKey("pref_widget_other_language")] = appWidgetState.settings.otherLanguageCode
            it[booleanPreferencesKey("pref_widget_sync_dark_mode")] = appWidgetState.backgrounds.syncDarkMode
            it[intPreferencesKey("pref_widget_theme")] = appWidgetState.backgrounds.theme
            it[intPreferencesKey("pref_widget_transparency")] = appWidgetState.backgrounds.transparency
        }
    }

}
