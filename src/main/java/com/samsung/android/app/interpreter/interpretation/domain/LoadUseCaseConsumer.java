package com.samsung.android.app.interpreter.interpretation.domain;

/**
 * Passes each received value to the stored function. The kinds are the load result, account
 * status, token refresh and account refresh.
 */
public final class LoadUseCaseConsumer implements io.reactivex.rxjava3.functions.Consumer<Object> {
    public final int kind;
    public final kotlin.jvm.functions.Function1<Object, ?> consumer;

    public LoadUseCaseConsumer(kotlin.jvm.functions.Function1<Object, ?> unaryFunction, int i) {
        this.kind = i;
        this.consumer = unaryFunction;
    }

    @Override
    public final void accept(Object obj) {
        // Each kind wraps a Kotlin callback handed to RxJava as a Consumer (LoadUseCase's load
        // result, CheckPreconditionsUseCase's account status, token refresh and account refresh):
        // accepting calls it with the value.
        this.consumer.invoke(obj);
    }
}
