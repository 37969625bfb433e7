/*
 * Ignores the requested modelClass and always builds an InterpretationMainViewModel from the
 * stored intentParams; the unchecked cast does no type check against modelClass.
 */
package com.samsung.android.app.interpreter.interpretation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class InterpretationMainViewModelFactory(
    private val intentParams: IntentParams
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return InterpretationMainViewModel(
            intentParams
        ) as T
    }
}
