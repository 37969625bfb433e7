/*
 * When a Boolean flow emits true, toggles the fragment's dual-screen mode and then cancels the
 * given scope. False values do nothing.
 */
package com.samsung.android.app.interpreter.interpretation.view

import com.samsung.android.app.interpreter.common.log.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector

/** 값이 true이면 듀얼 스크린 모드를 토글하고 스코프를 취소한다. */
internal class DualScreenToggleCollector(
    private val uiFragment: FaceToFaceFragment,
    private val scope: CoroutineScope,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            Log.Interpretation.i("FaceToFaceFragment", "handleWithDualScreen toggleDualScreenMode")
            // The toggle runs before the cancel, so the mode change happens even though the scope
            // stops right after it.
            uiFragment.toggleDualScreenMode()
            scope.cancel()
        }
    }
}
