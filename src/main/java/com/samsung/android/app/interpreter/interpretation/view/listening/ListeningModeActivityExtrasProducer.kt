/*
 * Supplies ViewModel creation extras. A producer passed by the caller takes priority. Otherwise
 * the host activity's default extras are used, which requires an attached fragment.
 */
package com.samsung.android.app.interpreter.interpretation.view.listening

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ListeningModeActivityExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
