// Stand-in for the Samsung Analytics SDK's entry point (com.samsung.context.sdk.samsunganalytics
// SamsungAnalytics): the process-wide instance holding the tracker that sends the app's logs.
package analytics;

import android.app.Application;

public class ControlTask {
    /** The configured instance, or null before the app set one up. */
    public static ControlTask instance;

    /** Null for an instance that was never configured: its logs are dropped. */
    public Tracker tracker;

    private ControlTask() {
    }

    public ControlTask(Application application, AnalyticsConfig config) {
        this.tracker = new Tracker(application, config);
    }

    /** The configured instance, or a tracker-less one when none was set up yet. */
    public static synchronized ControlTask getInstance() {
        return instance != null ? instance : new ControlTask();
    }
}
