/*
 * Passes a stored long and int, with the invoke arguments, to either the small Compose or the
 * small Glance tap-to-set function, chosen by kind.
 */
package com.samsung.android.app.interpreter.interpretation.widget;

public final class ComposeGlanceTemplateLambda implements y7.n_2 {

    public final int kind;

    public final long value;

    public final int changed;

    /**
     * The parameter order (changed, kind, value) differs from the callee order (value, changed).
     * Kind 0 picks ComposeWidgetTemplateKt, and any other value picks GlanceWidgetTemplateKt.
     */
    public ComposeGlanceTemplateLambda(int changed, int kind, long value) {
        this.kind = kind;
        this.value = value;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        switch (this.kind) {
            case 0:
                return ComposeWidgetTemplateKt.tapToSetSmallComposeLambda(this.value, this.changed, (U.o_2) composer, (Integer) flags);
            default:
                return GlanceWidgetTemplateKt.tapToSetSmallGlanceLambda(this.value, this.changed, (U.o_2) composer, (Integer) flags);
        }
    }
}
