/*
 * States that a speech recorder reports back from its lifecycle calls.
 */
package com.samsung.android.app.interpreter.voiceframework.audio;

public enum ESpeechRecorderState {
    NOT_INITIALIZED,
    ERROR,
    READY,
    PREPARED,
    RECORDING,
    STOPPING,
    STOPPED,
}
