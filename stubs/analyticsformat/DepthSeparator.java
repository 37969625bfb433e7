// Stand-in for the Samsung Analytics SDK's log delimiters: how a map nested in a log field is
// written as one string.
package analyticsformat;

public enum DepthSeparator {
    /** A map inside a log field, such as the custom dimensions "cd" of an event. */
    TWO_DEPTH(";", "=");

    private final String entrySeparator;
    private final String keyValueSeparator;

    DepthSeparator(String entrySeparator, String keyValueSeparator) {
        this.entrySeparator = entrySeparator;
        this.keyValueSeparator = keyValueSeparator;
    }

    public String entrySeparator() {
        return entrySeparator;
    }

    public String keyValueSeparator() {
        return keyValueSeparator;
    }
}
