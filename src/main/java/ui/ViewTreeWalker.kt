/*
 * Walks a view group's children recursively in pre-order, yielding each child before that child's
 * own descendants.
 */
package ui

import android.view.View
import android.view.ViewGroup

/**
 * Lazily yields every descendant view of [root], depth first.
 */
internal class ViewTreeWalker(private val root: ViewGroup) {

    private suspend fun SequenceScope<View>.walk(parent: ViewGroup) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            yield(child)
            if (child is ViewGroup) {
                // A nested walker's sequence is spliced in, so deeper views are also produced only
                // on demand.
                yieldAll(ViewTreeWalker(child).sequence())
            }
        }
    }

    fun sequence(): Sequence<View> = kotlin.sequences.sequence { walk(root) }
}
