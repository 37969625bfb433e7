/*
 * Predicate that decides whether a function descriptor is accepted for a given class descriptor.
 */
package app.graph;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor;

public interface LinkFilter {
    boolean accepts(ClassDescriptor controlAction, SimpleFunctionDescriptor nodeOptions);
}
