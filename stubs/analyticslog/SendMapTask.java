// Stand-in for the Samsung Analytics SDK's task that sends one log map through a tracker.
package analyticslog;

import java.util.Map;

import analytics.Tracker;

public class SendMapTask implements Runnable {
    private final Tracker tracker;
    private final Map<String, String> log;

    public SendMapTask(Tracker tracker, Map<String, String> log) {
        this.tracker = tracker;
        this.log = log;
    }

    @Override
    public void run() {
        tracker.sendLog(log);
    }
}
