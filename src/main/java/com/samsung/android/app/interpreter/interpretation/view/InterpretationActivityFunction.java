/*
 * Forwards one callback argument to a captured InterpretationActivity, chosen by the kind fixed at
 * construction. Kind 0 and any kind above 1 pass a selected LanguageSelectionDialogItem to the
 * activity's view model through different handlers, and kind 1 passes an ActivityResult to
 * onAccessTokenRequestResult; each returns Unit.INSTANCE.
 */
package com.samsung.android.app.interpreter.interpretation.view;

import androidx.activity.result.ActivityResult;

import com.samsung.android.app.interpreter.common.language.selection.LanguageSelectionDialogItem;

public final class InterpretationActivityFunction implements app.functions.UnaryFunction {
    public final int kind;
    public final InterpretationActivity activity;

    public InterpretationActivityFunction(InterpretationActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    // y7.k.invoke(java.lang.Object):java.lang.Object
    @Override
    public final Object invoke(Object arg) {
        int kind = this.kind;
        InterpretationActivity activity = this.activity;
        switch (kind) {
            // The view model is fetched through getViewModel$interpreter at call time, not at
            // construction.
            case 0:
                // The guest language dialog's onItemClick.
                activity.getViewModel$interpreter().onGuestLanguageChangedByUser((LanguageSelectionDialogItem) arg);
                return kotlin.Unit.INSTANCE;
            case 1:
                activity.onAccessTokenRequestResult((ActivityResult) arg);
                return kotlin.Unit.INSTANCE;
            default:
                // The host language dialog's onItemClick.
                activity.getViewModel$interpreter().onHostLanguageChangedByUser((LanguageSelectionDialogItem) arg);
                return kotlin.Unit.INSTANCE;
        }
    }
}
