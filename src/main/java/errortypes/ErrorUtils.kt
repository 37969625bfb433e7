package errortypes

import E8.O_2
import G8.a_2
import G8.b_2
import G8.d_2
import G8.e_2
import G8.f_2
import G8.g_2
import G8.h_2
import G8.i_2
import G8.j_2
import G8.l_2

/**
 * Shared error values and factories; the fields below are built while this object initializes,
 * using the factory methods further down.
 */
object ErrorUtils {
    @JvmField
    val errorModule: d_2 = d_2.n

    @JvmField
    val unknownClassType: a_2 = a_2(n8.g_2.g(String.format(b_2.ERROR_CLASS.a(), "unknown class")))

    @JvmField
    val cyclicSupertypesType: h_2 = createErrorTypeForKind(j_2.CYCLIC_SUPERTYPES)

    @JvmField
    val errorPropertyType: h_2 = createErrorTypeForKind(j_2.ERROR_PROPERTY_TYPE)

    @JvmField
    val errorModules: Set<e_2> = setOf(e_2())

    @JvmStatic
    fun createErrorTypeWithFlag(kind: g_2, flagged: Boolean, vararg formatParams: String): f_2 {
        return if (flagged) l_2(kind, *formatParams) else f_2(kind, *formatParams)
    }

    @JvmStatic
    fun createErrorTypeOf(kind: g_2, vararg formatParams: String): f_2 {
        return createErrorTypeWithFlag(kind, false, *formatParams)
    }

    @JvmStatic
    fun createErrorTypeForKind(kind: j_2, vararg formatParams: String): h_2 {
        return createErrorTypeWithScope(kind, emptyList<Any>(), createErrorTypeConstructor(kind, *formatParams), *formatParams)
    }

    @JvmStatic
    fun createErrorTypeConstructor(kind: j_2, vararg formatParams: String): i_2 {
        return i_2(kind, *formatParams)
    }

    @JvmStatic
    fun createErrorTypeWithScope(kind: j_2, arguments: List<*>, typeConstructor: O_2, vararg formatParams: String): h_2 {
        return h_2(typeConstructor, createErrorTypeOf(g_2.ERROR_TYPE_SCOPE, typeConstructor.toString()), kind, arguments, false, *formatParams)
    }

    @JvmStatic
    fun isErrorType(type: O7.l_2?): Boolean {
        return type != null && (type is a_2 || type.k_3() is a_2 || type === errorModule)
    }
}
