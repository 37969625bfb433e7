/*
 * Passes every exception the view model emits to handleException, and never returns normally.
 */
package com.samsung.android.app.interpreter.interpretation.view

internal suspend fun InterpretationActivity.observeExceptions(): Nothing = viewModel.exception.collect {
    handleException(it)
}
