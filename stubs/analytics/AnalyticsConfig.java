// Stand-in for the Samsung Analytics SDK's configuration (com.samsung.context.sdk.samsunganalytics
// Configuration): what the app sets before the SDK starts.
package analytics;

public class AnalyticsConfig {
    public int optionFlags;
    public String trackingId;
    public String version;
    public boolean autoDeviceIdEnabled;
}
