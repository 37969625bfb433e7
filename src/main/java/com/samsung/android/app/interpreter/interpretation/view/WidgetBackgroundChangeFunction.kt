/*
 * Function object that hands each chosen WidgetBackground value unchanged to the view model's
 * onUserChangeWidgetBackground, so it fits any (WidgetBackground) -> Unit callback slot.
 */
package com.samsung.android.app.interpreter.interpretation.view

import com.samsung.android.app.interpreter.common.CommonContract
import com.samsung.android.app.interpreter.interpretation.viewmodel.AppWidgetConfigurationViewModel

/**
 * Forwards widget background changes to the view model
 */
private class WidgetBackgroundChangeFunction(
    private val viewModel: AppWidgetConfigurationViewModel
) : (CommonContract.WidgetBackground) -> Unit {
    override fun invoke(background: CommonContract.WidgetBackground) {
        viewModel.onUserChangeWidgetBackground(background)
    }
}
