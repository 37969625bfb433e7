package app.access;

import O7.h0_2;
import O7.l0_2;

public final class ProtectedStaticModifier extends l0_2 {
    public ProtectedStaticModifier(String str, boolean z) {
        super(str, z);
    }

    @Override // O7.l0_2
    public final String b() {
        // Renders as plain protected, with static kept only inside an inline comment.
        return "protected/*protected static*/";
    }

    @Override // O7.l0_2
    public final l0_2 c() {
        return h0_2.c;
    }

    /**
     * One shared instance, created with the name "protected_static" and flag true.
     */
    public static final ProtectedStaticModifier INSTANCE = new ProtectedStaticModifier("protected_static", true);
}
