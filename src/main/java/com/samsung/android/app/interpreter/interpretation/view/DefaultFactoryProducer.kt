package com.samsung.android.app.interpreter.interpretation.view

import androidx.lifecycle.i0_2
import c.m_2

/**
 * Lambda implementations for ViewModelLazy creation
 */
private class DefaultFactoryProducer(
    private val owner: m_2
) : () -> i0_2 {
    override fun invoke(): i0_2 {
        // Read from the owner on each call rather than stored once.
        return owner.defaultViewModelProviderFactory
    }
}
