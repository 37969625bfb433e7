/*
 * Delete-mode flag, with the checked count and whether all rows are checked.
 */
package com.samsung.android.app.interpreter.interpretation.viewmodel

internal data class DeleteModeState(
    val isDeleteMode: Boolean = false,
    val count: Int = 0,
    val isAllChecked: Boolean = false
)
