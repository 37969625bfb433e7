package com.samsung.android.app.interpreter.interpretation.viewmodel

import F7.H_2
import T1.b_2

data class AppWidgetState(
    val backgrounds: Backgrounds,
    val settings: AppWidgetSettings,
) {
    /**
     * Same condition as !settings.anyEmpty(); both language codes must be set.
     */
    val isEnableToShowAsWidget: Boolean
        get() = settings.myLanguageCode.isNotEmpty() && settings.otherLanguageCode.isNotEmpty()

    /**
     * Int fields use H_2.S, Boolean fields H_2.u and String fields H_2.Z for their keys; a new
     * field should use the factory matching its type.
     */
    fun setStateOnPreference(pref: b_2) {
        pref.f(H_2.S("pref_shape"), backgrounds.shapeCode)
        pref.f(H_2.S("pref_widget_theme"), backgrounds.theme)
        pref.f(H_2.u("pref_widget_sync_dark_mode"), backgrounds.syncDarkMode)
        pref.f(H_2.S("pref_widget_transparency"), backgrounds.transparency)

        pref.f(H_2.S("pref_widget_mode"), settings.widgetMode)
        pref.f(H_2.Z("pref_widget_my_language"), settings.myLanguageCode)
        pref.f(H_2.Z("pref_widget_other_language"), settings.otherLanguageCode)
        pref.f(H_2.u("pref_sync_language"), settings.syncLastLanguage)
    }
}
