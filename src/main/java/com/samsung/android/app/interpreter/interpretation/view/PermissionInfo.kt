/*
 * Resource ids for one permission's title, summary and icon, plus its category.
 */
package com.samsung.android.app.interpreter.interpretation.view

data class PermissionInfo(
        val titleRes: Int,
        val summaryRes: Int,
        val iconRes: Int,
        val category: PermissionCategory
)
