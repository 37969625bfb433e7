package com.samsung.android.app.interpreter.interpretation.engine.listening;

/**
 * Which cast applies depends on the method used. accept needs a Subject target and get needs a
 * SentenceExtractor. Any other target throws ClassCastException.
 */
public final class ExtractorAdapter implements androidx.core.util.Supplier<Object>, io.reactivex.rxjava3.functions.Consumer<Object> {
    public final Object target;

    public ExtractorAdapter(Object target) {
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        ((io.reactivex.rxjava3.subjects.Subject<Object>) this.target).onNext((androidx.core.util.Pair<Object, Object>) obj);
    }

    @Override
    public final Object get() {
        return Boolean.valueOf(((SentenceExtractor) this.target).isComplete());
    }
}
