/*
 * Returns the view model store of the lazily resolved owner; only the first call forces the Lazy
 * to resolve.
 */
package com.samsung.android.app.interpreter.interpretation.view

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class FaceToFaceFragmentSpecialViewModelsDefault3(private val owner: Lazy<ViewModelStoreOwner>) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return this.owner.value.viewModelStore
    }
}
