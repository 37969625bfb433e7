/*
 * Turns the dual-screen display on or off through SemWindowManager for One UI 60101 and later. It
 * forces default display device 4 on enable and 0 on disable, keeps no state, and leaves any
 * thrown exception to the caller.
 */
package com.samsung.android.app.interpreter.interpretation.view.foldable

import com.samsung.android.app.interpreter.common.log.Log
import com.samsung.android.view.SemWindowManager

class SepDualScreenEnabler : DualScreenEnabler {
    override fun enable() {
        Log.Interpretation.i(TAG, "enable")
        SemWindowManager.getInstance().setForcedDefaultDisplayDevice(4);
    }

    override fun disable() {
        Log.Interpretation.i(TAG, "disable")
        SemWindowManager.getInstance().setForcedDefaultDisplayDevice(0);
    }

    companion object {
        private const val TAG = "SepDualScreenEnabler"
    }
}
