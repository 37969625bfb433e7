/*
 * Hands back the owner activity's default ViewModel factory on every call, for use as a lazy
 * ViewModel's factory producer.
 */
package com.samsung.android.app.interpreter.interpretation.view

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * Lambda implementations for ViewModelLazy creation
 */
private class DefaultFactoryProducer(
    private val owner: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return owner.defaultViewModelProviderFactory
    }
}
