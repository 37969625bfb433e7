/*
 * Supplies view-model creation extras from an optional producer, otherwise from the activity's
 * defaults.
 */
package com.samsung.android.app.interpreter.interpretation.view

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val owner: ComponentActivity
) : () -> CreationExtras {

    /**
     * The defaults are used when the producer is null or when it returns null.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: owner.defaultViewModelCreationExtras
}
