/*
 * Single callback object that fills both RxJava roles for DefaultInterpreter: as a Consumer it
 * passes each translation request to the interpreter, and as an Action it reports the no-speech
 * timeout, which stops the session.
 */
package com.samsung.android.app.interpreter.interpretation.engine.conversation;

import com.samsung.android.app.interpreter.interpretation.engine.data.TranslationRequest;

public final class InterpreterAction implements io.reactivex.rxjava3.functions.Action, io.reactivex.rxjava3.functions.Consumer<Object> {

    public final DefaultInterpreter interpreter;

    public InterpreterAction(DefaultInterpreter interpreter) {
        this.interpreter = interpreter;
    }

    @Override
    public final void accept(Object request) {
        // Items are cast to TranslationRequest, so any other type throws ClassCastException.
        DefaultInterpreter.handleTranslationRequest(this.interpreter, (TranslationRequest) request);
    }

    @Override
    public final void run() {
        DefaultInterpreter.handleFirstAudioTimeout(this.interpreter);
    }
}
