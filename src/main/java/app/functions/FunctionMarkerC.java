/*
 * Marks a Kotlin Function returning Object; it declares no members itself.
 */
package app.functions;

import kotlin.Function;

public interface FunctionMarkerC extends Function<Object> {}
