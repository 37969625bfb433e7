/*
 * Builds HistoryViewModel from a mode and a listening-running flag, leaving the other dependencies
 * at their defaults. Requesting any class not assignable from HistoryViewModel throws
 * IllegalArgumentException.
 */
package com.samsung.android.app.interpreter.interpretation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

internal class HistoryViewModelFactory(
    private val mode: Int,
    private val isListeningModeRunning: Boolean
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(HistoryViewModel::class.java)) {
            return HistoryViewModel(mode, isListeningModeRunning) as T
        }
        throw IllegalArgumentException("unKnown ViewModel class")
    }
}
