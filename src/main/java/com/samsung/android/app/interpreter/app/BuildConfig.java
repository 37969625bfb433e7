package com.samsung.android.app.interpreter.app;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.samsung.android.app.interpreter";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String FLAVOR = "normal";
    public static final int VERSION_CODE = 111112000;
    public static final String VERSION_NAME = "1.1.11.12";
}
