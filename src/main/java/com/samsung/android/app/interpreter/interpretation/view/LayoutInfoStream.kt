/*
 * Collects window layout info for the fragment's context and hands each update to
 * WindowLayoutCollector, suspending while collection runs.
 */
package com.samsung.android.app.interpreter.interpretation.view

import androidx.window.layout.WindowInfoTracker

internal suspend fun collectLayoutInfo(uiFragment: FaceToFaceFragment) {
    // requireContext throws if the fragment has no context, so call this only while the fragment
    // is attached.
    WindowInfoTracker
        .getOrCreate(uiFragment.requireContext())
        .windowLayoutInfo(uiFragment.requireContext())
        .collect(WindowLayoutCollector(uiFragment))
}
