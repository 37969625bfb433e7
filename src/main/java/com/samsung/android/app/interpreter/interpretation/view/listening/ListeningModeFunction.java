package com.samsung.android.app.interpreter.interpretation.view.listening;

/**
 * A Consumer handed to a subscription as a function: every kind passes each value to it.
 */
public final class ListeningModeFunction implements app.functions.UnaryFunction {
    public final int kind;
    public final androidx.core.util.Consumer router;

    public ListeningModeFunction(androidx.core.util.Consumer consumer, int i10) {
        this.kind = i10;
        this.router = consumer;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                this.router.accept(obj);
                return kotlin.Unit.INSTANCE;
            default:
                this.router.accept(obj);
                return kotlin.Unit.INSTANCE;
        }
    }
}
