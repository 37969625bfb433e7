/*
 * Cancels the given coroutine scope as soon as either side of a host/guest Boolean pair is true.
 */
package com.samsung.android.app.interpreter.interpretation.view

import com.samsung.android.app.interpreter.common.log.Log
import com.samsung.android.app.interpreter.interpretation.data.LanguagePair
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector

/** 호스트 또는 게스트 값이 true이면 스코프를 취소한다. */
internal class DualScreenCancelCollector(
    private val scope: CoroutineScope,
) : FlowCollector<LanguagePair<Boolean>> {
    override suspend fun emit(value: LanguagePair<Boolean>) {
        // A pair of false and false leaves the scope running. Any true cancels it, and once
        // cancelled the scope is not restarted here.
        if (value.host || value.guest) {
            Log.Interpretation.i("FaceToFaceFragment", "handleWithDualScreen cancel")
            scope.cancel()
        }
    }
}
