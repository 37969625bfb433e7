/*
 * Models a screen's state as either still loading or loaded with an AppWidgetState.
 */
package com.samsung.android.app.interpreter.interpretation.viewmodel

sealed interface UiState {

    data object Loading : UiState {
        override fun toString(): String = this::class.java.simpleName
    }

    data class Success(
        val data: AppWidgetState
    ) : UiState
}
