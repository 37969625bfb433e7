/*
 * Runs a no-argument call to one of nine static helpers, chosen by kind, and returns whatever that
 * helper returns. Each helper gets the captured activity. Kinds 0 and 1 call helpers on
 * TranslationActivity$onCreate$2$1, and the other kinds call helpers on TranslationActivity.
 */
package com.samsung.android.app.interpreter.translation.view;

import app.functions.Thunk;

public final class ActivityGetterFunction implements Thunk {
    public final int kind;
    public final TranslationActivity activity;

    public ActivityGetterFunction(TranslationActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // app.functions.Thunk
    public final Object invoke() {
        // Both fields are read into locals once, and the activity is passed to the helper as it
        // is.
        int kind = this.kind;
        TranslationActivity activity = this.activity;
        switch (kind) {
            case 0:
                return TranslationActivity$onCreate$2$1.viewModelFactory$lambda$25(activity);
            case 1:
                return TranslationActivity$onCreate$2$1.primary$delegate$lambda$38(activity);
            case 2:
                return TranslationActivity.viewModelFactory_delegate$lambda$8$lambda$7(activity);
            case 3:
                return TranslationActivity.langPackInstallManager_delegate$lambda$11$lambda$10(activity);
            case 4:
                return TranslationActivity.scrollObserver_delegate$lambda$13(activity);
            case 5:
                return TranslationActivity.scrollObserver$lambda$12(activity);
            case 6:
                return TranslationActivity.composeGroupsAnalytics_delegate$lambda$15$lambda$14(activity);
            case 7:
                return TranslationActivity.onSupportNavigateUp$lambda$27(activity);
            // Kind 8 and any value outside 0 to 7, including negative values, land here.
            default:
                return TranslationActivity.addPrefsCallback$lambda$17$lambda$9(activity);
        }
    }
}
