/*
 * Switches the activity's displayed view to each tag the view model emits.
 */
package com.samsung.android.app.interpreter.interpretation.view

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.samsung.android.app.interpreter.common.log.Log

internal suspend fun InterpretationActivity.observeViewTags() =
    repeatOnLifecycle(Lifecycle.State.CREATED) {
        viewModel.interpretationViewTag.collect {
            Log.Interpretation.i(
                "InterpretationActivity",
                "setView: $it"
            )
            setView(it)
        }
    }
