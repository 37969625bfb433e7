/*
 * Wraps UserMetricManager.logNextStep as a Thunk: whatever the kind, invoking it logs the next
 * step on the captured manager and returns Unit.INSTANCE.
 */
package com.samsung.android.app.interpreter.interpretation.util;

public final class UserMetricInvoker implements app.functions.Thunk {
    public final int kind;
    public final UserMetricManager manager;

    public UserMetricInvoker(UserMetricManager manager, int kind) {
        this.kind = kind;
        this.manager = manager;
    }

    // y7.a_2.invoke():java.lang.Object
    @Override
    public final Object invoke() {
        int kind = this.kind;
        UserMetricManager manager = this.manager;
        // Cases 0 and 1 fall through to default, so every kind runs the same branch.
        switch (kind) {
            case 0:
            // The validated step of onAsr, onTtsStart and onTranslation: the same body for each
            // (UserMetricManager.logNextStep).
            case 1:
            default:
                manager.logNextStep();
                return kotlin.Unit.INSTANCE;
        }
    }
}
