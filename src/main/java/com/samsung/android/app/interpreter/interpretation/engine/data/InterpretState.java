/*
 * Lists the states passed to updateState, covering recording, speech and language detection, ASR,
 * TTS, result streaming, empty results and errors.
 */
package com.samsung.android.app.interpreter.interpretation.engine.data;

public enum InterpretState {
    CREATED,
    IDLE,
    INTERPRET_START,
    INTERPRET_END,
    RECORDING_START,
    RECORDING_ERROR,
    RECORDING_END,
    SPEECH_STARTED,
    LANGUAGE_IDENTIFIED,
    ASR_RECEIVE_START,
    ASR_RECEIVE_END,
    ASR_COMPLETE,
    TTS_START_REQUESTED,
    TTS_START,
    TTS_END,
    RESULT_STREAMING_START,
    RESULT_STREAMING_END,
    RESULT_RECEIVED,
    EMPTY_RESULT_RECEIVED,
    ERROR,
    EMPTY,
}
