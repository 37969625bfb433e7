/*
 * Adapts an untyped owner producer by rerunning ownerProducer on each call and casting its result,
 * which throws if the cast fails.
 */
package com.samsung.android.app.interpreter.interpretation.view.listening

import androidx.lifecycle.ViewModelStoreOwner

class ListeningModeStoreOwnerProducer(
    private val ownerProducer: () -> Any
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}
