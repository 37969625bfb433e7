/*
 * Keeps this app's Glance widgets in step with the device's language and dark mode. When a
 * widget's options change, the code writes the first system locale's language tag and the dark
 * mode flag into that widget's Glance preferences and then redraws it. On a locale change
 * broadcast, it reads four per-size preview states of the concrete subclass. Every state holding
 * both preview languages gets the new system language, and one finishing call follows.
 */
package com.samsung.android.app.interpreter.interpretation.receiver

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.compose.ui.text.intl.LocaleList
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.GlanceAppWidgetReceiver
import androidx.glance.appwidget.state.updateAppWidgetState
import androidx.glance.state.GlanceState
import androidx.glance.state.PreferencesGlanceStateDefinition

import com.samsung.android.app.interpreter.common.log.Log
import com.samsung.android.app.interpreter.interpretation.util.UiUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import preview.FinishPreviewUpdate
import preview.RequestPreviewUpdate
import preview.previewKey

import widgetsize.WidgetSize

abstract class AbstractWidgetProvider: GlanceAppWidgetReceiver() {

    /**
     * Subclasses supply this; it prefixes every log line written here.
     */
    abstract val tag: String

    override fun onAppWidgetOptionsChanged(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int,
        newOptions: Bundle
    ) {
        Log.Interpretation.i(tag, "onAppWidgetOptionsChanged $appWidgetId")
        // The base Glance receiver handles the options first; the state write below runs later on
        // the main thread.
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
        CoroutineScope(Dispatchers.Main).launch {
            val glanceId = GlanceAppWidgetManager(context).getGlanceIdBy(appWidgetId)
            // Only the first entry of the current locale list is stored, as a language tag.
            updateAppWidgetState(context, glanceId) { prefs: MutablePreferences ->
                prefs[stringPreferencesKey("pref_widget_system_language")] =
                    LocaleList.current[0].toLanguageTag()
                prefs[booleanPreferencesKey("pref_is_dark_mode")] = UiUtils.isDarkModeEnabled(context)
            }
            // The redraw runs after the state write, so the widget reads the new language and dark
            // mode values.
            glanceAppWidget.update(context, glanceId)
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        Log.Interpretation.i(tag, "onReceive ${intent.action}")
        super.onReceive(context, intent)
        CoroutineScope(Dispatchers.Main).launch {
            // Only a locale change leads to extra work; other actions end after the base receiver
            // has handled them.
            when (intent.action) {
                Intent.ACTION_LOCALE_CHANGED -> {
                    onLocaleChanged(context)
                }

                else -> return@launch
            }
        }
    }

    // Refreshes the stored preview state of every theme that already has a language pair set.
    private suspend fun onLocaleChanged(context: Context) {
        var isPreviewUpdateRequired = false
        // previewKey combines each size value with the subclass's class, so each subclass keeps
        // its own four preview states.
        for (theme in listOf(WidgetSize(1), WidgetSize(2), WidgetSize(8), WidgetSize(16))) {
            val preferences = GlanceState.getValue(
                context,
                PreferencesGlanceStateDefinition,
                previewKey(theme.value, this::class.java)
            )
            val myLang = preferences[stringPreferencesKey("pref_widget_my_language_preview")]
            val otherLang =
                preferences[stringPreferencesKey("pref_widget_other_language_preview")]
            // If either language is missing, that size is skipped and no request is made for it.
            if (myLang != null && otherLang != null) {
                isPreviewUpdateRequired = true
                RequestPreviewUpdate(context, this::class.java) {
                    it[stringPreferencesKey("pref_widget_system_language_preview")] =
                        LocaleList.current[0].toLanguageTag()
                }
            }
        }
        // With no request made in the loop, the finishing call and its log line are skipped.
        if (isPreviewUpdateRequired) {
            Log.Interpretation.i(tag, "updateAppWidgetPreview")
            FinishPreviewUpdate(context, this::class.java)
        }
    }
}
