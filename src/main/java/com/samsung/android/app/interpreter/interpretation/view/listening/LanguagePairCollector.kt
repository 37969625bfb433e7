/*
 * Pushes each language-selection state to both language selectors, then enables the mic button
 * only when neither the guest nor the host side still needs a language chosen.
 */
package com.samsung.android.app.interpreter.interpretation.view.listening

import com.samsung.android.app.interpreter.common.log.Log
import com.samsung.android.app.interpreter.interpretation.data.LanguagePair
import kotlinx.coroutines.flow.FlowCollector

internal class LanguagePairCollector(private val fragment: ListeningModeFragment) : FlowCollector<LanguagePair<Boolean>> {
    override suspend fun emit(value: LanguagePair<Boolean>) {
        Log.Interpretation.i("ListeningModeFragment", "isSelectLanguageState: $value")
        fragment.languageSelector?.setNeedToSelectLanguage(value.guest, value.host)
        fragment.flexLanguageSelector?.setNeedToSelectLanguage(value.guest, value.host)
        val micButton = fragment.micButtonSupplier() ?: return
        // For example, guest=false and host=true disables the button; only both false enables it.
        fragment.enableComponent(micButton, !value.host && !value.guest)
    }
}
