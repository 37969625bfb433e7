/*
 * Links a language-pack code to its default profile and voice variants, all non-null.
 */
package com.samsung.android.app.interpreter.common.repository.vo

data class VoiceStyle(
    val langPackLanguageCode: String,
    val defaultProfile: String,
    val variants: List<VoiceStyleVariant>,
)
