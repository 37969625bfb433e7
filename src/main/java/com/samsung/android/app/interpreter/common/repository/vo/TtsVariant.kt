/*
 * Names a single text-to-speech variant; the name may be null.
 */
package com.samsung.android.app.interpreter.common.repository.vo

data class TtsVariant(
    val name: String?,
)
