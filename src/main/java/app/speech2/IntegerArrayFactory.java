/*
 * Creates an Integer array of the requested length, so Stream.toArray yields Integer[] instead of
 * Object[].
 */
package app.speech2;

import java.util.function.IntFunction;

public final class IntegerArrayFactory implements IntFunction {
    public IntegerArrayFactory() {
    }

    @Override // java.util.function.IntFunction
    public final Object apply(int length) {
        return new Integer[length];
    }
}
