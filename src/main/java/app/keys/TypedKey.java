/*
 * Declares one accessor, getType, returning the KotlinType an implementer carries.
 */
package app.keys;

import kotlin.reflect.jvm.internal.impl.types.KotlinType;

public interface TypedKey {
    KotlinType getType();
}
