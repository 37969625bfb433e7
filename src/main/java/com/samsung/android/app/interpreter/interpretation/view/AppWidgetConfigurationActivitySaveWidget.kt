package com.samsung.android.app.interpreter.interpretation.view

import androidx.glance.GlanceId
import androidx.glance.appwidget.state.updateAppWidgetState
import com.samsung.android.app.interpreter.interpretation.viewmodel.AppWidgetState

/**
 * Stores the widget state in the widget preferences, refreshes the widget,
 * logs the save event and closes the activity.
 */
suspend fun AppWidgetConfigurationActivity.saveWidgetState(
    glanceId: GlanceId,
    widgetState: AppWidgetState
) {
    val context = applicationContext

    updateAppWidgetState(context, glanceId) { preferences ->
        widgetState.setStateOnPreference(preferences)
    }

    // Runs after the preference write so the refresh sees the new state.
    widget.update(context, glanceId)

    sendWidgetSaLogSave(widgetState)

    // Closing comes last, after saving, refreshing and logging.
    finish()
}
