/*
 * Returns extras from the given producer when one is passed, and falls back to the owner
 * activity's default creation extras when it is null.
 */
package com.samsung.android.app.interpreter.interpretation.view

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

private class ExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val owner: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: owner.defaultViewModelCreationExtras
    }
}
