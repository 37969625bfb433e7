package com.samsung.android.app.interpreter.common.samsungaccount;

import P6.r_2;

import app.functions.k;

/**
 * Kind 0 and 1 handle success and error of a new token, 2 handles access-token success. Any other
 * kind is an access-token error, and obj must match the cast.
 */
public final class SaResultHandler implements k {
    public final int kind;
    public final r_2 target;

    public SaResultHandler(r_2 target, int i) {
        this.kind = i;
        this.target = target;
    }

    @Override // y7.k
    public final Object invoke(Object obj) {
        int i = this.kind;
        r_2 target = this.target;
        switch (i) {
            case 0:
                return SaHelper.handleNewTokenSuccess(target, (SaContract.TokenInfo) obj);
            case 1:
                return SaHelper.handleNewTokenError(target, (Exception) obj);
            case 2:
                return SaHelper.handleAccessTokenSuccess(target, (SaContract.TokenInfo) obj);
            default:
                return SaHelper.handleAccessTokenError(target, (Exception) obj);
        }
    }
}
