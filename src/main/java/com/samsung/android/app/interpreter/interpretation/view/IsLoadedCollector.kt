/*
 * Reacts to the activity's load flag. Every value is logged, but only true enables the fragment's
 * controls, fills both language buttons from the current language set, runs handleFromBuds and
 * requests voice styles.
 */
package com.samsung.android.app.interpreter.interpretation.view

import com.samsung.android.app.interpreter.common.log.Log
import kotlinx.coroutines.flow.FlowCollector

internal class IsLoadedCollector(
    private val owner: FaceToFaceFragment,
) : FlowCollector<Boolean> {
    override suspend fun emit(loaded: Boolean) {
        Log.Interpretation.i("FaceToFaceFragment", "isLoaded: $loaded")
        // A false emission only logs; nothing is disabled here.
        if (loaded) {
            owner.setEnabledComponents(true)
            owner.setHostLanguageSelectButtonText(owner.activityViewModel.languageSet.value.hostLanguageCode)
            owner.setGuestLanguageSelectButtonText(owner.activityViewModel.languageSet.value.guestLangCode)
            owner.handleFromBuds()
            owner.viewModel.loadVoiceStyles()
        }
    }
}
