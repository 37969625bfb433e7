/*
 * Builds an AppWidgetConfigurationViewModel bound to the given application and widget id, and
 * casts it to whatever ViewModel type is requested.
 */
package com.samsung.android.app.interpreter.interpretation.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class AppWidgetConfigurationViewModelFactory(
    private val application: Application,
    private val widgetId: Int
) : ViewModelProvider.NewInstanceFactory() {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is not consulted, so every request returns this model.
        return AppWidgetConfigurationViewModel(application, widgetId) as T
    }

}
