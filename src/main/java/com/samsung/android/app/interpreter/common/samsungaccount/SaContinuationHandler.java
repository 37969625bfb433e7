/*
 * A one-argument function that passes the stored wrapper and launcher, plus the Function1 it
 * receives, to SaHelper. Kind 0 launches the access-token request action and every other kind the
 * sign-in action; the helper's return value goes back to the caller.
 */
package com.samsung.android.app.interpreter.common.samsungaccount;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import kotlin.jvm.functions.Function1;

import app.functions.UnaryFunction;

public final class SaContinuationHandler implements UnaryFunction {
    public final int kind;
    public final ActivityResultLauncher<Intent> resultCallback;
    public final SaHelper.ConsumerWrapper wrapper;

    public SaContinuationHandler(SaHelper.ConsumerWrapper consumerWrapper, ActivityResultLauncher<Intent> resultCallback, int i) {
        this.kind = i;
        this.wrapper = consumerWrapper;
        this.resultCallback = resultCallback;
    }

    @Override // y7.k
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // The argument must be a Function1; anything else fails the cast with
                // ClassCastException before SaHelper is reached.
                return SaHelper.launchAccessTokenRequestAction(this.wrapper, this.resultCallback, (Function1) obj);
            default:
                return SaHelper.launchSignInAction(this.wrapper, this.resultCallback, (Function1) obj);
        }
    }
}
