/*
 * Declares a five-argument Kotlin function type whose arguments and result are all Object.
 */
package app.functions;

import kotlin.jvm.functions.Function5;

public interface QuinaryFunction extends Function5<Object, Object, Object, Object, Object, Object> {
    Object invoke(Object arg, Object arg2, Object arg3, Object arg4, Object arg5);
}
