/*
 * Builds shared error descriptors, scopes and types for the reflection type system, and tests
 * whether a declaration belongs to them. An error type is built by making an ErrorTypeConstructor
 * first. That constructor is then wrapped with an error scope named after the constructor's string
 * form. The fields are set up when the object initializes, and cyclicSupertypesType and
 * errorPropertyType are built along this same path.
 */
package errortypes

import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.types.error.ErrorClassDescriptor
import kotlin.reflect.jvm.internal.impl.types.error.ErrorEntity
import kotlin.reflect.jvm.internal.impl.types.error.ErrorModuleDescriptor
import kotlin.reflect.jvm.internal.impl.types.error.ErrorPropertyDescriptor
import kotlin.reflect.jvm.internal.impl.types.error.ErrorScope
import kotlin.reflect.jvm.internal.impl.types.error.ErrorScopeKind
import kotlin.reflect.jvm.internal.impl.types.error.ErrorType
import kotlin.reflect.jvm.internal.impl.types.error.ErrorTypeConstructor
import kotlin.reflect.jvm.internal.impl.types.error.ErrorTypeKind
import kotlin.reflect.jvm.internal.impl.types.error.ThrowingScope

object ErrorUtils {
    @JvmField
    val errorModule: ErrorModuleDescriptor = ErrorModuleDescriptor.INSTANCE

    @JvmField
    val unknownClassType: ErrorClassDescriptor = ErrorClassDescriptor(Name.special(String.format(ErrorEntity.ERROR_CLASS.debugText, "unknown class")))

    @JvmField
    val cyclicSupertypesType: ErrorType = createErrorTypeForKind(ErrorTypeKind.CYCLIC_SUPERTYPES)

    @JvmField
    val errorPropertyType: ErrorType = createErrorTypeForKind(ErrorTypeKind.ERROR_PROPERTY_TYPE)

    @JvmField
    val errorModules: Set<ErrorPropertyDescriptor> = setOf(ErrorPropertyDescriptor())

    @JvmStatic
    fun createErrorTypeWithFlag(kind: ErrorScopeKind, flagged: Boolean, vararg formatParams: String): ErrorScope {
        // A true flag picks ThrowingScope instead of ErrorScope; both receive the same kind and
        // format arguments.
        return if (flagged) ThrowingScope(kind, *formatParams) else ErrorScope(kind, *formatParams)
    }

    @JvmStatic
    fun createErrorTypeOf(kind: ErrorScopeKind, vararg formatParams: String): ErrorScope {
        return createErrorTypeWithFlag(kind, false, *formatParams)
    }

    @JvmStatic
    fun createErrorTypeForKind(kind: ErrorTypeKind, vararg formatParams: String): ErrorType {
        // No type arguments are passed, and formatParams feed both the constructor and the
        // resulting type.
        return createErrorTypeWithScope(kind, emptyList<TypeProjection>(), createErrorTypeConstructor(kind, *formatParams), *formatParams)
    }

    @JvmStatic
    fun createErrorTypeConstructor(kind: ErrorTypeKind, vararg formatParams: String): ErrorTypeConstructor {
        return ErrorTypeConstructor(kind, *formatParams)
    }

    @JvmStatic
    fun createErrorTypeWithScope(kind: ErrorTypeKind, arguments: List<TypeProjection>, typeConstructor: TypeConstructor, vararg formatParams: String): ErrorType {
        // The scope is always a non-throwing ERROR_TYPE_SCOPE labelled with
        // typeConstructor.toString(), and the type's boolean argument is always false.
        return ErrorType(typeConstructor, createErrorTypeOf(ErrorScopeKind.ERROR_TYPE_SCOPE, typeConstructor.toString()), kind, arguments, false, *formatParams)
    }

    @JvmStatic
    fun isErrorType(type: DeclarationDescriptor?): Boolean {
        // Null yields false. Otherwise the result is true for an error class, for a declaration
        // directly inside one, or for the error module itself by identity.
        return type != null && (type is ErrorClassDescriptor || type.containingDeclaration is ErrorClassDescriptor || type === errorModule)
    }
}
