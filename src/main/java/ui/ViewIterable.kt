/*
 * Adapts one of several kinds of source to a Sequence, with kind deciding how the source becomes
 * an iterator.
 */
package ui

import android.view.ViewGroup
import androidx.core.view.iterator

/**
 * Sequence whose iterator is chosen by [kind] from the wrapped [source].
 */
internal class ViewIterable(
    @JvmField val kind: Int,
    @JvmField val source: Any
) : Sequence<Any?> {
    override fun iterator(): Iterator<Any?> {
        return when (kind) {
            0 -> (source as ViewGroup).iterator()

            1 -> kotlin.sequences.iterator(source as suspend SequenceScope<Any?>.() -> Unit)

            // Each call returns the same iterator object, so a second pass continues where the
            // first stopped.
            2 -> source as Iterator<Any?>
            3 -> (source as Array<Any?>).iterator()
            else -> (source as Iterable<Any?>).iterator()
        }
    }
}
