/*
 * Logs an analytics event with the current screen orientation each time the view model emits a new
 * translation text set. collectTranslationTextSet holds the subscription for the lifetime of the
 * calling coroutine, and sendPreferredScreenLog builds and sends each event.
 */
package com.samsung.android.app.interpreter.interpretation.view.listening

import android.content.res.Configuration
import com.samsung.android.app.interpreter.common.log.Log
import com.samsung.android.app.interpreter.common.samsunganalytics.SaLog
import kotlinx.coroutines.suspendCancellableCoroutine

private const val TAG = "ListeningModeFragment"

/**
 * Never returns normally. It ends only through cancellation, which disposes the subscription and
 * throws CancellationException to the caller.
 */
suspend fun ListeningModeFragment.collectTranslationTextSet() {
    val disposable = viewModel.translationTextSet.subscribe { sendPreferredScreenLog() }
    // Keep the subscription alive until the calling coroutine is cancelled
    suspendCancellableCoroutine<Unit> { continuation ->
        continuation.invokeOnCancellation { disposable.dispose() }
    }
}

internal fun ListeningModeFragment.sendPreferredScreenLog() {
    // Every orientation other than portrait, including undefined, is reported as Land.
    val orientation = if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
        "Port"
    } else {
        "Land"
    }
    Log.Interpretation.i(TAG, "send preferred screen log: L_Main, $orientation")
    // Screen and Flex are fixed values, so only Position changes between events.
    SaLog.sendEvent(
        "Inter100",
        "Inter1000",
        mapOf(
            "Screen" to "L_Main",
            "Position" to orientation,
            "Flex" to "-"
        )
    )
}
