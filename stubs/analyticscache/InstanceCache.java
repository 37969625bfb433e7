// Stand-in for the Samsung Analytics SDK's cached instance: the last instance built, kept so a
// later set-up can fall back to it.
package analyticscache;

import analytics.ControlTask;

public class InstanceCache {
    public static ControlTask instance;
}
