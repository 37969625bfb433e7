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

    /** prefix followed by the value's string. */
    public static String prefixed(Object value, String prefix) {
        return prefix + value;
    }

    /** The builder's text, then s, then the closing character. */
    public static String quoteWith(StringBuilder sb, String s, char close) {
        return sb.append(s).append(close).toString();
    }

    /** The element fromEnd places from the end: 1 is the last. */
    public static <T> T getFromEnd(java.util.List<T> list, int fromEnd) {
        return list.get(list.size() - fromEnd);
    }
}
