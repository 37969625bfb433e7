package text;

/**
 * String building helpers that the code calls in place of inline concatenation.
 */
public final class StringFormatter {
    private StringFormatter() {
    }

    /** The parts' string values, one after another ("null" for a null part). */
    public static String concat(Object... parts) {
        return newBuilder(parts).toString();
    }

    /** A builder that holds the parts' string values; the caller appends the rest. */
    public static StringBuilder newBuilder(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            sb.append(part);
        }
        return sb;
    }
}
