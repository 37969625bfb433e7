/*
 * Routes each loaded-state emission from the main view model to a LoadedStateCollector.
 */
package com.samsung.android.app.interpreter.interpretation.view.listening

internal suspend fun collectLoadedState(fragment: ListeningModeFragment) {
    fragment.mainViewModel.isLoaded.collect(LoadedStateCollector(fragment))
}
