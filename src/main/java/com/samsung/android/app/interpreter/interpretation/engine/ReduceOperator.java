package com.samsung.android.app.interpreter.interpretation.engine;

import java.util.function.BinaryOperator;

/**
 * Kind 0 sums two Longs and totals the pending TTS durations from 0L. Other kinds pass two Strings
 * joined by "_to_".
 */
public final class ReduceOperator implements BinaryOperator {
    public final int kind;

    @Override
    public final Object apply(Object a, Object b) {
        switch (this.kind) {
            case 0:
                return Long.valueOf(Long.sum(((Long) a).longValue(), ((Long) b).longValue()));
            default:
                return (String) a + "_to_" + (String) b;
        }
    }

    public ReduceOperator(int kind) {
        this.kind = kind;
    }
}
