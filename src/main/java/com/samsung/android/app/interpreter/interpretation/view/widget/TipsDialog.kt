/*
 * Pairs a tips dialog fragment with a mutable first-use flag.
 */
package com.samsung.android.app.interpreter.interpretation.view.widget

class TipsDialog(
    val dialogFragment: TipsDialogFragment,
) {
    var isFirstUse: Boolean = false
}
