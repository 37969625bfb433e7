/*
 * Shows the widget mode picker inside an AlertDialog, wrapped in the app theme, with the current
 * mode code marked as selected. Choosing a mode calls onWidgetModeSelected, which stores the new
 * code in the activity's view model and then closes the dialog. The class keeps the activity and
 * the dialog so that this callback can reach both.
 */
package com.samsung.android.app.interpreter.interpretation.view

import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.Composable

import com.samsung.android.app.interpreter.interpretation.view.widget.InterpreterTheme
import com.samsung.android.app.interpreter.interpretation.widget.WidgetModeSelectionScreen

/**
 * Content for the mode selection dialog
 */
class ModeSelectionDialogContent(
    private val selectedModeCode: Int,
    private val activity: AppWidgetConfigurationActivity,
    private val dialog: AlertDialog
) {

    @Composable
    fun Content() {
        InterpreterTheme {
            WidgetModeSelectionScreen(
                mode = selectedModeCode,
                onSelectMode = { modeCode -> onWidgetModeSelected(activity, dialog, modeCode) }
            )
        }
    }
}

/** The mode dialog's pick: updates the view model, then dismisses the dialog. */
internal fun onWidgetModeSelected(activity: AppWidgetConfigurationActivity, dialog: AlertDialog, modeCode: Int) {
    // The view model gets the choice first, so it is recorded before the dialog is dismissed.
    activity.viewModel.onUserChangeWidgetMode(modeCode)
    dialog.dismiss()
}
