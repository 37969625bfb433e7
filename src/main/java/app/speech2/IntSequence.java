/*
 * Parses a string of integers joined by "_to_" into a boxed array and formats it back through a
 * stream pipeline; multiplier is set externally, for example by ScaleFunction.
 */
package app.speech2;

import app.result.dispatch.ValueMapper;
import app.result.dispatch.DispatchFunction;

import com.samsung.android.app.interpreter.interpretation.engine.ReduceOperator;

import java.util.Optional;
import java.util.stream.Stream;

public final class IntSequence {
    public final Integer[] values;
    public int multiplier;

    public IntSequence(String str) {
        // A null input is treated as empty. Pieces pass DeviceFilter(6) before StringToInt(1)
        // converts them, and IntegerArrayFactory makes the result an Integer[].
        this.values = (Integer[]) Stream.of(Optional.ofNullable(str).orElse("").split("_to_")).filter(new filters.DeviceFilter(6)).mapToInt(new parsing.StringToInt(1)).boxed().toArray(new IntegerArrayFactory());
    }

    @Override
    public final String toString() {
        // Each value goes through two mappings and then a reduction; an empty array yields "".
        return (String) Stream.of(this.values).map(new DispatchFunction(4, this)).map(new ValueMapper(10)).reduce(new ReduceOperator(1)).orElse("");
    }
}
