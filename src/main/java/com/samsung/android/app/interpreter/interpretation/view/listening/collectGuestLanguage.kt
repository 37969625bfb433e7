/*
 * Copies each guest language the main view model emits into the view model's guest locale.
 */
package com.samsung.android.app.interpreter.interpretation.view.listening

internal suspend fun collectGuestLanguage(fragment: ListeningModeFragment) {
    fragment.mainViewModel.guestLanguage.collect { localeString ->
        fragment.viewModel.setGuestLocale(localeString)
    }
}
