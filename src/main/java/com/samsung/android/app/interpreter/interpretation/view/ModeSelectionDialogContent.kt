package com.samsung.android.app.interpreter.interpretation.view

import androidx.appcompat.app.m_2
import androidx.compose.runtime.Composable

import com.samsung.android.app.interpreter.interpretation.view.widget.InterpreterTheme
import com.samsung.android.app.interpreter.interpretation.widget.WidgetModeSelectionScreen

/**
 * Content for the mode selection dialog
 */
class ModeSelectionDialogContent(
    private val selectedModeCode: Int,
    private val activity: AppWidgetConfigurationActivity,
    private val dialog: m_2
) {

    @Composable
    fun Content() {
        InterpreterTheme {
            // Every pick updates the view model, then dismisses the dialog, so re-picking the
            // current mode also closes it.
            WidgetModeSelectionScreen(
                selectedModeCode = selectedModeCode,
                onSelectMode = { modeCode ->
                    activity.viewModel.onUserChangeWidgetMode(modeCode)
                    dialog.dismiss()
                }
            )
        }
    }
}
