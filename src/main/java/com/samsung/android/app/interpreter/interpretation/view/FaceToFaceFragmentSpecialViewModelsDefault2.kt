/*
 * Delegates each call to the wrapped producer and returns whatever ViewModelStoreOwner it yields
 * at that moment.
 */
package com.samsung.android.app.interpreter.interpretation.view

import androidx.lifecycle.ViewModelStoreOwner

class FaceToFaceFragmentSpecialViewModelsDefault2(private val ownerProducer: () -> ViewModelStoreOwner) :
    () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return this.ownerProducer()
    }
}
