package com.samsung.android.app.interpreter.interpretation.view;

/**
 * kind 0 goes to the store page; any other value opens the open-source licenses. Both act on the
 * captured activity.
 */
public final class AboutActivityInvoker implements y7.a_2 {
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
                return InterpretationAboutActivity$onCreate$2$1.goToStore(activity);
            default:
                return InterpretationAboutActivity$onCreate$2$1.openSourceLicenses(activity);
        }
    }
}
