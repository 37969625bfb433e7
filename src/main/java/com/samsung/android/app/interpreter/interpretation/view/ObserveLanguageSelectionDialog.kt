/*
 * Shows the language selection dialog with each event the view model emits, suspending until
 * cancelled.
 */
package com.samsung.android.app.interpreter.interpretation.view

internal suspend fun InterpretationActivity.observeLanguageSelectionDialog(): Nothing =
    viewModel.showLanguageSelectionDialogEvent.collect {
        showLanguageSelectionDialog(it)
    }
