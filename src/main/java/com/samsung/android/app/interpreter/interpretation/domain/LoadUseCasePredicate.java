package com.samsung.android.app.interpreter.interpretation.domain;

import java.util.function.Predicate;

/**
 * Adapts a FunctionDispatcher to java.util.function.Predicate. The test itself is decided in
 * LoadUseCase.
 */
public final class LoadUseCasePredicate implements Predicate {
    public final kotlin.jvm.functions.Function1 mapper;

    public LoadUseCasePredicate(kotlin.jvm.functions.Function1 functionDispatcher) {
        this.mapper = functionDispatcher;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        // Kotlin's SAM adapter for `removeIf { isLanguagePackReady(it) }` in LoadUseCase: the
        // function's Boolean answer.
        return (Boolean) this.mapper.invoke(obj);
    }
}
