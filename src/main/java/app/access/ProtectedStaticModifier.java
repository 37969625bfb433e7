/*
 * A Kotlin reflection visibility for protected static members. It displays as protected with a
 * marker comment and normalizes to plain protected, so normalized comparisons treat it as ordinary
 * protected.
 */
package app.access;

import kotlin.reflect.jvm.internal.impl.descriptors.Visibilities;
import kotlin.reflect.jvm.internal.impl.descriptors.Visibility;

public final class ProtectedStaticModifier extends Visibility {
    public ProtectedStaticModifier(String str, boolean z) {
        super(str, z);
    }

    @Override
    public final String getInternalDisplayName() {
        return "protected/*protected static*/";
    }

    @Override
    public final Visibility normalize() {
        return Visibilities.Protected.INSTANCE;
    }

    public static final ProtectedStaticModifier INSTANCE = new ProtectedStaticModifier("protected_static", true);
}
