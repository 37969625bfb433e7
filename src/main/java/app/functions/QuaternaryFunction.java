/*
 * Declares a four-argument Kotlin function type over Object arguments and result.
 */
package app.functions;

import kotlin.jvm.functions.Function4;

public interface QuaternaryFunction extends Function4<Object, Object, Object, Object, Object> {
    Object invoke(Object arg, Object arg2, Object arg3, Object arg4);
}
