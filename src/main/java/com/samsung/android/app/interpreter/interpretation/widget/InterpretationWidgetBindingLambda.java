/*
 * Dispatches on kind to one of three functions, passing the stored owner, value and changed plus
 * the invoke arguments. Two targets are static members of InterpretationAppWidget, and one is in
 * WidgetConfigurationComposablesKt. owner and value are stored as Object and cast per case.
 */
package com.samsung.android.app.interpreter.interpretation.widget;

import com.samsung.android.app.interpreter.interpretation.viewmodel.AppWidgetState;

public final class InterpretationWidgetBindingLambda implements y7.n_2 {
    public final int kind;
    public final Object owner;
    public final Object value;
    public final int changed;

    /**
     * Nothing here checks types, so the caller must pair kind with matching owner and value types.
     * For example, kind 1 needs an InterpretationAppWidget and an AppWidgetState. A non-null
     * mismatch only throws ClassCastException later, when invoke runs.
     */
    public InterpretationWidgetBindingLambda(int changed, int kind, Object owner, Object value) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        switch (this.kind) {
            case 0:
                return InterpretationAppWidget.collectSupportedLanguagesComposable((InterpretationAppWidget) this.owner, (U.f0_2) this.value, this.changed, (U.o_2) composer, (Integer) flags);
            case 1:
                return InterpretationAppWidget.tinyTemplateComposable((InterpretationAppWidget) this.owner, (AppWidgetState) this.value, this.changed, (U.o_2) composer, (Integer) flags);
            default:
                return WidgetConfigurationComposablesKt.modeSelectionPreferenceEntry((y7.a_2) this.owner, (String) this.value, this.changed, (U.o_2) composer, (Integer) flags);
        }
    }
}
