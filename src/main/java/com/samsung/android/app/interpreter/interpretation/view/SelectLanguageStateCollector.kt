/*
 * Collects the per-side enable flags for FaceToFaceFragment's language selection buttons. Each
 * LanguagePair is logged and handed to enableSelectLanguageButton, which decides how the host and
 * guest buttons react.
 */
package com.samsung.android.app.interpreter.interpretation.view

import com.samsung.android.app.interpreter.common.log.Log
import com.samsung.android.app.interpreter.interpretation.data.LanguagePair
import kotlinx.coroutines.flow.FlowCollector

internal class SelectLanguageStateCollector(
    private val owner: FaceToFaceFragment,
) : FlowCollector<LanguagePair<Boolean>> {
    override suspend fun emit(value: LanguagePair<Boolean>) {
        Log.Interpretation.i("FaceToFaceFragment", "isSelectLanguageState: $value")
        // Every pair is forwarded unchanged, including repeats.
        owner.enableSelectLanguageButton(value)
    }
}
