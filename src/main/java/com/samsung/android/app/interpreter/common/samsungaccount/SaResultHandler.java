/*
 * Completes an RxJava Single from a token-request callback: kinds 0 and 2 emit the access token as
 * the success value, and all other kinds emit the received exception as the error.
 */
package com.samsung.android.app.interpreter.common.samsungaccount;

import io.reactivex.rxjava3.core.SingleEmitter;

import app.functions.UnaryFunction;

public final class SaResultHandler implements UnaryFunction {
    public final int kind;
    public final SingleEmitter target;

    public SaResultHandler(SingleEmitter target, int i) {
        this.kind = i;
        this.target = target;
    }

    @Override // y7.k
    public final Object invoke(Object obj) {
        int i = this.kind;
        SingleEmitter target = this.target;
        // The requestAccessToken callbacks of SaHelper.newAccessToken (0, 1) and
        // SaHelper.accessToken (2, other): `{ tokenInfo -> emitter.onSuccess(tokenInfo.accessToken) }`
        // and `{ e -> emitter.onError(e) }`.
        switch (i) {
            case 0:
            case 2:
                // For kinds 0 and 2 the argument must be a TokenInfo; for the rest it must be an
                // Exception, so pairing a kind with the wrong callback fails on the cast.
                target.onSuccess(((SaContract.TokenInfo) obj).getAccessToken());
                // Unit is returned because the callback is typed as a function that yields a
                // value.
                return kotlin.Unit.INSTANCE;
            case 1:
            default:
                target.onError((Exception) obj);
                return kotlin.Unit.INSTANCE;
        }
    }
}
