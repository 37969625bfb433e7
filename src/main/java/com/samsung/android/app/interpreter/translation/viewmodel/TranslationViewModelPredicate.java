/*
 * Adapts a UnaryFunction to java.util.function.Predicate. In either branch of the switch, test
 * calls mapper with the value and unboxes the Boolean it returns.
 */
package com.samsung.android.app.interpreter.translation.viewmodel;

import java.util.function.Predicate;

import app.functions.UnaryFunction;

public final class TranslationViewModelPredicate implements Predicate {
    public final int kind;
    public final UnaryFunction mapper;

    public TranslationViewModelPredicate(UnaryFunction function, int kind) {
        this.kind = kind;
        this.mapper = function;
    }

    @Override
    public final boolean test(Object value) {
        int kind = this.kind;
        UnaryFunction function = this.mapper;
        switch (kind) {
            case 0:
                // A Kotlin predicate handed over as java.util.function.Predicate: calls it with the value.
                return ((Boolean) function.invoke(value)).booleanValue();
            default:
                // The mapper must return a non-null Boolean. A null result throws
                // NullPointerException on unboxing, and any other type throws ClassCastException.
                return ((Boolean) function.invoke(value)).booleanValue();
        }
    }
}
