package com.samsung.android.app.interpreter.interpretation.view.widget.drawer

import androidx.recyclerview.widget.RecyclerView

/**
 * Reports one item fewer to accessibility and treats position 2 as the divider.
 */
// The sesl* hooks belong to SESL's RecyclerView.Adapter; the served androidx adapter has none,
// so they are kept as plain members here.
abstract class IgnoreDividerAccessibilityAdapter<T : RecyclerView.ViewHolder?> : RecyclerView.Adapter<T>() {
    private val dividerPosition = 2

    fun seslUseCustomAccessibilityPosition() = true
    fun seslGetAccessibilityItemCount(): Int = getItemCount() - 1
    fun seslGetAccessibilityItemPosition(recyclerViewPosition: Int): Int {
        // Rows from the divider onward shift down by one, so row 3 is announced as 2.
        return if (recyclerViewPosition < dividerPosition) recyclerViewPosition else recyclerViewPosition - 1
    }
}
