/*
 * Holds parameter fields (ingredient, type, version, value, authors), each possibly null.
 */
package com.samsung.android.sdk.scs.ai.visual.c2pa

data class Parameters(
    val ingredient: Ingredient?,
    val type: String?,
    val version: String?,
    val value: String?,
    val author: List<Author>?
)
