/*
 * Describes one country; Gson reads alpha3 from the hyphenated JSON key "alpha-3".
 */
package com.samsung.android.app.interpreter.common.repository.vo

import com.google.gson.annotations.SerializedName

data class SaCountry(
    @SerializedName("alpha-3") val alpha3: String?,
    val name: String?,
    val childAccount: SaChildAccount?,
)
