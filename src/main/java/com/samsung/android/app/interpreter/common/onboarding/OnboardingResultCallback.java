/*
 * Receives an activity result, casts it to ActivityResult, and forwards it with the stored
 * consumer wrapper to IntelligenceServiceUtils.onLauncherResult.
 */
package com.samsung.android.app.interpreter.common.onboarding;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class OnboardingResultCallback implements ActivityResultCallback {
    public final int mode;
    public final IntelligenceServiceUtils.ConsumerWrapper wrapper;

    public OnboardingResultCallback(IntelligenceServiceUtils.ConsumerWrapper consumerWrapper, int i) {
        this.mode = i;
        this.wrapper = consumerWrapper;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        IntelligenceServiceUtils.ConsumerWrapper consumerWrapper = this.wrapper;
        // The cast throws ClassCastException if anything other than an ActivityResult is
        // delivered.
        ActivityResult activityResult = (ActivityResult) obj;
        // Both mode values reach the same call, so the mode stored at construction does not change
        // the outcome.
        switch (this.mode) {
            case 0:
                IntelligenceServiceUtils.INSTANCE.onLauncherResult(consumerWrapper, activityResult);
                return;
            default:
                IntelligenceServiceUtils.INSTANCE.onLauncherResult(consumerWrapper, activityResult);
                return;
        }
    }
}
