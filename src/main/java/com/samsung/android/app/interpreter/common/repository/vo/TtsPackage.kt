/*
 * Describes a text-to-speech package; variants comes from JSON key "variant", and variants and
 * target can be reassigned.
 */
package com.samsung.android.app.interpreter.common.repository.vo

import com.google.gson.annotations.SerializedName

data class TtsPackage(
    val name: String?,
    val type: String?,
    @SerializedName("variant") var variants: List<String>?,
    val engine: String?,
    var target: String?,
)
