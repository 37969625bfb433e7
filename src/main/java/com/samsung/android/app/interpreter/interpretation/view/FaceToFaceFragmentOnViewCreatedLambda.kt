/*
 * Sends an analytics event each time an interpretation ends, for as long as the calling coroutine
 * stays active. invoke subscribes a LambdaObserver to the view model's state stream and routes
 * each item to onInterpretState. It then suspends until it is cancelled, and disposes the
 * subscription at that point. onInterpretState reads the orientation and the current UI state
 * values at the moment INTERPRET_END arrives.
 */
package com.samsung.android.app.interpreter.interpretation.view

import android.content.res.Configuration
import com.samsung.android.app.interpreter.common.log.Log
import com.samsung.android.app.interpreter.common.samsunganalytics.SaLog
import com.samsung.android.app.interpreter.interpretation.engine.data.InterpretState
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

internal class FaceToFaceFragmentOnViewCreatedLambda(private val fragment: FaceToFaceFragment) {
    suspend fun invoke(scope: CoroutineScope) {
        val state = fragment.viewModel.state
        val onState: (InterpretState) -> Unit = { interpretState -> onInterpretState(interpretState) }
        val observer = LambdaObserver<InterpretState>(onState, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        state.subscribe(observer)
        // LambdaObserver is itself the Disposable, so disposing this reference ends the
        // subscription to the state stream.
        val disposable: Disposable = observer
        // Keeps the subscription alive until the coroutine is cancelled, then releases it
        suspendCancellableCoroutine<Unit> { continuation ->
            continuation.invokeOnCancellation { disposable.dispose() }
        }
    }

    fun onInterpretState(state: InterpretState) {
        // Only INTERPRET_END produces a log and event; every other state is ignored.
        if (state == InterpretState.INTERPRET_END) {
            val orientation =
                if (fragment.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) "Port" else "Land"
            val screen =
                if (fragment.uiStateViewModel.uiState.value.isDualScreenOn) "C_Dual" else if (fragment.uiStateViewModel.uiState.value.isFaceToFaceOn) "C_F2F" else "C_Main"
            val flex = fragment.uiStateViewModel.uiState.value.isFlexMode
            Log.Interpretation.i("FaceToFaceFragment", "send preferred screen log: $screen, $orientation, $flex")
            SaLog.sendEvent("Inter100", "Inter1000", mapOf("Screen" to screen, "Position" to orientation, "Flex" to flex.toString()))
        }
    }
}
