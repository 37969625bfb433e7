/*
 * Runs one static TranslationActivity helper that takes no arguments and captures no state.
 */
package com.samsung.android.app.interpreter.translation.view;

public final class ActivityRunnable implements Runnable {
    @Override // java.lang.Runnable
    public final void run() {
        TranslationActivity.setExitTranslatorReceiver$lambda$23();
    }
}
