package com.samsung.android.app.interpreter.interpretation.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.k0_2

class AppWidgetConfigurationViewModelFactory(
    private val application: Application,
    private val widgetId: Int
) : k0_2() {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return AppWidgetConfigurationViewModel(application, widgetId) as T
    }

}
