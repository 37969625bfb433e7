/*
 * Hands out the host activity's ViewModelStore, so ViewModels obtained through it are shared at
 * activity scope.
 */
package com.samsung.android.app.interpreter.interpretation.view.listening

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ListeningModeActivityStoreProducer(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
