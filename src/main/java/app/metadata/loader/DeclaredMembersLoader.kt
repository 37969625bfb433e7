/*
 * Lazily loads annotations: invoke resolves the container of the context's containing declaration,
 * then asks the annotation loader for member annotations when variant is 0 and receiver
 * annotations otherwise, returning an empty list when no container resolves.
 */
package app.metadata.loader

import descriptors.DeclarationContainer
import protos.ProtoMessage

class DeclaredMembersLoader(
    @JvmField val containerSource: MemberLoader,
    @JvmField val nameResolver: ProtoMessage,
    @JvmField val classProto: MemberKind,
    @JvmField val variant: Int
) : () -> Any {

    override fun invoke(): Any = containerSource.run {
        containerOf(context.containingDeclaration as DeclarationContainer)?.let { container ->
            with(context.components as LoaderComponents) {
                if (variant == 0) {
                    annotationLoader.loadMemberAnnotations(container, nameResolver, classProto).toList()
                } else {
                    annotationLoader.loadReceiverAnnotations(container, nameResolver, classProto)
                }
            }
        } ?: emptyList<Any>()
    }
}
