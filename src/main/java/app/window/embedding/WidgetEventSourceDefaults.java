package app.window.embedding;

/**
 * The shared default that WidgetEventSource publishes as DEFAULT_HANDLER (one instance).
 */
public final class WidgetEventSourceDefaults {
    public static final WidgetEventSourceDefaults INSTANCE = new WidgetEventSourceDefaults();

    private WidgetEventSourceDefaults() {
    }
}
