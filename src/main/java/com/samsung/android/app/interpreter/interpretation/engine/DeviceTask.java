/*
 * Runnable that pairs a BluetoothEventHandler with a ConnectedDevice and runs one handler method
 * for that device. Kind 0 calls requestAudioFocusIfActive, and any other kind calls
 * applyConnectedDevice.
 */
package com.samsung.android.app.interpreter.interpretation.engine;

import com.samsung.android.app.interpreter.interpretation.data.ConnectedDevice;

public final class DeviceTask implements Runnable {
    public final int kind;
    public final BluetoothEventHandler handler;
    public final ConnectedDevice device;

    /**
     * Unlike the other dispatch classes here, kind is the last constructor argument.
     */
    public DeviceTask(BluetoothEventHandler handler, ConnectedDevice device, int kind) {
        this.kind = kind;
        this.handler = handler;
        this.device = device;
    }

    @Override
    public final void run() {
        // The call runs on whichever thread executes this task, with the values captured at
        // construction.
        int kind = this.kind;
        ConnectedDevice device = this.device;
        BluetoothEventHandler handler = this.handler;
        switch (kind) {
            case 0:
                handler.requestAudioFocusIfActive(device);
                return;
            default:
                handler.applyConnectedDevice(device);
                return;
        }
    }
}
