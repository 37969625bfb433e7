/*
 * Holds one validation result's code, url and explanation, each possibly null.
 */
package com.samsung.android.sdk.scs.ai.visual.c2pa

data class ValidationStatus(
    val code: String?,
    val url: String?,
    val explanation: String?
)
