package com.samsung.android.app.interpreter.common.samsungaccount;

import f.b_2;

import app.functions.k;

/**
 * Kind 0 launches the access token request; any other kind launches sign-in. Both get the wrapper,
 * the callback and obj cast to k.
 */
public final class SaContinuationHandler implements k {
    public final int kind;
    public final b_2 resultCallback;
    public final SaHelper.ConsumerWrapper wrapper;

    public SaContinuationHandler(SaHelper.ConsumerWrapper consumerWrapper, b_2 resultCallback, int i) {
        this.kind = i;
        this.wrapper = consumerWrapper;
        this.resultCallback = resultCallback;
    }

    @Override // y7.k
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return SaHelper.launchAccessTokenRequestAction(this.wrapper, this.resultCallback, (k) obj);
            default:
                return SaHelper.launchSignInAction(this.wrapper, this.resultCallback, (k) obj);
        }
    }
}
