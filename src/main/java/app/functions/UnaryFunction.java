/*
 * Declares a one-argument Kotlin function type over Object argument and result.
 */
package app.functions;

import kotlin.jvm.functions.Function1;

public interface UnaryFunction extends Function1<Object, Object> {
    Object invoke(Object arg);
}
