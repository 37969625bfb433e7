/*
 * Forwards each window layout change for the fragment's activity to the fragment's layout handler.
 */
package com.samsung.android.app.interpreter.interpretation.view.listening

import androidx.window.layout.WindowInfoTracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

internal suspend fun collectWindowLayout(fragment: ListeningModeFragment) {
    val windowInfoTracker = WindowInfoTracker.getOrCreate(fragment.requireContext())
    val activity = fragment.requireActivity()

    // flowOn moves the upstream layout tracking onto the main dispatcher, while collection runs in
    // the caller's context.
    windowInfoTracker.windowLayoutInfo(activity)
        .flowOn(Dispatchers.Main)
        .collect { windowLayoutInfo ->
            fragment.onNewLayoutInfo(windowLayoutInfo)
        }
}
