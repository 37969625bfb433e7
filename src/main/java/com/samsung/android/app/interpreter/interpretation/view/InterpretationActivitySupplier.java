/*
 * Exposes InterpretationActivity actions as parameterless Thunks, with the kind fixed at
 * construction selecting the one invoke runs: kinds 0 to 12 each have a branch, and any higher
 * value takes the default. Most kinds call a void activity method and return Unit.INSTANCE, but
 * kinds 7 and 10 return the activity's own result instead.
 */
package com.samsung.android.app.interpreter.interpretation.view;

public final class InterpretationActivitySupplier implements app.functions.Thunk {
    public final int kind;
    public final InterpretationActivity activity;

    public InterpretationActivitySupplier(InterpretationActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    // Thunk.invoke():java.lang.Object
    @Override
    public final Object invoke() {
        int kind = this.kind;
        InterpretationActivity activity = this.activity;
        // Several kinds share a target: 1 and every value above 12 retry the error dialog, 2 and 9
        // close it, and 11 and 12 handle the language selection dialog's more-menu selection.
        switch (kind) {
            case 0:
                // The loadData callback of observePreconditionChecked.
                activity.onLoadDone$interpreter();
                return kotlin.Unit.INSTANCE;
            case 1:
                activity.onErrorDialogRetry();
                return kotlin.Unit.INSTANCE;
            case 2:
                activity.onErrorDialogClose();
                return kotlin.Unit.INSTANCE;
            case 3:
                activity.onConversationModeSelected();
                return kotlin.Unit.INSTANCE;
            case 4:
                activity.onListeningModeSelected();
                return kotlin.Unit.INSTANCE;
            case 5:
                activity.onTipsSelected();
                return kotlin.Unit.INSTANCE;
            case 6:
                activity.onShowOnAppsToggled();
                return kotlin.Unit.INSTANCE;
            case 7:
                // A caller using kind 7 receives the view model factory itself, not Unit.
                return activity.createViewModelFactory();
            case 8:
                activity.onLangPackInstalled();
                return kotlin.Unit.INSTANCE;
            case 9:
                activity.onErrorDialogClose();
                return kotlin.Unit.INSTANCE;
            case 10:
                // A caller using kind 10 receives whatever checkAndroidPermissions returns and
                // must read that value.
                return activity.checkAndroidPermissions();
            case 11:
                activity.handleLanguageSelectionDialogMoreMenuSelected();
                return kotlin.Unit.INSTANCE;
            case 12:
                activity.handleLanguageSelectionDialogMoreMenuSelected();
                return kotlin.Unit.INSTANCE;
            default:
                activity.onErrorDialogRetry();
                return kotlin.Unit.INSTANCE;
        }
    }
}
