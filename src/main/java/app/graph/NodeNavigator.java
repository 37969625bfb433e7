/*
 * Contract for moving from a class descriptor to collections of its children, parents and
 * siblings, and of entries related to it under a given name.
 */
package app.graph;


import java.util.Collection;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.name.Name;

public interface NodeNavigator {
    Collection getChildren(ClassDescriptor controlAction);

    Collection getParents(ClassDescriptor controlAction);

    Collection getRelated(Name localTokens, ClassDescriptor controlAction);

    Collection getSiblings(ClassDescriptor controlAction);
}
