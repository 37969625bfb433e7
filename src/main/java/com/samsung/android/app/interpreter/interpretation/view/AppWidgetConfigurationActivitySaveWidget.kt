package com.samsung.android.app.interpreter.interpretation.view

import c2.n_2
import com.samsung.android.app.interpreter.interpretation.viewmodel.AppWidgetState
import app.util.c_2

/**
 * Stores the widget state in the widget preferences, refreshes the widget,
 * logs the save event and closes the activity.
 */
suspend fun AppWidgetConfigurationActivity.saveWidgetState(
    glanceId: n_2,
    widgetState: AppWidgetState
) {
    val context = applicationContext

    c_2.Q(context, glanceId) { preferences ->
        widgetState.setStateOnPreference(preferences)
    }

    // Runs after the preference write so the refresh sees the new state.
    widget.update(context, glanceId)

    sendWidgetSaLogSave(widgetState)

    // Closing comes last, after saving, refreshing and logging.
    finish()
}
