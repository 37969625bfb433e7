/*
 * Keeps Glance widget state in step with the host's widget ids and copies per-widget settings into
 * that state. onUpdate starts one IO coroutine per id. Each coroutine resolves the id to a
 * GlanceId and passes it to updateAppWidget. Where the Glance state is still empty,
 * updateAppWidget writes the settings kept by Repository.preferences into it, then removes them
 * from the repository. onDeleted removes those repository settings for ids the host drops.
 */
package com.samsung.android.app.interpreter.interpretation.receiver

import android.appwidget.AppWidgetManager
import android.content.Context
import android.os.Build
import com.samsung.android.app.interpreter.common.log.Log
import com.samsung.android.app.interpreter.common.repository.Repository
import com.samsung.android.app.interpreter.interpretation.widget.InterpretationAppWidget
import com.samsung.android.app.interpreter.interpretation.widget.InterpretationLegacyAppWidget
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.state.getAppWidgetState
import androidx.glance.appwidget.state.updateAppWidgetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class InterpretationAppWidgetProvider : AbstractWidgetProvider() {
    override val tag: String
        get() = "InterpretationAppWidgetProvider"

    /**
     * Every read builds a new widget object. InterpretationLegacyAppWidget is used below API level
     * 35 (VANILLA_ICE_CREAM), and InterpretationAppWidget is used from that level on.
     */
    override val glanceAppWidget: GlanceAppWidget
        get() =
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                InterpretationLegacyAppWidget()
            } else {
                InterpretationAppWidget()
            }

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        super.onDeleted(context, appWidgetIds)
        // Each deleted id has its repository settings removed, so values cannot remain for an id
        // the host no longer tracks.
        appWidgetIds.forEach {
            Log.Interpretation.i(tag, "onDeleted $it")
            Repository.preferences.removeWidgetPreferences(it)
        }
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        // A fresh scope on the IO dispatcher is created per onUpdate call. Each widget id gets its
        // own coroutine, so the ids are handled concurrently and onUpdate returns before any of
        // them finishes.
        val coroutineScope = CoroutineScope(Dispatchers.IO)
        val glanceManager = GlanceAppWidgetManager(context)

        appWidgetIds.forEach { appWidgetId ->
            coroutineScope.launch {
                // An id with no AppWidgetInfo is not resolved through GlanceAppWidgetManager. It
                // is logged and yields a null GlanceId, which makes updateAppWidget return right
                // after its first log line.
                val glanceId =
                    if (appWidgetManager.getAppWidgetInfo(appWidgetId) == null) {
                        android.util.Log.i("GlanceAppWidgetManager", "It is invalid appwidget id($appWidgetId)")
                        null
                    } else {
                        glanceManager.getGlanceIdBy(appWidgetId)
                    }

                updateAppWidget(context, glanceId, appWidgetId)
            }
        }
    }

    private suspend fun updateAppWidget(
        context: Context,
        glanceId: GlanceId?,
        id: Int
    ) {
        Log.Interpretation.i(tag, "updateAppWidget $glanceId $id")
        if (glanceId == null) {
            return
        }

        // Glance keeps state only when the widget defines a stateDefinition. Reading it here means
        // a widget without one fails loudly instead of reading an undefined store.
        val stateDefinition = glanceAppWidget.stateDefinition
            ?: throw IllegalStateException("No state defined in this provider")
        // getAppWidgetState throws IllegalArgumentException when the glance ID is not the one of
        // an App Widget
        val glanceState = getAppWidgetState(context, stateDefinition, glanceId) as Preferences

        // Move the stored widget settings into the widget state while that state is still empty
        val widgetMode = Repository.preferences.getWidgetMode(id)
        val widgetMyLanguageCode = Repository.preferences.getWidgetHostLanguageCode(id)
        val widgetOtherLanguageCode = Repository.preferences.getWidgetGuestLanguageCode(id)
        val widgetSyncDarkModeCode = Repository.preferences.getWidgetSyncDarkMode(id)
        val widgetThemeCode = Repository.preferences.getWidgetTheme(id)
        val widgetTransparency = Repository.preferences.getWidgetTransparency(id)
        Log.Interpretation.i(tag, "updateAppWidget host $widgetMyLanguageCode $widgetOtherLanguageCode")
        // The copy happens only once per widget. For example, with host "en" and guest "ko" stored
        // and the Glance state empty, all six values are written. A later update finds the state
        // non-empty and skips. With either code empty, nothing is written and the stored settings
        // stay in place.
        if( glanceState.asMap().isEmpty() && widgetMyLanguageCode.isNotEmpty() && widgetOtherLanguageCode.isNotEmpty()) {
            updateAppWidgetState(context, glanceId) {
                it[intPreferencesKey("pref_widget_mode")] = widgetMode
                it[stringPreferencesKey("pref_widget_my_language")] = widgetMyLanguageCode
                it[stringPreferencesKey("pref_widget_other_language")] = widgetOtherLanguageCode
                it[booleanPreferencesKey("pref_widget_sync_dark_mode")] = widgetSyncDarkModeCode
                it[intPreferencesKey("pref_widget_theme")] = widgetThemeCode
                it[intPreferencesKey("pref_widget_transparency")] = widgetTransparency
            }
            // The repository copy is removed only after the write has completed, so the settings
            // always exist in at least one of the two stores.
            Repository.preferences.removeWidgetPreferences(id)
        }
    }
}
