// Stand-in for Samsung's platform class com.samsung.android.feature.SemFloatingFeature (device feature
// flags), which no registry serves. A plain Android device has none of the flags: each lookup gives the
// caller's default, which it reads from the system property of the same name when one is set.
package com.samsung.android.feature;

public class SemFloatingFeature {
    private static final SemFloatingFeature INSTANCE = new SemFloatingFeature();

    public static SemFloatingFeature getInstance() {
        return INSTANCE;
    }

    private static String property(String key) {
        try {
            Object v = Class.forName("android.os.SystemProperties").getMethod("get", String.class).invoke(null, key);
            return v == null || ((String) v).isEmpty() ? null : (String) v;
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean def) {
        String v = property(key);
        return v == null ? def : Boolean.parseBoolean(v);
    }

    public int getInt(String key) {
        return getInt(key, -1);
    }

    public int getInt(String key, int def) {
        String v = property(key);
        try {
            return v == null ? def : Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String def) {
        String v = property(key);
        return v == null ? def : v;
    }
}
