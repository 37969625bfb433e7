/*
 * Wraps a value so getContentIfNotHandled returns it once and then null. peekContent returns it at
 * any time, and equality is identity.
 */
package com.samsung.android.app.interpreter.interpretation.data

data class SingleEvent<out T>(private val content: T) {

    var hasBeenHandled = false
        private set

    fun getContentIfNotHandled(): T? {
        return if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }
    }

    fun peekContent(): T = content

    // Events are only equal to themselves
    override fun equals(other: Any?): Boolean = other === this
}
