/*
 * Pushes each emitted language set into the face-to-face screen. Both result views get their
 * locales, and the guest lidText label is updated. When dual screen is on, the dual-screen manager
 * gets the guest code. The view model then gets the locale pair, and both language buttons get new
 * text.
 */
package com.samsung.android.app.interpreter.interpretation.view

import androidx.core.view.isVisible
import com.samsung.android.app.interpreter.interpretation.viewmodel.InterpretationMainViewModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * languageSet 변경 시 호스트/게스트 결과 뷰의 로케일과 언어 선택 버튼 텍스트를 업데이트한다.
 */
internal class LanguageSetCollector(
    private val uiFragment: FaceToFaceFragment,
) : FlowCollector<InterpretationMainViewModel.LanguageSet> {
    override suspend fun emit(set: InterpretationMainViewModel.LanguageSet) {
        val hostLocale = set.hostLocale
        val guestLocale = set.guestLocale
        val lastGuestLocale = set.lastGuestLocale

        uiFragment.hostView.resultView.setLocale(hostLocale)
        uiFragment.guestView.resultView.setLocale(guestLocale)

        uiFragment.guestView.lidText.apply {
            // The label is visible only when the guest code is "auto". Its text is the last guest
            // locale's language named in the host locale. For example, with an English host and a
            // French last guest it reads "French".
            isVisible = set.guestLangCode == "auto"
            text = lastGuestLocale.getDisplayLanguage(hostLocale)
        }

        // The dual-screen flag comes from the UI state view model's current value. When it is off,
        // the dual-screen manager is left unchanged.
        if (uiFragment.uiStateViewModel.uiState.value.isDualScreenOn) {
            uiFragment.dualScreenManager.setGuestLanguage(set.guestLangCode)
        }

        uiFragment.viewModel.onLocaleSetChanged(hostLocale, guestLocale)

        uiFragment.setHostLanguageSelectButtonText(set.hostLanguageCode)
        uiFragment.setGuestLanguageSelectButtonText(set.guestLangCode)
    }
}
