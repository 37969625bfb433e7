/*
 * Declares a three-argument Kotlin function type over Object arguments and result.
 */
package app.functions;

import kotlin.jvm.functions.Function3;

public interface TernaryFunction extends Function3<Object, Object, Object, Object> {
    Object invoke(Object arg, Object arg2, Object arg3);
}
