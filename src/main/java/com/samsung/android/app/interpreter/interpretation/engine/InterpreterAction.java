package com.samsung.android.app.interpreter.interpretation.engine;

import callbacks.Action;
import callbacks.ValueConsumer;

/**
 * accept() sends kind 0 text as a TTS update and any other kind as an ASR update. run() ignores
 * kind and always casts target to BluetoothEventHandler$2.
 */
public final class InterpreterAction implements ValueConsumer, Action {
    public final int kind;
    public final Object target;

    public InterpreterAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(Object text) {
        switch (this.kind) {
            case 0:
                Interpreter.forwardTtsUpdate((Interpreter) this.target, (String) text);
                return;
            default:
                Interpreter.forwardAsrUpdate((Interpreter) this.target, (String) text);
                return;
        }
    }

    @Override
    public void run() {
        BluetoothEventHandler$2.forwardAudioDeviceChange((BluetoothEventHandler$2) this.target);
    }
}
