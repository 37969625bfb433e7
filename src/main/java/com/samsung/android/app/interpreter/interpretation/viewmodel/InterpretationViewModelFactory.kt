/*
 * Builds an InterpretationViewModel for any requested class from the factory's context. It wires a
 * TtsUseCase and an InterpretationManagerImpl, and that manager wraps a new DefaultInterpreter.
 * Every create call builds fresh instances of all three, so nothing is shared between ViewModels.
 * The requested modelClass is not checked.
 */
package com.samsung.android.app.interpreter.interpretation.viewmodel

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.samsung.android.app.interpreter.interpretation.domain.TtsUseCase
import com.samsung.android.app.interpreter.interpretation.engine.conversation.DefaultInterpreter
import com.samsung.android.app.interpreter.interpretation.model.InterpretationManagerImpl

class InterpretationViewModelFactory(private val context: Context) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return createInterpretationViewModel(context) as T
    }

    private fun createInterpretationViewModel(context: Context): InterpretationViewModel {
        return InterpretationViewModel(
            TtsUseCase(context),
            InterpretationManagerImpl(context, createInterpreter(context))
        )
    }

    private fun createInterpreter(context: Context): DefaultInterpreter =
        DefaultInterpreter(context)

}
