/*
 * Supplies a child-account check lazily. Kind 0 returns CheckPreconditionsUseCase's block check,
 * and every other kind returns the permission notice view model's status source; each is built
 * only when call runs.
 */
package com.samsung.android.app.interpreter.interpretation.domain;

import com.samsung.android.app.interpreter.interpretation.viewmodel.PermissionNoticeViewModel;

import java.util.concurrent.Callable;

public final class PreconditionCallable implements Callable {
    public final int kind;

    public PreconditionCallable(int i) {
        this.kind = i;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0:
                return CheckPreconditionsUseCase.checkChildAccountBlock();
            default:
                return PermissionNoticeViewModel.createChildAccountStatusSource();
        }
    }
}
