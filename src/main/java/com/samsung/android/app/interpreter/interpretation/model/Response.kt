/*
 * Result of a request: still loading, a success holding any value, or an error message.
 */
package com.samsung.android.app.interpreter.interpretation.model

sealed interface Response {
    object Loading : Response
    data class Success<T>(val value: T) : Response
    data class Error(val message: String) : Response
}
