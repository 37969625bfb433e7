package com.samsung.android.app.interpreter.translation.viewmodel;

import kotlin.jvm.functions.Function1;

/**
 * Serves as both consumer and mapper for the Kotlin callbacks TranslationViewModel hands to RxJava.
 * Kinds 0 to 5 and 6 and up are seven such callbacks; each is called with the value.
 */
public final class TranslationViewModelConsumer implements io.reactivex.rxjava3.functions.Consumer<Object>, io.reactivex.rxjava3.functions.Function<Object, Object> {
    public final Function1<Object, Object> callback;
    public final int kind;

    public TranslationViewModelConsumer(Function1<Object, Object> function, int kind) {
        this.kind = kind;
        this.callback = function;
    }

    @Override
    public void accept(Object value) {
        // Each kind wraps a Kotlin callback of TranslationViewModel handed to RxJava as a Consumer:
        // accepting calls it with the value.
        this.callback.invoke(value);
    }

    /**
     * apply ignores kind, so every instance maps through the same callback.
     */
    @Override
    public Object apply(Object value) {
        return this.callback.invoke(value);
    }
}
