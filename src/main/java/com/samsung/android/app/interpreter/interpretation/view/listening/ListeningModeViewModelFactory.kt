/*
 * Builds the listening-mode view model from the host activity's Application, whatever class the
 * provider asks for.
 */
package com.samsung.android.app.interpreter.interpretation.view.listening

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.samsung.android.app.interpreter.interpretation.viewmodel.ListeningModeViewModel

class ListeningModeViewModelFactory(private val fragment: ListeningModeFragment) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // requireActivity throws if the fragment is not attached, so create must run only after
        // attachment.
        return ListeningModeViewModel(fragment.requireActivity().application) as T
    }
}
