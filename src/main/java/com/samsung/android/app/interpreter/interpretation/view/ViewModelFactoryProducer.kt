/*
 * When invoked, returns the activity's default view-model factory, so it can serve as a lazy
 * factory producer.
 */
package com.samsung.android.app.interpreter.interpretation.view

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProducer(
    private val owner: ComponentActivity
) : () -> ViewModelProvider.Factory {

    override fun invoke() = owner.defaultViewModelProviderFactory
}
