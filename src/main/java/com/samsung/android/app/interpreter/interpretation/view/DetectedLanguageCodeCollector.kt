/*
 * Collects detected language tags and writes a prefixed language name into the guest view's label.
 * On each emission it reads the fragment's guest binding, its context and the current host locale,
 * so both the prefix string and the language name come out in the host's language.
 */
package com.samsung.android.app.interpreter.interpretation.view

import com.samsung.android.app.interpreter.common.R
import com.samsung.android.app.interpreter.interpretation.util.UiUtils
import kotlinx.coroutines.flow.FlowCollector
import java.util.Locale

internal class DetectedLanguageCodeCollector(
    private val owner: FaceToFaceFragment,
) : FlowCollector<String> {
    // Shows the detected language name, localized to the host's locale, on the guest view.
    override suspend fun emit(languageTag: String) {
        // An empty tag leaves the label's previous text unchanged.
        if (languageTag.isNotEmpty()) {
            val binding = owner.guestView
            binding.lidText.text = UiUtils.getResourcesInLocale(
                owner.requireContext(),
                owner.activityViewModel.languageSet.value.hostLocale,
            ).getString(
                R.string.detected_prefix,
                Locale.forLanguageTag(languageTag)
                    .getDisplayLanguage(owner.activityViewModel.languageSet.value.hostLocale),
            )
        }
    }
}
