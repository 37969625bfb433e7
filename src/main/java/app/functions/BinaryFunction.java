/*
 * Declares a two-argument Kotlin function type over Object arguments and result.
 */
package app.functions;

import kotlin.jvm.functions.Function2;

public interface BinaryFunction extends Function2<Object, Object, Object> {
    Object invoke(Object arg, Object arg2);
}
