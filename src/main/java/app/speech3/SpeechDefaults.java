/*
 * Exposes one shared CallbackRegistry constant, built once with the argument 7.
 */
package app.speech3;

import app.callbacks.CallbackRegistry;

public interface SpeechDefaults {
    CallbackRegistry DEFAULT_HANDLER = new CallbackRegistry(7);
}
