/*
 * Names the two sides of a conversation, each with its own view set.
 */
package com.samsung.android.app.interpreter.interpretation.model

enum class Participant {
    HOST, GUEST
}
