/*
 * Pairs host and guest values; swap returns a new pair with the roles exchanged.
 */
package com.samsung.android.app.interpreter.interpretation.data

data class LanguagePair<A>(val host: A, val guest: A) {
    fun swap() = LanguagePair(guest, host)

    override fun toString() = "($host, $guest)"
}
