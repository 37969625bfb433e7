package com.samsung.android.app.interpreter.interpretation.widget;

import android.content.Context;

import com.samsung.android.app.interpreter.interpretation.viewmodel.AppWidgetState;
import com.samsung.android.app.interpreter.translation.view.TranslationScreen;

public final class InterpretationWidgetScreenLambda implements y7.n_2 {

    public final int kind;

    public final Object owner;
    public final Object first;
    public final Object second;
    public final Object third;
    public final int changed;

    /**
     * Six call shapes share owner, first, second and third as Object. The caller must pass types
     * that match kind, or invoke throws ClassCastException.
     */
    public InterpretationWidgetScreenLambda(Object owner, Object first, Object second, Object third, int changed, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        int kind = this.kind;
        Object owner = this.owner;
        Object first = this.first;
        int changed = this.changed;
        Object second = this.second;
        Object third = this.third;
        // Kinds 0 and 1 save widget state for the current and the legacy widget, using the same
        // argument types. Kinds 2 to 4 drive TranslationScreen parts. Kind 5 and any unlisted
        // value fall to composeLanguageSelectionContainer.
        switch (kind) {
            case 0:
                return InterpretationAppWidget.saveWidgetStateComposable((InterpretationAppWidget) owner, (AppWidgetState) first, (Context) second, (c2.n_2) third, changed, (U.o_2) composer, (Integer) flags);
            case 1:
                return InterpretationLegacyAppWidget.invokeSaveWidgetState((InterpretationLegacyAppWidget) owner, (AppWidgetState) first, (Context) second, (c2.n_2) third, changed, (U.o_2) composer, (Integer) flags);
            case 2:
                return TranslationScreen.composeEditMode((TranslationScreen) owner, (String) first, (l0.r_2) second, (y7.k) third, changed, (U.o_2) composer, (Integer) flags);
            case 3:
                return TranslationScreen.composeTranslationDialog((TranslationScreen) owner, (y7.a_2) first, (y7.n_2) second, (y7.n_2) third, changed, (U.o_2) composer, (Integer) flags);
            case 4:
                return TranslationScreen.composeTargetPartial((TranslationScreen) owner, (String) first, (String) second, (f1.o_2) third, changed, (U.o_2) composer, (Integer) flags);
            default:
                return TranslationScreen.composeLanguageSelectionContainer((TranslationScreen) owner, (y7.n_2) first, (y7.n_2) second, (y7.n_2) third, changed, (U.o_2) composer, (Integer) flags);
        }
    }
}
