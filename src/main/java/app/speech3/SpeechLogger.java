/*
 * Writes debug traces only on non-user builds, formatting the varargs through asList.
 */
package app.speech3;

import app.logging.TraceLog;

import text.StringFormatter;

import android.os.Build;

public abstract class SpeechLogger {
    public static final boolean DEBUG;

    static {
        DEBUG = !"user".equals(Build.TYPE);
    }

    /**
     * Formats each element with String.valueOf. An empty array gives "[]", a single element is
     * returned bare without brackets, and {1, 2} gives "[1, 2]".
     */
    public static String asList(Object[] objects) {
        int lastIndex = objects.length - 1;
        if(lastIndex == -1) {
            return "[]";
        }
        if(lastIndex == 0) {
            return String.valueOf(objects[0]);
        }

        StringBuilder builder = new StringBuilder("[");
        int index = 0;
        while(true) {
            builder.append(objects[index]);
            if(index == lastIndex) {
                break;
            }

            builder.append(", ");
            ++index;
        }

        return builder.append(']').toString();
    }

    /** The name the SDK-side callers use for asList. */
    public static String joinArgs(Object[] objects) {
        return asList(objects);
    }

    public static void logDebug(String tag, Object... args) {
        // DEBUG is fixed when the class loads, so user builds skip formatting the arguments
        // entirely.
        if(SpeechLogger.DEBUG) {
            TraceLog.debug(StringFormatter.concat(tag, "@Dbg"), SpeechLogger.asList(args));
        }
    }
}
