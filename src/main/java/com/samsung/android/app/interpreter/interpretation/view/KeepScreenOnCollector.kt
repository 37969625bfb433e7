/*
 * Mirrors each emitted Boolean onto the activity window's keep-screen-on flag, so the display
 * stays awake only while the latest value is true.
 */
package com.samsung.android.app.interpreter.interpretation.view

import android.view.WindowManager
import com.samsung.android.app.interpreter.common.log.Log
import kotlinx.coroutines.flow.FlowCollector

internal class KeepScreenOnCollector(
    private val activity: InterpretationActivity,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        Log.Interpretation.i("InterpretationActivity", "keepScreenOnFlag: $value")
        // Repeated equal values do no harm, because the flag is simply set or cleared again.
        if (value) {
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }
}
