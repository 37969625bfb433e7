// Stand-in for the Samsung Analytics SDK's task that registers the app's setting preference keys
// (per SharedPreferences file name) with a tracker.
package analyticstask;

import java.util.Map;
import java.util.Set;

import analytics.Tracker;

public class SendPreferenceTask implements Runnable {
    private final Tracker tracker;
    private final Map<String, ? extends Set<String>> preferences;
    private final boolean replace;

    public SendPreferenceTask(Tracker tracker, Map<String, ? extends Set<String>> preferences, boolean replace) {
        this.tracker = tracker;
        this.preferences = preferences;
        this.replace = replace;
    }

    @Override
    public void run() {
        tracker.registerSettingPreferences(preferences, replace);
    }
}
