// Stand-in for the Samsung Analytics SDK's log tracker. Instead of queueing logs for Samsung's
// servers it keeps them in memory (and writes them to logcat), so a tester can see what the app sent.
package analytics;

import android.app.Application;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Tracker {
    private static final String TAG = "SamsungAnalytics";

    public final Application application;
    public final AnalyticsConfig configuration;
    private final List<Map<String, String>> sentLogs = new ArrayList<>();
    private final Map<String, Set<String>> settingPreferences = new HashMap<>();

    public Tracker(Application application, AnalyticsConfig configuration) {
        this.application = application;
        this.configuration = configuration;
    }

    /** Sends one log (screen view "pv" or event "ev" in "t"); a log without a type is dropped. */
    public synchronized void sendLog(Map<String, String> log) {
        if (log.get("t") == null) {
            Log.w(TAG, "log without type dropped: " + log);
            return;
        }
        Map<String, String> copy = new HashMap<>(log);
        copy.put("tid", configuration.trackingId);
        copy.put("av", configuration.version);
        sentLogs.add(copy);
        Log.i(TAG, "log " + copy);
    }

    /**
     * Registers the preference keys whose values are reported as the app's settings status, per
     * SharedPreferences file name, and sends the current values as one "st" log. With
     * {@code replace} the keys of a file replace the ones registered before, else they are added.
     */
    public synchronized void registerSettingPreferences(Map<String, ? extends Set<String>> preferences, boolean replace) {
        Map<String, String> values = new HashMap<>();
        for (Map.Entry<String, ? extends Set<String>> entry : preferences.entrySet()) {
            String name = entry.getKey();
            if (name == null) {
                continue;
            }
            Set<String> keys = settingPreferences.get(name);
            if (keys == null || replace) {
                keys = new HashSet<>();
                settingPreferences.put(name, keys);
            }
            keys.addAll(entry.getValue());
            SharedPreferences prefs = application.getSharedPreferences(name, 0);
            for (String key : keys) {
                Object value = prefs.getAll().get(key);
                values.put(key, value == null ? "" : String.valueOf(value));
            }
        }
        values.put("t", "st");
        sendLog(values);
    }

    /** The logs sent so far, oldest first. */
    public synchronized List<Map<String, String>> getSentLogs() {
        return Collections.unmodifiableList(new ArrayList<>(sentLogs));
    }

    /** The registered setting preference keys per SharedPreferences file name. */
    public synchronized Map<String, Set<String>> getSettingPreferences() {
        return Collections.unmodifiableMap(new HashMap<>(settingPreferences));
    }
}
