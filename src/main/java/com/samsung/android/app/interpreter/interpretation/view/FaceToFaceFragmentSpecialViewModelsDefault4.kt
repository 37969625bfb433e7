/*
 * Chooses creation extras for a view model. It uses the optional producer's result when the
 * producer exists and returns non-null. Otherwise it uses the owner's default extras when the
 * owner provides them, and CreationExtras.Empty in any other case.
 */
package com.samsung.android.app.interpreter.interpretation.view

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class FaceToFaceFragmentSpecialViewModelsDefault4(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        if (extrasProducer != null) {
            var creationExtras =
                extrasProducer.invoke()
            if (creationExtras != null) {
                return creationExtras
            }
        }
        // The lazy owner is resolved only when the producer gave no extras.
        val value = owner.value
        return if (value is HasDefaultViewModelProviderFactory) value.defaultViewModelCreationExtras else CreationExtras.Empty
    }
}
