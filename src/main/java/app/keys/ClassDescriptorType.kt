/*
 * Wraps a ClassDescriptor as a TypedKey whose type is the descriptor's default type; equality and
 * hashing go through the descriptor, so two wrappers of one descriptor act as one key.
 */
package app.keys

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.types.KotlinType

class ClassDescriptorType(
    classDescriptor: ClassDescriptor
) : TypedKey {
    val classDescriptor: ClassDescriptor = classDescriptor

    override fun getType(): KotlinType = classDescriptor.defaultType

    override fun equals(other: Any?): Boolean =
        classDescriptor == (other as? ClassDescriptorType)?.classDescriptor

    override fun toString(): String = "Class{${classDescriptor.defaultType}}"

    override fun hashCode(): Int = classDescriptor.hashCode()
}
