/*
 * Starts data loading once the view model reports its preconditions as checked, and calls
 * onLoadDone when loading finishes.
 */
package com.samsung.android.app.interpreter.interpretation.view

import com.samsung.android.app.interpreter.common.log.Log

internal suspend fun InterpretationActivity.observePreconditionChecked(): Nothing =
    viewModel.isPreconditionChecked.collect { isPreconditionChecked ->
        Log.Interpretation.i(
            "InterpretationActivity",
            "isPreconditionChecked: $isPreconditionChecked"
        )
        // A false value only logs, and each true value calls loadData again.
        if (isPreconditionChecked) {
            viewModel.loadData { onLoadDone() }
        }
    }
