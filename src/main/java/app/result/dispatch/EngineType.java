/*
 * Recognizer engine choice stored in a built config; RequestBuilder defaults to CLOUD.
 */
package app.result.dispatch;

public enum EngineType {

    CLOUD,
    ON_DEVICE;
}
