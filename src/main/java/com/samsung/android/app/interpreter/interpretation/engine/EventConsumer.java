/*
 * java.util.function.Consumer whose kind picks the receiver. Kind 0 casts each event to MediaEvent
 * for BluetoothEventHandler$1.handleMediaEvent, and any other kind casts it to Boolean for
 * BluetoothEventHandler.onBudsConnectionChanged.
 */
package com.samsung.android.app.interpreter.interpretation.engine;

import com.samsung.android.app.interpreter.interpretation.engine.data.MediaEvent;

import java.util.function.Consumer;

/**
 * Declared with the raw Consumer type, so an event of the wrong type fails only when accept casts
 * it.
 */
public final class EventConsumer implements Consumer {
    public final int kind;
    public final Object target;

    public EventConsumer(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object event) {
        switch (this.kind) {
            case 0:
                ((BluetoothEventHandler$1) this.target).handleMediaEvent((MediaEvent) event);
                return;
            default:
                ((BluetoothEventHandler) this.target).onBudsConnectionChanged((Boolean) event);
                return;
        }
    }
}
