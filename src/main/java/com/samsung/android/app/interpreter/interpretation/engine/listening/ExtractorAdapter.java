package com.samsung.android.app.interpreter.interpretation.engine.listening;

/**
 * Which cast applies depends on the method used. accept needs a j7.e_2 target and get needs a
 * SentenceExtractor. Any other target throws ClassCastException.
 */
public final class ExtractorAdapter implements G1.f_2, T6.b_2 {
    public final Object target;

    public ExtractorAdapter(Object target) {
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        ((j7.e_2) this.target).D((G1.c_2) obj);
    }

    @Override
    public final Object get() {
        return Boolean.valueOf(((SentenceExtractor) this.target).isComplete());
    }
}
