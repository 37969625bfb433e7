/*
 * Picks the view model factory. It uses the lazily resolved owner's default factory when that
 * owner implements HasDefaultViewModelProviderFactory, and the given fragment's default factory
 * otherwise.
 */
package com.samsung.android.app.interpreter.interpretation.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class FaceToFaceFragmentSpecialViewModelsDefault5(
    private val fragment: Fragment,
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading owner.value resolves the Lazy on first use, so the owner is not created until a
        // factory is requested.
        val viewModelStoreOwner = owner.value
        val hasDefaultViewModelProviderFactory =
            viewModelStoreOwner as? HasDefaultViewModelProviderFactory
        return hasDefaultViewModelProviderFactory?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
