/*
 * Collects the select-language-done flag for FaceToFaceFragment. Each value is logged, and a true
 * value dismisses the fragment's language selection tip, which is the collector's only effect.
 */
package com.samsung.android.app.interpreter.interpretation.view

import com.samsung.android.app.interpreter.common.log.Log
import kotlinx.coroutines.flow.FlowCollector

internal class SelectLanguageDoneCollector(
    private val owner: FaceToFaceFragment,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        Log.Interpretation.i("FaceToFaceFragment", "isSelectLanguageDone: $value")
        // Only true acts; false never brings the tip back.
        if (value) {
            owner.selectLanguageTip.dismissIfShowing()
        }
    }
}
