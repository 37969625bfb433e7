/*
 * Tracks recording sessions in shared static state. start stores the mode and registers an id, and
 * stop removes that id from the active list and the pending deco map. Once both collections are
 * empty, stop calls reset, which replaces both mappers and clears the mode.
 */
package app.bluetooth;

import android.os.SystemClock;
import android.util.Log;

import app.result.dispatch.ValueMapper;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;

public abstract class EpdManager {

	public static Function
			lookupFunction = new ValueMapper(16),
			reverseLookupFunction = new ValueMapper(17);

	public static RecordingMode
			currentMode;

	public static final ConcurrentHashMap<Long, Function>
			pendingDecos = new ConcurrentHashMap<>();

	public static final CopyOnWriteArrayList<Long> activeRecordings = new CopyOnWriteArrayList<>();

	public static void reset() {
		Logger2.d(Log.INFO, "EpdManager", "release");
		lookupFunction = new ValueMapper(16);
		reverseLookupFunction = new ValueMapper(17);
		currentMode = null;
		activeRecordings.clear();
		pendingDecos.clear();
	}

	public static synchronized long start(RecordingMode mode) {
		currentMode = mode;
		// Ids are uptime milliseconds, so two starts in the same millisecond produce the same id
		// twice, and each stop removes only one of them.
		long id = SystemClock.uptimeMillis();
		activeRecordings.add(id);
		String message = "start (no pending Deco): id : " + id;
		Logger2.b("EpdManager", message);
		Logger2.d(Log.INFO, "EpdManager", "start : ", mode, " id : " + id);
		return id;
	}

	public static synchronized void stop(long id) {
		Function
				deco = pendingDecos.remove(id);
		if (activeRecordings.contains(id)) {
			// The long is boxed here, so this removes the first matching element rather than an
			// element at that index.
			activeRecordings.remove(id);
			Logger2.d(Log.INFO, "EpdManager", "stop active recording running without deco, id ", id);
		}
		Logger2.d(Log.INFO, "EpdManager", "stop", " id : ", id, "deco : ", deco, "pending : null", "active deco : ", pendingDecos.size(), "active recording : ", activeRecordings.size());
		// Nothing is reset while any id is still tracked in either collection.
		if (pendingDecos.isEmpty() && activeRecordings.isEmpty()) {
			reset();
		}
	}

}
