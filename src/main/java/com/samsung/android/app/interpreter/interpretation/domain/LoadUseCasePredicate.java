package com.samsung.android.app.interpreter.interpretation.domain;

import java.util.function.Predicate;

/**
 * Adapts a FunctionDispatcher to java.util.function.Predicate. The test itself is decided in
 * LoadUseCase.
 */
public final class LoadUseCasePredicate implements Predicate {
    public final y7.k mapper;

    public LoadUseCasePredicate(FunctionDispatcher functionDispatcher) {
        this.mapper = functionDispatcher;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        return LoadUseCase.invokeRemovePredicate(this.mapper, obj);
    }
}
