/*
 * Returns the owner activity's ViewModelStore on each call, so lazily created ViewModels live in
 * that activity's store.
 */
package com.samsung.android.app.interpreter.interpretation.view

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

private class StoreProducer(
    private val owner: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return owner.viewModelStore
    }
}
