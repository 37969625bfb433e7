/*
 * Lazily computes a property's constant or annotation default from its proto and return type.
 * Variants 0 and 2 load the constant and the default directly and need a resolvable container.
 * Variant 1 and every other value route the same loads through the storage manager by wrapping a
 * new loader with variant 0 or 2.
 */
package app.metadata.loader

import descriptors.DeclarationContainer
import members.PropertyElement
import metaproto.PropertyProto
import storage.LockedValueStore

class PropertyTypeLoader(
    @JvmField val loader: MemberLoader,
    @JvmField val proto: PropertyProto,
    @JvmField val property: PropertyElement,
    @JvmField val variant: Int
) : () -> Any? {

    override fun invoke(): Any? = when (variant) {
        0 -> loader.run {
            // The !! turns an unresolvable container into a NullPointerException rather than an
            // empty result.
            val container = containerOf(context.containingDeclaration as DeclarationContainer)!!
            (context.components as LoaderComponents).annotationLoader.loadPropertyConstant(container, proto, property.returnType)
        }
        1 -> loader.run {
            ((context.components as LoaderComponents).storageManager as LockedValueStore)
                .compute(PropertyTypeLoader(loader, proto, property, 0))
        }
        2 -> loader.run {
            val container = containerOf(context.containingDeclaration as DeclarationContainer)!!
            (context.components as LoaderComponents).annotationLoader.loadAnnotationDefault(container, proto, property.returnType)
        }
        else -> loader.run {
            ((context.components as LoaderComponents).storageManager as LockedValueStore)
                .compute(PropertyTypeLoader(loader, proto, property, 2))
        }
    }
}
