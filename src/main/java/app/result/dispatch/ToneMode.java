/*
 * Start and end tone choices, used for both tone play and vibration; defaults to NOTHING.
 */
package app.result.dispatch;

public enum ToneMode {

    START_TONE_ONLY,
    END_TONE_ONLY,
    ALL,
    NOTHING;
}
