/*
 * Copies each host language the main view model emits into the view model's host locale.
 */
package com.samsung.android.app.interpreter.interpretation.view.listening

internal suspend fun collectHostLanguage(fragment: ListeningModeFragment) {
    fragment.mainViewModel.hostLanguage.collect { localeString ->
        fragment.viewModel.setHostLocale(localeString)
    }
}
