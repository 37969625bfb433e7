/*
 * Marker interface extending Kotlin's Function over Object, with no members.
 */
package app.functions;

import kotlin.Function;

public interface FunctionMarkerI extends Function<Object> {}
