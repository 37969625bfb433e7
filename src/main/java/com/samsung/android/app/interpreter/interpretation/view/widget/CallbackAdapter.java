package com.samsung.android.app.interpreter.interpretation.view.widget;

import app.functions.UnaryFunction;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * Both interfaces share one target. accept needs a UnaryFunction and run needs a TextStreamer; the
 * wrong type throws ClassCastException.
 */
public final class CallbackAdapter implements Consumer, Action {
    public final Object target;

    public CallbackAdapter(Object target) {
        this.target = target;
    }

    @Override
    public void accept(Object obj) {
        // A Kotlin function handed to RxJava as a Consumer: calls it with the value.
        ((UnaryFunction) this.target).invoke(obj);
    }

    @Override
    public void run() {
        // TextStreamer's timer action, this::publishNextChunk.
        TextStreamer.callPublishNextChunk((TextStreamer) this.target);
    }
}
