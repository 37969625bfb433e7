package com.samsung.android.app.interpreter.interpretation.domain;

/**
 * Passes each received value and the stored function to the handler chosen by kind. The handlers
 * are the load result, account status, token refresh and account refresh.
 */
public final class LoadUseCaseConsumer implements T6.b_2 {
    public final int kind;
    public final y7.k consumer;

    public LoadUseCaseConsumer(y7.k unaryFunction, int i) {
        this.kind = i;
        this.consumer = unaryFunction;
    }

    @Override // T6.b_2
    public final void accept(Object obj) {
        int i = this.kind;
        y7.k unaryFunction = this.consumer;
        switch (i) {
            case 0:
                LoadUseCase$invoke$1.acceptResult(unaryFunction, obj);
                return;
            case 1:
                CheckPreconditionsUseCase.invokeUserAccountStatusCallback(unaryFunction, obj);
                return;
            case 2:
                CheckPreconditionsUseCase.invokeAccessTokenRefreshCallback(unaryFunction, obj);
                return;
            // Every kind above 2 goes to the account refresh handler.
            default:
                CheckPreconditionsUseCase.invokeSamsungAccountRefreshCallback(unaryFunction, obj);
                return;
        }
    }
}
