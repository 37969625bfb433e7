/*
 * Captures one log call: its level, tag, arguments, time, calling thread and, above debug level,
 * the stack trace. toString joins the arguments for formatMessage, and fullTag puts the settable
 * prefix in front of the tag.
 */
package app.bluetooth;

import android.util.Log;

public final class LogRecord {

	public final int level;
	public final String tag;
	public String prefix = "";
	public final StackTraceElement[] stackTrace;
	public final Thread thread;
	public final Object[] args;
	public final long timestamp;

	public static final StackTraceElement[] EMPTY_STACK = new StackTraceElement[0];

	public static String threadLabel(LogRecord record) {
		String threadName = "Unknown";
		try {
			// If reading the thread name throws, the label stays "Unknown", without brackets or a
			// trailing space.
			threadName = "[" + record.thread.getName() + "] ";
		} catch (Throwable e) {
			// fall back to the default label
		}
		return threadName;
	}

	public LogRecord(int level, String tag, Object[] args) {
		this.level = level;
		this.tag = tag;
		this.timestamp = System.currentTimeMillis();
		this.thread = Thread.currentThread();
		this.stackTrace =
				level > Log.DEBUG ? thread.getStackTrace() : EMPTY_STACK;
		this.args = args;
	}

	public final String fullTag() {
		return prefix + this.tag;
	}

	public final String formatMessage(String message) {
		message = "Ph_" + this + " " + message;
		return message;
	}

	@Override
	public final String toString() {
		if (args == null) {
			return "null";
		} else {
			int iMax = args.length - 1;
			// This works like Arrays.toString, except a single argument prints bare: {"a"} gives
			// a, while {"a", 1} gives [a, 1].
			if (iMax == -1) {
				return "[]";
			} else if (iMax == 0) {
				return String.valueOf(args[0]);
			} else {
				StringBuilder b = new StringBuilder();
				b.append('[');
				for (int i = 0; ; i++) {
					b.append(String.valueOf(args[i]));
					if (i == iMax) {
						return b.append(']').toString();
					}
					b.append(", ");
				}
			}
		}
	}

}
