// scrollIntoView is internal to compose-foundation; this copy of its requester calls it as the library does
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package bringintoview

import androidx.compose.foundation.relocation.scrollIntoView
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.geometry.Rect

internal class BringIntoViewRequesterImpl() {
    @JvmField
    val requests = MutableVector<BringIntoViewRequesterNode>(16)

    /**
     * Forwards the rect to every registered node in registration order. Only the first p slots of
     * the array are read, and with none it returns at once.
     */
    suspend fun bringIntoView(rect: Rect?) {
        val vector = requests
        val size = vector.size
        return if (size <= 0) {
            Unit
        } else {
            vector.forEach { node ->
                node.scrollIntoView(rect)
            }
            Unit
        }
    }
}
