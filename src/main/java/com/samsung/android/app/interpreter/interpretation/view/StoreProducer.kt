package com.samsung.android.app.interpreter.interpretation.view

import androidx.lifecycle.l0_2
import c.m_2

/**
 * Supplies the owner's view model store, read afresh each call.
 */
private class StoreProducer(
    private val owner: m_2
) : () -> l0_2 {
    override fun invoke(): l0_2 {
        return owner.viewModelStore
    }
}
