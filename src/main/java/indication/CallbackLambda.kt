/*
 * Callback where kind picks the action: 0 calls owner.W, 1 calls owner.V, each only if non-null,
 * and any other kind calls owner.H only while owner.G is true.
 */
package indication

import kotlin.jvm.internal.Lambda

class CallbackLambda(
    val owner: D_2,
    val kind: Int
) : Lambda<Unit>(1), (m0.c_2) -> Unit {

    override fun invoke(interaction: m0.c_2) {
        when (kind) {
            0 -> (owner.W)?.invoke()
            1 -> (owner.V)?.invoke()
            else -> {
                val owner: j_2 = owner
                if (owner.G) {
                    owner.H.invoke()
                }
            }
        }
        return Unit
    }
}
