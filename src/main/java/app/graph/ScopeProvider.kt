package app.graph

import C8.j_2
import C8.u_2
import n8.g_2

/**
 * Contributes no extra members; [kind] 1 accepts every declaration, the other
 * kinds reject declarations carrying the [e_2.a] annotation.
 */
class ScopeProvider(val kind: Int) : NavigationMatcher, RouteCondition {

    /**
     * All four lookups return an empty collection for any descriptor, so this provider never adds
     * members.
     */
    override fun getParents(classDescriptor: j_2): Collection<Any?> = emptyList()

    override fun getChildren(classDescriptor: j_2): Collection<Any?> = emptyList()

    override fun getSiblings(classDescriptor: j_2): Collection<Any?> = emptyList()

    override fun getRelated(name: g_2, classDescriptor: j_2): Collection<Any?> = emptyList()

    override fun accepts(classDescriptor: j_2, announcement: u_2): Boolean {
        return when (kind) {
            1 -> true // accepts every declaration
            else -> !announcement.annotations.p(e_2.a) // rejects declarations carrying the e_2.a annotation
        }
    }

    /**
     * Kinds 0, 2 and 3 behave identically; only SECOND_SCOPE, kind 1, accepts everything.
     */
    companion object {
        @JvmField
        val FIRST_SCOPE = ScopeProvider(0)
        @JvmField
        val SECOND_SCOPE = ScopeProvider(1)
        @JvmField
        val THIRD_SCOPE = ScopeProvider(2)
        @JvmField
        val FOURTH_SCOPE = ScopeProvider(3)
    }
}
