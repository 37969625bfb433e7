/*
 * Adapts a Kotlin one-argument function to an RxJava Consumer, so each emitted value goes straight
 * to that function.
 */
package com.samsung.android.app.interpreter.interpretation.view.listening;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * An Rx subscriber around a function: every kind hands each value, uncast, to the wrapped function,
 * as ListeningModeFragment.subscribe's `{ body(it) }` does.
 */
public final class ListeningModeDispatcher implements Consumer {
    public final int kind;
    public final kotlin.jvm.functions.Function1 router;

    public ListeningModeDispatcher(kotlin.jvm.functions.Function1 function, int i10) {
        this.router = function;
        this.kind = i10;
    }

    @Override
    public final void accept(Object obj) {
        // All five branches are identical: whatever kind holds, the value is passed uncast to
        // router and the function's result is dropped, so kind has no effect on behaviour.
        switch (this.kind) {
            case 0:
                this.router.invoke(obj);
                return;
            case 1:
                this.router.invoke(obj);
                return;
            case 2:
                this.router.invoke(obj);
                return;
            case 3:
                this.router.invoke(obj);
                return;
            default:
                this.router.invoke(obj);
                return;
        }
    }
}
