package com.samsung.android.app.interpreter.translation.viewmodel;

import java.util.function.Predicate;

import app.functions.k;

/**
 * kind 0 tests with isAccepted, and every other kind uses isMatched. The same mapper goes to
 * either one.
 */
public final class TranslationViewModelPredicate implements Predicate {
    public final int kind;
    public final k mapper;

    public TranslationViewModelPredicate(k function, int kind) {
        this.kind = kind;
        this.mapper = function;
    }

    @Override
    public final boolean test(Object value) {
        int kind = this.kind;
        k function = this.mapper;
        switch (kind) {
            case 0:
                return TranslationViewModel.isAccepted(function, value);
            default:
                return TranslationViewModel.isMatched(function, value);
        }
    }
}
