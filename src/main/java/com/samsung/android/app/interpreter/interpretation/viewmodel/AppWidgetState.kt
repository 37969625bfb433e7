/*
 * Bundles a widget's background and settings objects and writes all eight of their fields into a
 * DataStore MutablePreferences under fixed key names.
 */
package com.samsung.android.app.interpreter.interpretation.viewmodel

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

data class AppWidgetState(
    val backgrounds: Backgrounds,
    val settings: AppWidgetSettings,
) {
    /**
     * The widget can be shown only once both language codes are set; this is the negation of
     * settings.anyEmpty().
     */
    val isEnableToShowAsWidget: Boolean
        get() = settings.myLanguageCode.isNotEmpty() && settings.otherLanguageCode.isNotEmpty()

    /**
     * Int fields use intPreferencesKey, Boolean fields booleanPreferencesKey and String fields stringPreferencesKey for their keys; a new
     * field should use the factory matching its type.
     */
    fun setStateOnPreference(pref: MutablePreferences) {
        // Stored widgets are read back by these key names; renaming one leaves the old value under
        // the old name, and the new key starts out absent.
        pref[intPreferencesKey("pref_shape")] = backgrounds.shapeCode
        pref[intPreferencesKey("pref_widget_theme")] = backgrounds.theme
        pref[booleanPreferencesKey("pref_widget_sync_dark_mode")] = backgrounds.syncDarkMode
        pref[intPreferencesKey("pref_widget_transparency")] = backgrounds.transparency

        pref[intPreferencesKey("pref_widget_mode")] = settings.widgetMode
        pref[stringPreferencesKey("pref_widget_my_language")] = settings.myLanguageCode
        pref[stringPreferencesKey("pref_widget_other_language")] = settings.otherLanguageCode
        pref[booleanPreferencesKey("pref_sync_language")] = settings.syncLastLanguage
    }
}
