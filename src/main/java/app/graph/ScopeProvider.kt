/*
 * Supplies one filter-and-navigator object per kind. Every navigation query returns an empty list,
 * so only accepts differs between instances. Four shared instances are exposed, and only kind 1
 * lets annotated functions through.
 */
package app.graph

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.deserialization.PlatformDependentDeclarationFilterKt
import kotlin.reflect.jvm.internal.impl.name.Name

/**
 * Contributes no extra members; [kind] 1 accepts every declaration, the other
 * kinds reject declarations carrying the platform-dependent annotation.
 */
class ScopeProvider(val kind: Int) : NodeNavigator, LinkFilter {

    /**
     * This one and the next three ignore their arguments and always return an empty list.
     */
    override fun getParents(classDescriptor: ClassDescriptor): Collection<Any?> = emptyList()

    override fun getChildren(classDescriptor: ClassDescriptor): Collection<Any?> = emptyList()

    override fun getSiblings(classDescriptor: ClassDescriptor): Collection<Any?> = emptyList()

    override fun getRelated(name: Name, classDescriptor: ClassDescriptor): Collection<Any?> = emptyList()

    /**
     * Only the announcement's annotations are checked; the class descriptor is ignored.
     */
    override fun accepts(classDescriptor: ClassDescriptor, announcement: SimpleFunctionDescriptor): Boolean {
        return when (kind) {
            1 -> true // accepts every declaration
            else -> !announcement.annotations.hasAnnotation(PlatformDependentDeclarationFilterKt.getPLATFORM_DEPENDENT_ANNOTATION_FQ_NAME()) // rejects declarations carrying the platform-dependent annotation
        }
    }

    /**
     * FIRST_SCOPE, THIRD_SCOPE and FOURTH_SCOPE use kinds 0, 2 and 3. All of these reach the else
     * branch, so they filter identically, and only SECOND_SCOPE accepts every function.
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
