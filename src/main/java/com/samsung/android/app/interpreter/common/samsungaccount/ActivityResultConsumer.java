/*
 * Adapts an ActivityResult callback to SaHelper. Kind 0 hands the whole result to
 * deliverAccessTokenRequestResult; 1 and any other value pass only the result code to the
 * wrapper's accept.
 */
package com.samsung.android.app.interpreter.common.samsungaccount;

import androidx.activity.result.ActivityResult;

import androidx.activity.result.ActivityResultCallback;

public final class ActivityResultConsumer implements ActivityResultCallback {
    public final int kind;
    public final SaHelper.ConsumerWrapper wrapper;

    public ActivityResultConsumer(SaHelper.ConsumerWrapper consumerWrapper, int i) {
        this.kind = i;
        this.wrapper = consumerWrapper;
    }

    @Override // f.a_2
    public final void onActivityResult(Object obj) {
        int i = this.kind;
        SaHelper.ConsumerWrapper consumerWrapper = this.wrapper;
        // The cast assumes the launcher delivers ActivityResult; any other result type throws
        // ClassCastException here, before either branch runs.
        ActivityResult activityResult = (ActivityResult) obj;
        switch (i) {
            case 0:
                SaHelper.deliverAccessTokenRequestResult(consumerWrapper, activityResult);
                return;
            // SaHelper.getActivityResultLauncher, for an activity or a fragment:
            // `{ result -> activityResultConsumerWrapper.accept(result.resultCode) }`
            case 1:
            default:
                consumerWrapper.accept(activityResult.getResultCode());
                return;
        }
    }
}
