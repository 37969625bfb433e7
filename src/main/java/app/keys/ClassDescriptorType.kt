package app.keys

class ClassDescriptorType(
    classDescriptor: R7.b_2
) : d_2 {
    val classDescriptor: O7.f_2 = classDescriptor

    override fun getType(): E8.y_2 = classDescriptor.i()

    /**
     * Equal only to another ClassDescriptorType with an equal descriptor. hashCode uses the same
     * descriptor, keeping both consistent.
     */
    override fun equals(other: Any?): Boolean =
        classDescriptor == (other as? ClassDescriptorType)?.classDescriptor

    override fun toString(): String = "Class{${classDescriptor.i()}}"

    override fun hashCode(): Int = classDescriptor.hashCode()
}
