package com.samsung.android.app.interpreter.common.samsungaccount;

import androidx.activity.result.ActivityResult;

import f.a_2;

/**
 * Sends an ActivityResult to one of three SaHelper delivery methods. Any kind other than 0 or 1 is
 * delivered as a new access-token result.
 */
public final class ActivityResultConsumer implements a_2 {
    public final int kind;
    public final SaHelper.ConsumerWrapper wrapper;

    public ActivityResultConsumer(SaHelper.ConsumerWrapper consumerWrapper, int i) {
        this.kind = i;
        this.wrapper = consumerWrapper;
    }

    @Override // f.a_2
    public final void a(Object obj) {
        int i = this.kind;
        SaHelper.ConsumerWrapper consumerWrapper = this.wrapper;
        // The cast comes before the switch, so a wrong argument type throws ClassCastException for
        // every kind.
        ActivityResult activityResult = (ActivityResult) obj;
        switch (i) {
            case 0:
                SaHelper.deliverAccessTokenRequestResult(consumerWrapper, activityResult);
                return;
            case 1:
                SaHelper.deliverActivityResult(consumerWrapper, activityResult);
                return;
            default:
                SaHelper.deliverNewAccessTokenResult(consumerWrapper, activityResult);
                return;
        }
    }
}
