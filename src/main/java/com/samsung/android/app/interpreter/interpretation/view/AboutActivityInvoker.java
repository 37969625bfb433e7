/*
 * Binds an InterpretationAboutActivity to parameterless Thunk callbacks, one per kind, so a caller
 * that expects a Thunk can trigger an activity method; the kind is fixed at construction, and each
 * call returns Unit.INSTANCE.
 */
package com.samsung.android.app.interpreter.interpretation.view;

public final class AboutActivityInvoker implements app.functions.Thunk {
    public final int kind;
    public final InterpretationAboutActivity activity;

    public AboutActivityInvoker(InterpretationAboutActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    // y7.a_2.invoke():java.lang.Object
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // AboutScreen's store action: { goToStore() }.
                activity.goToStore();
                return kotlin.Unit.INSTANCE;
            default:
                // AboutScreen's licences action: { onOpenSourceLicensesClicked() }.
                activity.onOpenSourceLicensesClicked();
                return kotlin.Unit.INSTANCE;
        }
    }
}
