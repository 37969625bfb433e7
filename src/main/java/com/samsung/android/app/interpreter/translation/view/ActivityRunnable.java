package com.samsung.android.app.interpreter.translation.view;

/**
 * Holds no state, so every run makes the same static call on TranslationActivity.
 */
public final class ActivityRunnable implements Runnable {
    @Override // java.lang.Runnable
    public final void run() {
        // The language dialog's cancel Runnable (TranslationActivity.handleCancelClicked), the
        // activity's only Runnable that captures nothing.
        TranslationActivity.sendLanguageDialogCancelEvent();
    }
}
