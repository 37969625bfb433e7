/*
 * Collects string constants, each one valued as the snake-case form of its own name, for use as
 * keys.
 */
package com.samsung.android.app.interpreter.interpretation

object InterpretationConstant {
    const val DRAWER_OPEN_STATUS = "drawer_open_status"
    const val IS_BY_CONVERSATION = "is_by_conversation"
    const val IS_BY_BUDS = "is_by_buds"
    const val IS_BY_WIDGET = "is_by_widget"
    const val TRANSLATION_X = "translation_x"
}
