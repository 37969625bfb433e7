/*
 * Passes a stored long and two ints, with the invoke arguments, to one of three template functions
 * picked by kind. Kind 0 reaches the common template, 1 the Compose tap-to-set version, and any
 * other value the Glance version.
 */
package com.samsung.android.app.interpreter.interpretation.widget;

public final class WidgetTemplateLambda implements y7.n_2 {
    public final int kind;
    public final long value;
    public final int changed;
    public final int defaults;

    /**
     * Arguments are passed on in the order given here (value, changed, defaults); kind is used
     * only to pick the callee.
     */
    public WidgetTemplateLambda(long value, int changed, int defaults, int kind) {
        this.kind = kind;
        this.value = value;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        switch (this.kind) {
            case 0:
                return CommonWidgetTemplateKt.commonTemplateWithValue(this.value, this.changed, this.defaults, (U.o_2) composer, (Integer) flags);
            case 1:
                return ComposeWidgetTemplateKt.tapToSetComposeLambda(this.value, this.changed, this.defaults, (U.o_2) composer, (Integer) flags);
            default:
                return GlanceWidgetTemplateKt.tapToSetGlanceLambda(this.value, this.changed, this.defaults, (U.o_2) composer, (Integer) flags);
        }
    }
}
