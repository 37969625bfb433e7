/*
 * Serves as both an RxJava Consumer and an Action. accept stores incoming text on an Interpreter,
 * with kind 0 setting mTts and other kinds setting mAsr, while run ignores kind and calls
 * notifyAudioDeviceChanged on a BluetoothEventHandler$2 target.
 */
package com.samsung.android.app.interpreter.interpretation.engine;

import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;

public final class InterpreterAction implements Consumer<Object>, Action {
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
                ((Interpreter) this.target).mTts = (String) text;
                return;
            default:
                ((Interpreter) this.target).mAsr = (String) text;
                return;
        }
    }

    /**
     * The target must match the role used: accept casts it to Interpreter and run casts it to
     * BluetoothEventHandler$2.
     */
    @Override
    public void run() {
        ((BluetoothEventHandler$2) this.target).notifyAudioDeviceChanged();
    }
}
