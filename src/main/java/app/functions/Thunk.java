/*
 * Declares a no-argument Kotlin function type that produces an Object result.
 */
package app.functions;

import kotlin.jvm.functions.Function0;

public interface Thunk extends Function0<Object> {
    Object invoke();
}
