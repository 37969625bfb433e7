package com.samsung.android.app.interpreter.interpretation.util;

/**
 * kind 0 runs the ASR metric, 1 the TTS-start metric, and any other value the translation metric,
 * all on the manager given at construction.
 */
public final class UserMetricInvoker implements y7.a_2 {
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
        switch (kind) {
            case 0:
                return UserMetricManager.runAsr(manager);
            case 1:
                return UserMetricManager.runTtsStart(manager);
            default:
                return UserMetricManager.runTranslation(manager);
        }
    }
}
