/*
 * Sets an IntSequence's multiplier to twice the stored factor and returns the same object; factor
 * 3 gives 6.
 */
package app.speech2;

import java.util.function.Function;

public final class ScaleFunction implements Function {
    public final int factor;

    public ScaleFunction(int factor) {
        this.factor = factor;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        ((IntSequence) obj).multiplier = this.factor * 2;
        return obj;
    }
}
