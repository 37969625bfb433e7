package com.samsung.android.app.interpreter.interpretation.view.widget;

import java.util.function.Predicate;

import app.functions.UnaryFunction;

/**
 * Predicate adapter that defers every test to the wrapped function, whose answer is a Boolean.
 */
public final class SpanPredicate implements Predicate {
    public final UnaryFunction delegate;

    public SpanPredicate(ToolbarActionRouter delegate) {
        this.delegate = delegate;
    }

    @Override
    public final boolean test(Object obj) {
        return (Boolean) this.delegate.invoke(obj);
    }
}
