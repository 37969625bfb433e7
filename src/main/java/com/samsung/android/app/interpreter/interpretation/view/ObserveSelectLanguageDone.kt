/*
 * When language selection finishes, loads the voice style and may show the first-use tips dialog.
 */
package com.samsung.android.app.interpreter.interpretation.view

import com.samsung.android.app.interpreter.common.log.Log

internal suspend fun InterpretationActivity.observeSelectLanguageDone(): Nothing =
    viewModel.isSelectLanguageDone.collect { isSelectLanguageDone ->
        Log.Interpretation.i(
            "InterpretationActivity",
            "isSelectLanguageDone: $isSelectLanguageDone"
        )
        // False values stop after logging, so nothing below runs until selection is done.
        if (!isSelectLanguageDone) return@collect
        viewModel.loadVoiceStyle()

        // Checked after loadVoiceStyle has been called, using the application context rather than
        // the activity.
        if (viewModel.needToShowFirstGuideDialog(applicationContext)) {
            showTipsDialog(
                false, true
            )
        }
    }
