/*
 * Takes the ViewModelStore from a lazily resolved owner. The cast throws ClassCastException if
 * that value is not a ViewModelStoreOwner.
 */
package com.samsung.android.app.interpreter.interpretation.view.listening

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ListeningModeOwnerStoreProducer(
    private val ownerDelegate: Lazy<Any>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore =
        (ownerDelegate.value as ViewModelStoreOwner).viewModelStore
}
