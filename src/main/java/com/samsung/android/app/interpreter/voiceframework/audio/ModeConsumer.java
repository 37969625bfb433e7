/*
 * Consumer that takes a BluetoothDevice and hands it, with the stored control, to one of three
 * static BTHeadSetStandbyControl methods picked by the mode fixed at construction: 0 calls
 * handleStartDevice, 1 calls activateDevice, and any other value calls deactivateDevice. An
 * argument that is not a BluetoothDevice fails the cast.
 */
package com.samsung.android.app.interpreter.voiceframework.audio;

import android.bluetooth.BluetoothDevice;

import java.util.function.Consumer;

public final class ModeConsumer implements Consumer {
    public final int mode;
    public final BTHeadSetStandbyControl control;

    public ModeConsumer(BTHeadSetStandbyControl control, int mode) {
        this.mode = mode;
        this.control = control;
    }

    @Override
    public final void accept(Object obj) {
        int mode = this.mode;
        BTHeadSetStandbyControl control = this.control;
        BluetoothDevice bluetoothDevice = (BluetoothDevice) obj;
        if (mode == 0) {
            BTHeadSetStandbyControl.handleStartDevice(control, bluetoothDevice);
        } else if (mode == 1) {
            BTHeadSetStandbyControl.activateDevice(control, bluetoothDevice);
        } else {
            BTHeadSetStandbyControl.deactivateDevice(control, bluetoothDevice);
        }
    }
}
