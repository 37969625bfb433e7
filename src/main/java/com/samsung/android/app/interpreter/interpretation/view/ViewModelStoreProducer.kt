/*
 * When invoked, returns the activity's view-model store, reading it at call time rather than at
 * construction.
 */
package com.samsung.android.app.interpreter.interpretation.view

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProducer(
    private val owner: ComponentActivity
) : () -> ViewModelStore {

    override fun invoke() = owner.viewModelStore
}
