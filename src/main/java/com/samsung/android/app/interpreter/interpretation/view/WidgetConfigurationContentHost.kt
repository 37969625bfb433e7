package com.samsung.android.app.interpreter.interpretation.view

import androidx.compose.runtime.Composable

/**
 * Shows the widget configuration content of the given activity
 */
class WidgetConfigurationContentHost(
    private val activity: AppWidgetConfigurationActivity
) {

    @Composable
    fun Content() {
        // Delegates entirely to the activity; this host keeps no state.
        activity.WidgetConfigurationContent()
    }
}
