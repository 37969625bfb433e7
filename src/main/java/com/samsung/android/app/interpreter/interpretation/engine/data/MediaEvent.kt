/*
 * Three media event values, with no fields or behavior of their own.
 */
package com.samsung.android.app.interpreter.interpretation.engine.data

enum class MediaEvent {
    WEARING,
    NOT_WEARING,
    PRESSED
}
