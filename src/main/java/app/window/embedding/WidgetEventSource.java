/*
 * Interface whose only member is the constant DEFAULT_HANDLER, set to
 * WidgetEventSourceDefaults.INSTANCE.
 */
package app.window.embedding;

public interface WidgetEventSource {
    WidgetEventSourceDefaults DEFAULT_HANDLER = WidgetEventSourceDefaults.INSTANCE;
}
