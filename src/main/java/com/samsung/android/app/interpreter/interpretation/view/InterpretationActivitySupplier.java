package com.samsung.android.app.interpreter.interpretation.view;

/**
 * One zero-argument callback per kind from 0 to 12. 13 and any higher value fall to the
 * general-error retry, so a new kind needs its own case first.
 */
public final class InterpretationActivitySupplier implements y7.a_2 {
    public final int kind;
    public final InterpretationActivity activity;

    public InterpretationActivitySupplier(InterpretationActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    // y7.a_2.invoke():java.lang.Object
    @Override
    public final Object invoke() {
        int kind = this.kind;
        InterpretationActivity activity = this.activity;
        switch (kind) {
            case 0:
                return InterpretationActivity$onCreate$6$3$1$1$1.invokeLoadDone(activity);
            case 1:
                return InterpretationActivity.onNoNetworkRetry(activity);
            case 2:
                return InterpretationActivity.onGeneralErrorDismissed(activity);
            case 3:
                return InterpretationActivity.onConversationModeSelected(activity);
            case 4:
                return InterpretationActivity.onListeningModeSelected(activity);
            case 5:
                return InterpretationActivity.onTipsSelected(activity);
            case 6:
                return InterpretationActivity.onShowOnAppsToggled(activity);
            case 7:
                // Unlike the other cases, this returns a factory for the view model instead of
                // reacting to an event.
                return InterpretationActivity.createViewModelFactory(activity);
            case 8:
                return InterpretationActivity.onLangPackInstalled(activity);
            case 9:
                return InterpretationActivity.onNoNetworkDismissed(activity);
            case 10:
                return InterpretationActivity.checkAndroidPermissions(activity);
            case 11:
                return InterpretationActivity.onGuestMoreMenuSelected(activity);
            case 12:
                return InterpretationActivity.onHostMoreMenuSelected(activity);
            default:
                return InterpretationActivity.onGeneralErrorRetry(activity);
        }
    }
}
