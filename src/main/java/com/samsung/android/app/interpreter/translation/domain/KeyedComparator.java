/*
 * Compares two objects in one of two modes chosen by kind. Kind 0 hands both objects to a captured
 * two-argument function and uses its numeric result as the order. Any other kind treats captured
 * as an array of key selectors and compares the keys each selector extracts, in array order.
 */
package com.samsung.android.app.interpreter.translation.domain;

import kotlin.comparisons.ComparisonsKt;

import app.functions.BinaryFunction;
import app.functions.UnaryFunction;

import java.util.Comparator;

public final class KeyedComparator implements Comparator {
    public final int kind;
    public final Object captured;

    public KeyedComparator(int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        switch (this.kind) {
            case 0:
                // The function must return a Number, and intValue truncates it, so a Double result
                // of 2.7 becomes 2.
                return ((Number) ((BinaryFunction) this.captured).invoke(first, second)).intValue();
            default:
                // For any kind other than 0, captured must be a UnaryFunction array. An empty
                // array makes every pair compare equal.
                UnaryFunction[] uniques = (UnaryFunction[]) this.captured;
                int result = 0;
                // The first selector whose keys differ decides the order
                for (UnaryFunction unaryFunction : uniques) {
                    Comparable comparable = (Comparable) unaryFunction.invoke(first);
                    // compareValues puts a null key before a non-null one, and two null keys tie.
                    // For example, selectors for length and then first letter on "ab" and "ba" tie
                    // at 2, then give 'a' before 'b', so the result is -1.
                    int comparison = ComparisonsKt.compareValues(comparable, (Comparable) unaryFunction.invoke(second));
                    if (comparison != 0) {
                        return comparison;
                    }
                }
                return result;
        }
    }
}
