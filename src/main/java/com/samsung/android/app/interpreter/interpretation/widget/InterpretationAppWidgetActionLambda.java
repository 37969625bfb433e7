/*
 * Calls one of four static InterpretationAppWidget functions with the stored widget and changed
 * value plus the invoke arguments, chosen by kind. All four take the same argument list, so only
 * kind separates them.
 */
package com.samsung.android.app.interpreter.interpretation.widget;

public final class InterpretationAppWidgetActionLambda implements y7.n_2 {

    public final int kind;

    public final InterpretationAppWidget widget;

    public final int changed;

    /**
     * kind is taken as given. Values 0, 1 and 2 select named cases, and any other value falls
     * through to previewContentComposable.
     */
    public InterpretationAppWidgetActionLambda(InterpretationAppWidget widget, int changed, int kind) {
        this.kind = kind;
        this.widget = widget;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        int kind = this.kind;
        int changed = this.changed;
        InterpretationAppWidget widget = this.widget;
        switch (kind) {
            case 0:
                return InterpretationAppWidget.templateContentComposable(widget, changed, (U.o_2) composer, (Integer) flags);
            case 1:
                return InterpretationAppWidget.previewContentOuterComposable(widget, changed, (U.o_2) composer, (Integer) flags);
            case 2:
                return InterpretationAppWidget.previewContentInnerComposable(widget, changed, (U.o_2) composer, (Integer) flags);
            default:
                return InterpretationAppWidget.previewContentComposable(widget, changed, (U.o_2) composer, (Integer) flags);
        }
    }
}
