/*
 * Top-level language response; Gson reads the config list from the JSON key named after the
 * interpreter package.
 */
package com.samsung.android.app.interpreter.common.repository.vo

import com.google.gson.annotations.SerializedName

data class TranslationLanguagesResponse(
    @SerializedName("com.samsung.android.app.interpreter") val translationLanguageConfigs: List<TranslationLanguageConfig>?,
)
