package app.util;

import android.os.Bundle;

/**
 * Writes a Bundle's entries as text for log lines: "{key=value, ...}". Nested bundles are opened
 * down to the given depth (1 shows only the top level, nested bundles as "{...}").
 */
public final class BundleFormatter {

    private BundleFormatter() {
    }

    public static String format(int depth, Bundle bundle) {
        if (bundle == null) {
            return "null";
        }
        StringBuilder builder = new StringBuilder("{");
        boolean first = true;
        for (String key : bundle.keySet()) {
            if (!first) {
                builder.append(", ");
            }
            first = false;
            Object value = bundle.get(key);
            builder.append(key).append('=');
            if (value instanceof Bundle) {
                builder.append(depth > 1 ? format(depth - 1, (Bundle) value) : "{...}");
            } else {
                builder.append(value);
            }
        }
        return builder.append('}').toString();
    }
}
