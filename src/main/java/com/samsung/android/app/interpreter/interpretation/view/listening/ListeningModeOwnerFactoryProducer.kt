/*
 * Picks the ViewModel factory from a lazily resolved owner, and falls back to the fragment's own
 * default factory.
 */
package com.samsung.android.app.interpreter.interpretation.view.listening

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ListeningModeOwnerFactoryProducer(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    /**
     * The fragment's factory is used whenever the owner does not implement
     * HasDefaultViewModelProviderFactory.
     */
    override fun invoke(): ViewModelProvider.Factory =
        (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
}
