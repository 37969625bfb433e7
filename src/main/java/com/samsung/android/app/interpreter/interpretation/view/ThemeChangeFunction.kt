/*
 * Function object that passes each isDark flag unchanged to the view model's onUserChangeTheme,
 * usable wherever a (Boolean) -> Unit is expected.
 */
package com.samsung.android.app.interpreter.interpretation.view

import com.samsung.android.app.interpreter.interpretation.viewmodel.AppWidgetConfigurationViewModel

/**
 * Forwards theme changes to the view model
 */
private class ThemeChangeFunction(
    private val viewModel: AppWidgetConfigurationViewModel
) : (Boolean) -> Unit {
    override fun invoke(isDark: Boolean) {
        viewModel.onUserChangeTheme(isDark)
    }
}
