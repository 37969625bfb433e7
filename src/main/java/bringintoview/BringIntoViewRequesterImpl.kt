package bringintoview

import F7.H_2
import W.d_2

internal class BringIntoViewRequesterImpl() {
    @JvmField
    val requests = d_2(arrayOfNulls<BringIntoViewRequesterNode>(16))

    /**
     * Forwards the rect to every registered node in registration order. Only the first p slots of
     * the array are read, and with none it returns at once.
     */
    suspend fun bringIntoView(rect: m0.d_2?) {
        val vector = requests
        val size = vector.p
        return if (size <= 0) {
            Unit
        } else {
            val content = vector.n
            var i = 0
            do {
                H_2.X(content[i] as BringIntoViewRequesterNode, rect)
                i++
            } while (i < size)
            Unit
        }
    }
}
