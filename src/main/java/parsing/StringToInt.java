package parsing;

import java.util.function.ToIntFunction;

/**
 * Turns a piece of text into an int; kind 1 reads it as a decimal number.
 */
public final class StringToInt implements ToIntFunction {
    public final int kind;

    public StringToInt(int kind) {
        this.kind = kind;
    }

    @Override
    public final int applyAsInt(Object object) {
        return Integer.parseInt((String) object);
    }
}
