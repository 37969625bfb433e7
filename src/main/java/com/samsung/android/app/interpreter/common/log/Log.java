/*
 * Tagged logging front end: each constant supplies a sub-tag appended to a shared prefix, and
 * every message starts with a caller-given label in parentheses. Debug and verbose output is
 * emitted only on eng and userdebug builds, while info, warning and error always print. Formatted
 * messages are split into 2048-character pieces before reaching android.util.Log. The Throwable
 * overloads pass the message and stack trace in one call without splitting.
 */
package com.samsung.android.app.interpreter.common.log;

import text.StringFormatter;

import android.os.Build;

public enum Log {
    App("App"),
    Common("Common"),
    Latency("Latency"),
    Interpretation("Interpretation"),
    Translation("Translation");
    
    private static final String COMMON_MSG = "Interpret@";
    /**
     * Both build-type flags are read once, when the class loads.
     */
    private static final boolean ENG = "eng".equals(Build.TYPE);
    private static final int TEXT_LIMIT = 2048;
    private static final boolean USER_DEBUG = "userdebug".equals(Build.TYPE);
    private String mTag;

    private Log(String str) {
        this.mTag = str;
    }

    public static boolean isDebugLogEnabled() {
        if (ENG) {
            return true;
        }
        return USER_DEBUG;
    }

    private void print(int i, String str, String str2) {
        // Splits long text so each printed line stays within the limit. A 5000-character message
        // prints as three lines of 2048, 2048 and 904 characters. An empty string prints nothing.
        for (int i2 = 0; i2 < str2.length(); i2 += TEXT_LIMIT) {
            android.util.Log.println(i, str, str2.substring(i2, Math.min(str2.length(), TEXT_LIMIT + i2)));
        }
    }

    public void d(String str, String str2, Object... objArr) {
        if (isDebugLogEnabled()) {
            if (objArr != null && objArr.length > 0) {
                // Formatting runs only when arguments are given. A message containing % with no
                // arguments is therefore logged as is instead of failing in String.format.
                str2 = String.format(str2, objArr);
            }
            // 3 is Android's DEBUG priority. The sibling methods pass 2, 4, 5 and 6 for verbose,
            // info, warn and error.
            print(3, COMMON_MSG + this.mTag, StringFormatter.concat("(", str, ") ", str2));
        }
    }

    public void e(String str, String str2, Object... objArr) {
        if (objArr != null && objArr.length > 0) {
            str2 = String.format(str2, objArr);
        }
        print(6, COMMON_MSG + this.mTag, StringFormatter.concat("(", str, ") ", str2));
    }

    public void i(String str, String str2, Object... objArr) {
        if (objArr != null && objArr.length > 0) {
            str2 = String.format(str2, objArr);
        }
        print(4, COMMON_MSG + this.mTag, StringFormatter.concat("(", str, ") ", str2));
    }

    public void v(String str, String str2, Object... objArr) {
        if (isDebugLogEnabled()) {
            if (objArr != null && objArr.length > 0) {
                str2 = String.format(str2, objArr);
            }
            print(2, COMMON_MSG + this.mTag, StringFormatter.concat("(", str, ") ", str2));
        }
    }

    public void w(String str, String str2, Object... objArr) {
        if (objArr != null && objArr.length > 0) {
            str2 = String.format(str2, objArr);
        }
        print(5, COMMON_MSG + this.mTag, StringFormatter.concat("(", str, ") ", str2));
    }

    /**
     * When the third argument is a Throwable, Java picks this overload over the varargs one. The
     * exception is then logged with its stack trace instead of being treated as a format argument.
     */
    public void e(String str, String str2, Throwable th) {
        android.util.Log.e(COMMON_MSG + this.mTag, StringFormatter.concat("(", str, ") ", str2), th);
    }

    public void w(String str, String str2, Throwable th) {
        android.util.Log.w(COMMON_MSG + this.mTag, StringFormatter.concat("(", str, ") ", str2), th);
    }
}
