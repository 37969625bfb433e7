/*
 * Routes one Consumer callback to DefaultRecognizer by the index chosen at construction: 0
 * delivers an identified Locale, and any other value delivers a recorder state.
 */
package com.samsung.android.app.interpreter.interpretation.engine.conversation;

import com.samsung.android.app.interpreter.voiceframework.audio.ESpeechRecorderState;

import java.util.Locale;
import java.util.function.Consumer;

public final class RecognizerListener implements Consumer {

    public final DefaultRecognizer recognizer;
    public final int index;

    public RecognizerListener(DefaultRecognizer recognizer, int index) {
        this.index = index;
        this.recognizer = recognizer;
    }

    @Override
    public final void accept(Object value) {
        // The value is cast without a check, so its type must match the index; index 0 with a
        // non-Locale value throws ClassCastException.
        switch(this.index){
            case 0:
                this.recognizer.onLanguageIdentified((Locale) value);
                return;
            default:
                DefaultRecognizer.notifyRecorderStateChanged(this.recognizer, (ESpeechRecorderState) value);
                return;
        }
    }
}
