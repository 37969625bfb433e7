/*
 * Wraps one of three CheckPreconditionsUseCase checks as a Callable, chosen by the kind fixed at
 * construction. The target is cast on each call, so its type must match the kind.
 */
package com.samsung.android.app.interpreter.interpretation.domain;

import java.util.concurrent.Callable;

public final class CallableDispatcher implements Callable {
    public final int kind;
    public final Object target;

    public CallableDispatcher(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            // Kinds 0 and 1 call an instance method on the target and return its result unchanged;
            // a target that is not a CheckPreconditionsUseCase throws ClassCastException here.
            case 0:
                return ((CheckPreconditionsUseCase) obj).evaluatePermissionNoticePage();
            case 1:
                return ((CheckPreconditionsUseCase) obj).evaluateSamsungAccountRefresh();
            // Every kind except 0 and 1 takes this branch, so the target must then be a Function0.
            default:
                return CheckPreconditionsUseCase.checkAndroidPermissionResult((kotlin.jvm.functions.Function0<Boolean>) obj);
        }
    }
}
