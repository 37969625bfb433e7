/*
 * Returns the host activity's default ViewModel factory, so ViewModels requested through it are
 * built as the activity would build them.
 */
package com.samsung.android.app.interpreter.interpretation.view.listening

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ListeningModeActivityFactoryProducer(private val fragment: Fragment) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
