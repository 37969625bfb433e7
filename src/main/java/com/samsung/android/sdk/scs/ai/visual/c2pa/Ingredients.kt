/*
 * Holds one ingredient's title, active manifest, relationship and validation statuses.
 */
package com.samsung.android.sdk.scs.ai.visual.c2pa

data class Ingredients(
    val title: String?,
    val activeManifest: String?,
    val relationship: String?,
    val validationStatus: List<ValidationStatus>
)
