package com.samsung.android.app.interpreter.interpretation.view.widget;

import app.functions.UnaryFunction;
import listeners.ValueConsumer;
import listeners.VoidCallback;

/**
 * Both interfaces share one target. accept needs a UnaryFunction and run needs a TextStreamer; the
 * wrong type throws ClassCastException.
 */
public final class CallbackAdapter implements ValueConsumer, VoidCallback {
    public final Object target;

    public CallbackAdapter(Object target) {
        this.target = target;
    }

    @Override
    public void accept(Object obj) {
        SelectLanguageTipPopup.invokeCallback((UnaryFunction) this.target, obj);
    }

    @Override
    public void run() {
        TextStreamer.invokePublish((TextStreamer) this.target);
    }
}
