package com.samsung.android.app.interpreter.interpretation.view

import N2.c_2
import c.m_2

private class ExtrasProducer(
    private val extrasProducer: (() -> c_2)?,
    private val owner: m_2
) : () -> c_2 {
    override fun invoke(): c_2 {
        // A given producer wins; owner defaults apply only when it is null.
        return extrasProducer?.invoke() ?: owner.defaultViewModelCreationExtras
    }
}
