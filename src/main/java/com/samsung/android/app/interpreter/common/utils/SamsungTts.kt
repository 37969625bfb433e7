/*
 * One voice entry, as built by SamsungTtsUtil from a provider row.
 */
package com.samsung.android.app.interpreter.common.utils

data class SamsungTts(
    val name: String,
    val iso3LanguageTag: String,
    val profile: String,
    val packageName: String,
    val isPreloaded: Boolean
)
