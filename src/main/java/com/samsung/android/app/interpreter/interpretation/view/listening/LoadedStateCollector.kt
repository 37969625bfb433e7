/*
 * Once the main view model reports loaded, starts the service, copies the current host and guest
 * locales into it, and handles buds input when the service is connected.
 */
package com.samsung.android.app.interpreter.interpretation.view.listening

import com.samsung.android.app.interpreter.common.log.Log
import com.samsung.android.app.interpreter.common.utils.Extensions
import kotlinx.coroutines.flow.FlowCollector

internal class LoadedStateCollector(private val fragment: ListeningModeFragment) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        Log.Interpretation.i("ListeningModeFragment", "isLoaded: $value")
        with(Extensions) {
            // Runs only when loaded; the otherwise-branch keeps its default.
            value.invoke({
                fragment.viewModel.startService()
                fragment.viewModel.setHostLocale(fragment.mainViewModel.hostLanguage.value)
                fragment.viewModel.setGuestLocale(fragment.mainViewModel.guestLanguage.value)
                // Waits for the connection source's first value; if it is false, subscribes to the
                // same source and calls handleFromBuds from that subscription's callback instead.
                if (fragment.viewModel.isServiceConnected().blockingFirst()) {
                    fragment.handleFromBuds()
                } else {
                    fragment.subscribe(fragment.viewModel.isServiceConnected()) { fragment.handleFromBuds() }
                }
            })
        }
    }
}
